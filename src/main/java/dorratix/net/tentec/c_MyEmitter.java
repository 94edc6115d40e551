/*
 * Emitter that draws only the active particles in its pool with the shared particle image; on kill
 * it deactivates every slot, drops each slot's image and unlinks itself from g_Emitters.
 */
package dorratix.net.tentec;

class c_MyEmitter extends c_Emitter2D{
	@Override
	public final int p_Draw2(){
		for(int t_Loop=0;t_Loop<=bb_std_lang.length(m_Pool)-1;t_Loop=t_Loop+1){
			if(m_Pool[t_Loop].m_active!=0){
				m_Pool[t_Loop].p_Draw3(m_Particleimage,0);
			}
		}
		return 0;
	}
	@Override
	public final int p_Kill(){
		for(int t_Loop=0;t_Loop<=bb_std_lang.length(m_Pool)-1;t_Loop=t_Loop+1){
			m_Pool[t_Loop].m_active=0;
			m_Pool[t_Loop].m_image=null;
		}
		bb_oparticle.g_Emitters.p_Remove2(this);
		return 0;
	}
}
