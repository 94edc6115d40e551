/*
 * Subclasses supply p_Compare as an int ordering of keys; m_Map_new does no setup and returns this
 * for chaining.
 */
package dorratix.net.tentec;

/**
 * Base of the keyed maps. Only the part c_IntMap uses: the constructor, and the key order that each
 * map supplies.
 */
abstract class c_Map extends Object{
	public final c_Map m_Map_new(){
		return this;
	}
	public abstract int p_Compare(int t_lhs,int t_rhs);
}
