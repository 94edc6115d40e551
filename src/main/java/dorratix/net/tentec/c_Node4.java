/*
 * A link in a circular doubly linked list of c_tSC_FX, which c_Enumerator2 walks. m_Node_new2
 * makes a node with no links at all.
 */
package dorratix.net.tentec;

class c_Node4 extends Object{
	c_Node4 m__succ;
	c_Node4 m__pred;
	c_tSC_FX m__data;
	/**
	 * Splices this node between t_pred and t_succ, fixing both neighbours' links.
	 */
	public final c_Node4 m_Node_new(c_Node4 t_succ,c_Node4 t_pred,c_tSC_FX t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		// Both neighbours are rewritten, so t_succ and t_pred must already be adjacent, or the
		// nodes between them drop out of the ring.
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node4 m_Node_new2(){
		return this;
	}
	/**
	 * Unlinks the neighbours only. This node's own links still point at them.
	 */
	public final int p_Remove(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
