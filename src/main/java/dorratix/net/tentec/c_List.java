/*
 * Circular doubly linked list of c_oSpriteImage around a sentinel head; m_List_new2 appends the
 * array elements in order, each linked between the last node and the head.
 */
package dorratix.net.tentec;

class c_List extends Object{
	c_Node2 m__head=(new c_HeadNode()).m_HeadNode_new();
	public final c_List m_List_new(){
		return this;
	}
	public final c_Node2 p_AddLast(c_oSpriteImage t_data){
		return (new c_Node2()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List m_List_new2(c_oSpriteImage[] t_data){
		c_oSpriteImage[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_oSpriteImage t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast(t_t);
		}
		return this;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator()).m_Enumerator_new(this);
	}
}
