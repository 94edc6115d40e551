/*
 * Keeps a list of c_TxtInterval start and end offset pairs. AddInterval appends them in call
 * order, and Clear empties the list.
 */
package dorratix.net.tentec;

class c_IntervalsList{
	c_List2 m_contents=new c_List2().m_List_new();
	public final c_IntervalsList m_IntervalsList_new(){
		return this;
	}
	public final int p_Clear(){
		m_contents.p_Clear();
		return 0;
	}
	public final int p_AddInterval(int t_initPoint,int t_endPoint){
		c_TxtInterval t_interval=new c_TxtInterval().m_TxtInterval_new();
		t_interval.m_InitOffset=t_initPoint;
		t_interval.m_EndOffset=t_endPoint;
		m_contents.p_AddLast2(t_interval);
		return 0;
	}
}
