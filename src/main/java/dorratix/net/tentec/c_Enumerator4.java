/*
 * Forward-only iterator over the text-interval list. Callers alternate p_HasNext and p_NextObject,
 * and p_NextObject must only follow a p_HasNext that returned true, because it does not itself
 * check for the head.
 */
package dorratix.net.tentec;

/**
 * Walks a c_List2 from the node after the head up to the head. Removing a node while the walk is on
 * leaves the removed node's own links in place, so the cursor steps past any node whose successor
 * no longer points back at it.
 */
class c_Enumerator4 extends Object{
	c_List2 m__list=null;
	c_Node3 m__curr=null;
	public final c_Enumerator4 m_Enumerator_new(c_List2 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		// Reaching the head ends the walk, and an empty list ends at once.
		return m__curr!=m__list.m__head;
	}
	public final c_TxtInterval p_NextObject(){
		c_TxtInterval t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
