// Stands in for the Monkey X runtime: the image type of the graphics module (size and handle only, nothing is drawn).
package dorratix.net.tentec;

class c_Image{
	static int m_DefaultFlags;
	int m_width;
	int m_height;
	int m_flags;
	float m_handleX;
	float m_handleY;

	/**
	 * The handle is the image point placed at the draw position, and the pivot for rotation and
	 * scale. Flags 0 leave it at the top-left corner.
	 */
	public c_Image p_SetHandle(float hx,float hy){
		m_handleX=hx;
		m_handleY=hy;
		return this;
	}
}
