/*
 * Queue of strings in a circular array: m__first is the head index and m__last the next free slot,
 * and both wrap to zero at m__capacity. PushLast adds at the tail and PopFirst takes from the
 * head.
 */
package dorratix.net.tentec;

class c_Deque{
	String[] m__data=bb_std_lang.stringArray(4);
	int m__capacity=0;
	int m__last=0;
	int m__first=0;
	static String m_NIL;
	public final c_Deque m_Deque_new(){
		return this;
	}
	public final c_Deque m_Deque_new2(String[] t_arr){
		m__data=(String[])bb_std_lang.sliceArray(t_arr,0);
		m__capacity=bb_std_lang.length(m__data);
		m__last=m__capacity;
		return this;
	}
	/**
	 * Counts across the wrap: capacity 10, first 7, last 2 gives 10-7+2 = 5.
	 */
	public final int p_Length(){
		if(m__last>=m__first){
			return m__last-m__first;
		}
		return m__capacity-m__first+m__last;
	}
	public final void p_Grow(){
		String[] t_data=bb_std_lang.stringArray(m__capacity*2+10);
		if(m__first<=m__last){
			for(int t_i=m__first;t_i<m__last;t_i=t_i+1){
				t_data[t_i-m__first]=m__data[t_i];
			}
			m__last-=m__first;
			m__first=0;
		}else{
			int t_n=m__capacity-m__first;
			for(int t_j=0;t_j<t_n;t_j=t_j+1){
				t_data[t_j]=m__data[m__first+t_j];
			}
			for(int t_k=0;t_k<m__last;t_k=t_k+1){
				t_data[t_n+t_k]=m__data[t_k];
			}
			m__last+=t_n;
			m__first=0;
		}
		m__capacity=bb_std_lang.length(t_data);
		m__data=t_data;
	}
	public final void p_PushLast(String t_value){
		// One slot always stays unused so a full deque differs from an empty one. The first push
		// on a new deque grows capacity 0 to 0*2+10 = 10.
		if(p_Length()+1>=m__capacity){
			p_Grow();
		}
		m__data[m__last]=t_value;
		m__last=m__last+1;
		if(m__last==m__capacity){
			m__last=0;
		}
	}
	public final boolean p_IsEmpty(){
		return m__first==m__last;
	}
	public final String p_PopFirst(){
		String t_v=m__data[m__first];
		m__data[m__first]=m_NIL;
		m__first=m__first+1;
		if(m__first==m__capacity){
			m__first=0;
		}
		return t_v;
	}
}
