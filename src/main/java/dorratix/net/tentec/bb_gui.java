package dorratix.net.tentec;

class bb_gui{
	static c_WordWrappedText g_wrapped;
	/**
	 * A 1-px frame just inside the rect x,y,w,h, in the current colour and alpha.
	 */
	static public int g_drawbox(int t_x,int t_y,int t_w,int t_h){
		bb_graphics.g_DrawRect((float)t_x,(float)t_y,(float)t_w,1.0f);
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
		g_wrapped.p_PartialDraw(0,Integer.MAX_VALUE,t_x,t_y,t_mode);
		return 0;
	}
	/**
	 * Called when a new flange row is picked, before the bolt-size lookup. It puts the joint back
	 * to its default faces: clearing flange1 makes the caller's next lines choose WN/WN (A1, B1)
	 * and the spacer (RTJ, C2 off, unless the spec is "api") for the new row as on the first pick,
	 * instead of keeping faces the new row may not offer. Only the buttons those lines leave alone
	 * are set here: the other face buttons off, and C1 on to match the RTJ spacer.
	 */
	static public int g_DefaultFlange(){
		bb_vb.g_inspector.m_flange1="";
		BoltTensionCore.selectButtonA2.selected=0;
		BoltTensionCore.selectButtonB2.selected=0;
		BoltTensionCore.selectButtonB3.selected=0;
		BoltTensionCore.selectButtonC1.selected=1;
		return 0;
	}
}
