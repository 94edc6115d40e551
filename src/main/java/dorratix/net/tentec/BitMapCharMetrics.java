/*
 * A plain data holder. BitMapChar negates m_drawingOffset to set its image handle, and the
 * constructor method leaves every value at 0.
 */
package dorratix.net.tentec;

/**
 * Where a glyph is drawn relative to the pen (offset), how big it is (size) and how far the pen
 * moves after it (width).
 */
class BitMapCharMetrics{
	DrawingPoint m_drawingOffset=(new DrawingPoint()).m_DrawingPoint_new2();
	DrawingPoint m_drawingSize=(new DrawingPoint()).m_DrawingPoint_new2();
	float m_drawingWidth=0.0f;
	public final BitMapCharMetrics m_BitMapCharMetrics_new(){
		return this;
	}
}
