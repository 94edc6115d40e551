/*
 * Circular doubly linked list of c_TxtInterval around a sentinel head node; each node is added
 * just before the head, so enumeration follows insertion order.
 */
package dorratix.net.tentec;

class c_List2 extends Object{
	c_Node3 m__head=(new c_HeadNode2()).m_HeadNode_new();
	public final c_List2 m_List_new(){
		return this;
	}
	public final c_Node3 p_AddLast2(c_TxtInterval t_data){
		return (new c_Node3()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List2 m_List_new2(c_TxtInterval[] t_data){
		c_TxtInterval[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_TxtInterval t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast2(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		// Clearing only points the head back at itself; the old nodes keep their links but can no
		// longer be reached from the head.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		return (new c_Enumerator4()).m_Enumerator_new(this);
	}
}
