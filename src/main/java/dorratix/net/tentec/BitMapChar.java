/*
 * Holds one bitmap-font glyph and loads its image lazily. p_SetImageResourceName stores a name,
 * p_LoadCharImage turns it into an image at most once, and p_CharImageLoaded then reports true
 * whether or not the load found the file.
 */
package dorratix.net.tentec;

/**
 * One glyph of a bitmap font: its metrics, and either its own image (loaded at once, or on first
 * draw from a stored resource name) or its rectangle on a packed font image.
 */
class BitMapChar{
	BitMapCharMetrics m_drawingMetrics=(new BitMapCharMetrics()).m_BitMapCharMetrics_new();
	c_Image m_image=null;
	int m_packedFontIndex=0;
	DrawingPoint m_packedPosition=(new DrawingPoint()).m_DrawingPoint_new2();
	DrawingPoint m_packedSize=(new DrawingPoint()).m_DrawingPoint_new2();
	/**
	 * An empty name means there is nothing left to load.
	 */
	String m__imageResourceName="";
	public final BitMapChar m_BitMapChar_new(){
		return this;
	}
	/**
	 * True when there is nothing left to load: the image is there, or there is no resource name
	 * (a packed glyph, or a load already tried).
	 */
	public final boolean p_CharImageLoaded(){
		return m_image!=null || m__imageResourceName.compareTo("")==0;
	}
	/**
	 * Loads the stored resource once. The handle is the negated drawing offset, as for the fonts
	 * loaded without dynamic loading, so drawing at the pen position applies the offset. The name
	 * is cleared after the attempt, so a missing file is not looked up again on every draw.
	 */
	public final int p_LoadCharImage(){
		if(!p_CharImageLoaded()){
			// Frame count 1 and the default flags are passed. A null result leaves m_image null
			// and the handle unset.
			m_image=bb_graphics.g_LoadImage(m__imageResourceName,1,c_Image.m_DefaultFlags);
			if(m_image!=null){
				m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x,-m_drawingMetrics.m_drawingOffset.m_y);
			}
			m__imageResourceName="";
		}
		return 0;
	}
	/**
	 * A name set after an image is already loaded is never used, because p_CharImageLoaded stays
	 * true while m_image is non-null and p_LoadCharImage then skips the load.
	 */
	public final int p_SetImageResourceName(String t_name){
		m__imageResourceName=t_name;
		return 0;
	}
}
