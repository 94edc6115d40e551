/*
 * Sentinel for c_Node3 lists; it points to itself while the list is empty.
 */
package dorratix.net.tentec;

class c_HeadNode2 extends c_Node3{
	public final c_HeadNode2 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
