/*
 * Holds one named rectangle cut from a sprite sheet image, with its corners, size and frame
 * layout; the factory sets it up as a single frame covering the whole rectangle.
 */
package dorratix.net.tentec;

class c_oSpriteImage {
	String m_spritename = "";
	int m_imageNumber = 0;
	int m_startX = 0;
	int m_startY = 0;
	int m_endX = 0;
	int m_endY = 0;
	int m_totalWidth = 0;
	int m_totalHeight = 0;
	int m_totalFrames = 0;
	int m_frameWidth = 0;
	int m_frameHeight = 0;
	c_oSpriteSheet m_SpriteSheet = null;
	public final c_oSpriteImage m_oSpriteImage_new() {
		return this;
	}
	public static c_oSpriteImage m_oCreateSpriteImage2(int t_inNumber,String t_sName,int t_inSX,int t_inSY,int t_inEX,int t_inEY,c_oSpriteSheet t_inSpriteSheet) {
		c_oSpriteImage t_tempSI = (new c_oSpriteImage()).m_oSpriteImage_new();
		t_tempSI.m_spritename = t_sName;
		t_tempSI.m_imageNumber = t_inNumber;
		t_tempSI.m_startX = t_inSX;
		t_tempSI.m_startY = t_inSY;
		// The last two size arguments are width and height, not end coordinates: start 10 with
		// width 32 gives an end of 42.
		t_tempSI.m_endX = t_inSX+t_inEX;
		t_tempSI.m_endY = t_inSY+t_inEY;
		t_tempSI.m_totalWidth = t_inEX;
		t_tempSI.m_totalHeight = t_inEY;
		// One frame the size of the whole rectangle until p_oSetupAnimFrame changes it.
		t_tempSI.m_totalFrames = 1;
		t_tempSI.m_frameWidth = t_inEX;
		t_tempSI.m_frameHeight = t_inEY;
		t_tempSI.m_SpriteSheet = t_inSpriteSheet;
		return t_tempSI;
	}
}
