/*
 * Loads a sprite sheet from a text file that lists rectangles, plus the PNG of the same base name,
 * and then finds the parsed images by name or by number. Loading fills the image list in file
 * order. Lookups walk that list from the front, so the first match wins. p_oSetupAnimFrame chains
 * the name and number lookups to change an image's frame layout after loading.
 */
package dorratix.net.tentec;

import com.monkey.LangUtil;

class c_oSpriteSheet {
	c_List m_SpriteImageList = null;
	c_Image m_SpriteSheetImage = null;
	public final c_oSpriteSheet m_oSpriteSheet_new() {
		return this;
	}
	public static c_oSpriteSheet m_oCreate() {
		c_oSpriteSheet t_sheet = (new c_oSpriteSheet()).m_oSpriteSheet_new();
		t_sheet.m_SpriteImageList = (new c_List()).m_List_new();
		return t_sheet;
	}
	public static c_oSpriteSheet m_oLoadSpriteSheet2(String t_inFile) {
		c_oSpriteSheet t_sheet = c_oSpriteSheet.m_oCreate();
		String t_filename = t_inFile;
		int t_number = 0;
		// Cuts the name at the last ".txt" and appends ".png", so "ships.txt" becomes "ships.png".
		t_filename = bb_std_lang.slice(t_filename,0,t_filename.lastIndexOf(".txt"))+".png";
		t_sheet.m_SpriteSheetImage = bb_graphics.g_LoadImage(t_filename,1,c_Image.m_DefaultFlags);
		if(t_sheet.m_SpriteSheetImage==null) {
			bb_std_lang.error("oSpriteSheet - File not found : "+t_filename);
		}
		String[] lines = bb_std_lang.split(bb_app.g_LoadString(t_inFile),"\n");
		for(int index=0;index<bb_std_lang.length(lines);index++) {
			String t_line = lines[index];
			String[] t_sp = bb_std_lang.split(t_line,",");
			// Only lines with more than five comma fields become images. Fields 0 to 4 are read
			// and any later field is ignored. Numbers start at 1 and count only accepted lines.
			if(bb_std_lang.length(t_sp)>5) {
				t_number += 1;
				String t_Sname = t_sp[0].toUpperCase();
				int t_sx = LangUtil.parseInt(t_sp[1].trim());
				int t_sy = LangUtil.parseInt(t_sp[2].trim());
				int t_ex = LangUtil.parseInt(t_sp[3].trim());
				int t_ey = LangUtil.parseInt(t_sp[4].trim());
				c_oSpriteImage t_spriteimg = c_oSpriteImage.m_oCreateSpriteImage2(t_number,t_Sname,t_sx,t_sy,t_ex,t_ey,t_sheet);
				t_sheet.m_SpriteImageList.p_AddLast(t_spriteimg);
			}
		}
		return t_sheet;
	}
	public final int p_oLookupSpritebyName(String t_sprName) {
		// Upper-casing matches the upper-cased names stored at load time.
		t_sprName = t_sprName.toUpperCase();
		c_Enumerator enumerator=this.m_SpriteImageList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()) {
			c_oSpriteImage t_image = enumerator.p_NextObject();
			if(t_sprName.compareTo(t_image.m_spritename)==0) {
				return t_image.m_imageNumber;
			}
		}
		// An unknown name gives 1, the first loaded image, rather than an error.
		return 1;
	}
	public final c_oSpriteImage p_getSpriteImage(int t_inImageNumber) {
		c_Enumerator enumerator=this.m_SpriteImageList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()) {
			c_oSpriteImage t_image = enumerator.p_NextObject();
			if(t_inImageNumber==t_image.m_imageNumber) {
				return t_image;
			}
		}
		return null;
	}
	public final int p_oSetupAnimFrame(String t_name,int t_numframes,int t_Framew,int t_Frameh) {
		// An unknown name sets up image 1. On a sheet with no images, t_cur is null.
		c_oSpriteImage t_cur = p_getSpriteImage(p_oLookupSpritebyName(t_name));
		t_cur.m_totalFrames = t_numframes;
		t_cur.m_frameWidth = t_Framew;
		t_cur.m_frameHeight = t_Frameh;
		return 0;
	}
}
