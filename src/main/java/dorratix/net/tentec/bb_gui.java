/*
 * Drawing helpers for the GUI: a rectangle outline, and multi-line wrapped text drawn through one
 * shared wrapper. Also the step that turns a chosen flange row into the friendly bolt-size name in
 * the bolt list.
 */
package dorratix.net.tentec;

class bb_gui{
	/**
	 * Created on first use and then reused, so it keeps the last font, width and text between
	 * calls.
	 */
	static c_WordWrappedText g_wrapped;
	/**
	 * A 1-px frame just inside the rect x,y,w,h, in the current colour and alpha.
	 */
	static public int g_drawbox(int t_x,int t_y,int t_w,int t_h){
		bb_graphics.g_DrawRect((float)t_x,(float)t_y,(float)t_w,1.0f);
		// Drawing the bottom edge at t_y+t_h-1 keeps it inside the rect; with a height or width of
		// 1, the opposite edges fall on the same pixels.
		bb_graphics.g_DrawRect((float)t_x,(float)(t_y+t_h-1),(float)t_w,1.0f);
		bb_graphics.g_DrawRect((float)t_x,(float)t_y,1.0f,(float)t_h);
		bb_graphics.g_DrawRect((float)(t_x+t_w-1),(float)t_y,1.0f,(float)t_h);
		return 0;
	}
	/**
	 * Draws every wrapped row of t_s, width t_width, from x,y down; t_mode is the font's
	 * justification (1 left, 2 centre, 3 right; 0 draws as left). One c_WordWrappedText is kept
	 * and only re-wrapped when the font, width or text changes.
	 */
	static public int g_drawWrappedText(BitmapFont t_f,String t_s,int t_x,int t_y,int t_width,int t_mode){
		if(g_wrapped==null){
			g_wrapped=(new c_WordWrappedText()).m_WordWrappedText_new();
		}
		g_wrapped.p_Text2(t_s);
		if(g_wrapped.p_Font()!=t_f){
			g_wrapped.p_Font2(t_f);
		}
		if(g_wrapped.p_Width()!=t_width){
			g_wrapped.p_Width2(t_width);
		}
		// A count of Integer.MAX_VALUE from row 0 draws every row, however many the text wraps
		// into.
		g_wrapped.p_PartialDraw(0,Integer.MAX_VALUE,t_x,t_y,t_mode);
		return 0;
	}
	/**
	 * Called when a flange row is picked, before the bolt-size lookup: the row's bolt size (inches,
	 * field 1 of the spec file) becomes the thread size, under its imperial name in sizes.txt.
	 */
	static public int g_DefaultFlange(){
		c_flangedatatype[] t_rows=bb_vb.g_flangearray[bb_vb.g_inspector.m_FlangespecNum];
		// Row 0 is skipped. The scan stops at the first row with an empty name, so the row table
		// must end with one.
		for(int t_r=1;t_rows[t_r].m_name.compareTo("")!=0;t_r=t_r+1){
			if(t_rows[t_r].m_name.compareTo(bb_vb.g_inspector.m_FLANGE)==0){
				// The bound is inclusive, so indexes 0 through g_numsizes are compared. If no size
				// matches exactly, the list text is left unchanged.
				for(int t_t=0;t_t<=BoltTensionCore.g_numsizes;t_t=t_t+1){
					if(bb_vb.g_sizes[t_t].m_act==t_rows[t_r].m_boltsize){
						BoltTensionCore.g_act_bolt_list.m_text=bb_vb.g_sizes[t_t].m_actFriendly;
						break;
					}
				}
				// Only the first row whose name matches is used.
				break;
			}
		}
		return 0;
	}
}
