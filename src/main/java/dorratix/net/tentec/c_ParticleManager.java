/*
 * Drives every emitter in the global emitter list. p_Update makes each one emit using the current
 * millisecond clock, and p_Draw asks each one to draw itself.
 */
package dorratix.net.tentec;

class c_ParticleManager
{
	public c_ParticleManager()
	{
	}
	public final c_ParticleManager m_ParticleManager_new()
	{
		return this;
	}
	public final int p_Update(int r_background)
	{
		c_Enumerator3 t_=bb_oparticle.g_Emitters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_MyEmitter t_t=t_.p_NextObject();
			t_t.p_Emit(c_OVINE.m_oMillisecs());
		}
		return 0;
	}
	public final int p_Draw(int r_background)
	{
		c_Enumerator3 t_=bb_oparticle.g_Emitters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_MyEmitter t_t=t_.p_NextObject();
			t_t.p_Draw2();
		}
		return 0;
	}
}
