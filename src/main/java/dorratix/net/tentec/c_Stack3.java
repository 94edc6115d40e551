/*
 * Growable stack of async event sources, backed by an array whose capacity can exceed the logical
 * length m_length.
 */
package dorratix.net.tentec;

class c_Stack3
{
	static c_IAsyncEventSource m_NIL;
	c_IAsyncEventSource[] m_data;
	int m_length;
	public c_Stack3()
	{
		m_data = new c_IAsyncEventSource[0];
		m_length = 0;
	}
	public final c_Stack3 m_Stack_new()
	{
		return this;
	}
	public final c_Stack3 m_Stack_new2(c_IAsyncEventSource[] t_init)
	{
		m_data = (c_IAsyncEventSource[])bb_std_lang.sliceArray(t_init,0);
		m_length = bb_std_lang.length(t_init);
		return this;
	}
	public final void p_Length2(int t_newlength)
	{
		// Shrinking overwrites the dropped slots with m_NIL so they stop holding references.
		// Growing reallocates only past capacity, to max(2*length+10, new length). For example,
		// length 5 at capacity 5 growing to 6 gets capacity 20.
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_IAsyncEventSource.class);
			}
		}
		m_length=t_newlength;
	}
	public final int p_Length()
	{
		return m_length;
	}
	public final c_IAsyncEventSource p_Get(int t_index)
	{
		return m_data[t_index];
	}
}
