/*
 * Shows the tool form: a tool reference list, two read-only value fields and a tensioner-quantity
 * list, with a picture of the selected tool family at the bottom. Setup creates the widgets but
 * adds no items to either list.
 */
package dorratix.net.tentec;

class c_page4 extends PageType{
	public final c_page4 m_page4_new(){
		super.m_Pagetype_new();
		return this;
	}
	@Override
	public final int p_oSetup(){
		m_pagenum=4;
		BoltTensionCore.g_toollist= c_comboboxtype.m_ocreate("Tool Reference", BoltTensionCore.g_sw-120+17-17, 145, 300, 18, "toollist", 2, 53);
		BoltTensionCore.g_hpa = TextEntryType.create("hpa", BoltTensionCore.gameFont20, 200, 12, 400 , 215, "", "", 100);
		BoltTensionCore.g_mwp= TextEntryType.create("mwp", BoltTensionCore.gameFont20, 200, 12, 400 , 290, "", "", 100);
		BoltTensionCore.g_hpa.m_noborder=true;
		BoltTensionCore.g_mwp.m_noborder=true;
		BoltTensionCore.g_mwp.isEnabled=false;
		BoltTensionCore.g_hpa.isEnabled=false;
		BoltTensionCore.g_mwp.m_canedit=false;
		BoltTensionCore.g_hpa.m_canedit=false;

		BoltTensionCore.g_numtools= c_comboboxtype.m_ocreate("Tensioner Quantity",394, 365, 155, 18, "numtools",1,-1);
		return 0;
	}
	@Override
	public final int p_oDrawMe(){
		// Pinned back to its creation y every frame, so a change to m_y made elsewhere lasts only
		// until the next draw.
		BoltTensionCore.g_toollist.m_y = 145;
		BoltTensionCore.g_gfx_page4.p_oDrawat(40,75);
		// Handle listing only existing tool refrences
		if (BoltTensionCore.g_toollist.p_ListCount() > 0){
			BoltTensionCore.g_toollist.p_oDraw();
		}
		else{
			bb_graphics.g_SetColor(255.0f,0.0f,0.0f);
			BoltTensionCore.gameFont20.p_DrawText2("No tool available",240,100);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}

		BoltTensionCore.g_hpa.p_oDraw();

		BoltTensionCore.g_mwp.p_oDraw();

		BoltTensionCore.g_numtools.p_oDraw();

		if (BoltTensionCore.g_toollist.m_text.compareTo("")!=0) {
			// Each family check is independent and all draw at the same spot, so text containing
			// several of these substrings draws several pictures, the later on top.
			if (BoltTensionCore.g_toollist.m_text.indexOf("Air")!= -1){
				BoltTensionCore.g_gfx_airbac.p_oDrawat(BoltTensionCore.g_sw/2,700);
			}
			if (BoltTensionCore.g_toollist.m_text.indexOf("CTST")!= -1){
				BoltTensionCore.g_gfx_ctst.p_oDrawat(BoltTensionCore.g_sw/2,700);
			}
			if (BoltTensionCore.g_toollist.m_text.indexOf("F10")!= -1){
				BoltTensionCore.g_gfx_force10.p_oDrawat(BoltTensionCore.g_sw/2,700);
			}
			if (BoltTensionCore.g_toollist.m_text.indexOf("V-")!= -1){
				BoltTensionCore.g_gfx_vseries.p_oDrawat(BoltTensionCore.g_sw/2,700);
			}
		}
		m_pagetitle="Define the Tool";
		return 0;
	}

	@Override
	public final int p_oUpdateMe(){
		BoltTensionCore.g_toollist.p_oUpdate();
		BoltTensionCore.g_hpa.p_oUpdate();
		BoltTensionCore.g_mwp.p_oUpdate();
		BoltTensionCore.g_numtools.p_oUpdate();
		return 0;
	}

}
