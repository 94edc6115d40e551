/*
 * Lets the user pick one of two joint kinds, then enter a length in inches. Before a pick, the
 * page draws a background with two tick buttons. Once one is pressed, the static m_chosen flag
 * switches both drawing and updating to the joint picture, a ruler and the inches entry.
 */
package dorratix.net.tentec;

class c_page2 extends PageType{
	public final c_page2 m_page2_new(){
		super.m_Pagetype_new();
		return this;
	}
	/**
	 * Static, so the choice is shared by every instance; this class only sets it to true, so after
	 * the first pick the buttons are no longer drawn or polled.
	 */
	static boolean m_chosen = false;
	@Override
	public final int p_oSetup(){
		BoltTensionCore.g_t1=c_ohighbutton.m_ocreate(440,100,BoltTensionCore.g_noticktick,BoltTensionCore.g_scalefactor,BoltTensionCore.g_scalefactor);
		BoltTensionCore.g_t2=c_ohighbutton.m_ocreate(440,600,BoltTensionCore.g_noticktick,BoltTensionCore.g_scalefactor,BoltTensionCore.g_scalefactor);
		BoltTensionCore.g_inches=TextEntryType.create("inches", BoltTensionCore.gameFont24, 200, 5, 360 , 220, "", "Inches", 0);
		BoltTensionCore.g_inches.drawBackground=0;
		m_pagenum=2;
		return 0;
	}
	@Override
	public final int p_oDrawMe(){
		if (m_chosen ==false){
			bb_graphics.g_DrawImage(BoltTensionCore.manualBack,20, 70,0);

			BoltTensionCore.g_t1.p_oDraw();
			BoltTensionCore.g_t2.p_oDraw();

		}else{

			// flangetype 1 comes from button t2, which selects the g_throughpic graphic.
			if (bb_vb.g_inspector.m_flangetype ==1 ){
				BoltTensionCore.g_throughpic.p_oDrawat(BoltTensionCore.g_sw-288,50);
			}
            else{
                BoltTensionCore.g_blindpic.p_oDrawat(BoltTensionCore.g_sw-288,50);
            }
			BoltTensionCore.ruler.p_oDrawat(50,105);
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			BoltTensionCore.gameFont18.p_DrawText2("in",BoltTensionCore.g_sw-160,225);

			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			BoltTensionCore.g_inches.p_oDraw();
		}
	    bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		BoltTensionCore.gameFont24.p_DrawText3("Define Joint",BoltTensionCore.g_sw/2,0.0f,2);
		return 0;
	}
	@Override
	public final int p_oUpdateMe(){
		if (m_chosen ==false){
			if( BoltTensionCore.g_t1.p_oUpdate()!=0){

				m_id=1;
				bb_vb.g_inspector.m_flangetype=0;
				BoltTensionCore.g_t1.m_v=1;
				BoltTensionCore.g_t2.m_v=0;
				m_chosen = true;

			}
			// Checked after t1, so if both report a press in one frame, t2's flangetype 1 is what
			// remains.
			if( BoltTensionCore.g_t2.p_oUpdate()!=0){
				m_id=2;
				bb_vb.g_inspector.m_flangetype=1;
				BoltTensionCore.g_t2.m_v=1;
				BoltTensionCore.g_t1.m_v=0;
				m_chosen = true;

			}
		}else{
			BoltTensionCore.g_inches.p_oUpdate();
		}
		return 0;
	}
}
