/*
 * Both construction methods return this, so a point can be made and set in one chained expression.
 */
package dorratix.net.tentec;

/**
 * A float x/y pair; the no-arg constructor leaves both at 0.
 */
class DrawingPoint{
	float m_x=0.0f;
	float m_y=0.0f;
	public final DrawingPoint m_DrawingPoint_new(float t_x,float t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	public final DrawingPoint m_DrawingPoint_new2(){
		return this;
	}
}
