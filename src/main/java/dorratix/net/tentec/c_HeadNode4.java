/*
 * Sentinel for c_Node5 lists; linking to itself makes the list empty.
 */
package dorratix.net.tentec;

class c_HeadNode4 extends c_Node5{
	public final c_HeadNode4 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
