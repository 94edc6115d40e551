/*
 * Mutable 2D float point. The setters and p_Subtract change it in place and return it for
 * chaining, while p_Copy and m_oCreate return new instances.
 */
package dorratix.net.tentec;

class c_oVector {
	float m_x=0;
	float m_y=0;

	public final c_oVector m_oVector_new(float t_inX,float t_inY) {
		m_x=t_inX;
		m_y=t_inY;
		return this;
	}
	static public c_oVector m_oCreate(float t_inX,float t_inY) {
		c_oVector t_vector=new c_oVector().m_oVector_new(0,0);
		t_vector.m_x=t_inX;t_vector.m_y=t_inY;
		return t_vector;
	}

	
	public final c_oVector p_oSet(c_oVector t_vector) {
		m_x=t_vector.m_x;m_y=t_vector.m_y;
		return this;
	}
	
	public final c_oVector p_oSet2(float t_inX,float t_inY) {
		m_x=t_inX;
		m_y=t_inY;
		return this;
	}
	
	public final c_oVector p_Copy() {
		c_oVector t_vector=new c_oVector().m_oVector_new(0,0);
		t_vector.m_x=m_x;
		t_vector.m_y=m_y;
		return t_vector;
	}
	
	public final c_oVector p_Subtract(c_oVector t_vector) {
		m_x-=t_vector.m_x;
		m_y-=t_vector.m_y;
		return this;
	}
	
	/**
	 * Euclidean distance; for example, from (0,0) to (3,4) it gives 5.
	 */
	public final float p_DistanceTo(float t_inX,float t_inY) {
		float t_dx=t_inX-m_x;
		float t_dy=t_inY-m_y;
		return (float) Math.sqrt(t_dx*t_dx+t_dy*t_dy);
	}
	
	public final float p_DistanceTo2(c_oVector t_Other) {
		return p_DistanceTo(t_Other.m_x,t_Other.m_y);
	}
}
