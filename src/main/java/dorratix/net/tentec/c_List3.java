/*
 * Circular doubly linked list of c_tSC_FX built around a sentinel head; nodes are appended before
 * the head and enumerated in insertion order.
 */
package dorratix.net.tentec;

class c_List3 extends Object{
	c_Node4 m__head=(new c_HeadNode3()).m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	public final c_Node4 p_AddLast3(c_tSC_FX t_data){
		return (new c_Node4()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List3 m_List_new2(c_tSC_FX[] t_data){
		c_tSC_FX[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_tSC_FX t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast3(t_t);
		}
		return this;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
}
