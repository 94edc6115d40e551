/*
 * Sentinel for c_Node4 lists, whose succ and pred start as itself.
 */
package dorratix.net.tentec;

class c_HeadNode3 extends c_Node4{
	public final c_HeadNode3 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
