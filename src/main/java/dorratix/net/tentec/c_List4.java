/*
 * Circular doubly linked list of c_MyEmitter around a sentinel head that supports appending,
 * enumeration and removal by reference identity.
 */
package dorratix.net.tentec;

class c_List4 extends Object{
	c_Node5 m__head=(new c_HeadNode4()).m_HeadNode_new();
	public final c_List4 m_List_new(){
		return this;
	}
	public final c_Node5 p_AddLast4(c_MyEmitter t_data){
		return (new c_Node5()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List4 m_List_new2(c_MyEmitter[] t_data){
		c_MyEmitter[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_MyEmitter t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast4(t_t);
		}
		return this;
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
	public final boolean p_Equals(c_MyEmitter t_lhs,c_MyEmitter t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_RemoveEach(c_MyEmitter t_value){
		c_Node5 t_succ=null;
		// The successor is read before unlinking, so the walk continues past a removed node; every
		// node holding this exact emitter is removed, and none if it is absent.
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_succ=t_node.m__succ;
			if(p_Equals(t_node.m__data,t_value)){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove2(c_MyEmitter t_value){
		p_RemoveEach(t_value);
	}
}
