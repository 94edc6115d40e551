/*
 * Shows the joint-type menu as six full-width area buttons stacked down the page, each drawn over
 * its icon sprite with grey rules between rows. The update uses the g_at buttons that setup stores
 * in BoltTensionCore. A press records the flange specification in bb_vb.g_inspector, enables or
 * disables the shared bolt-count combo, and fills the flange list with a default entry. It then
 * resets via g_rst and calls g_selFrame(0). The update writes g_numbolts, g_act_bolt_list and
 * g_FLANGE, so those must exist before any button is pressed.
 */
package dorratix.net.tentec;

class c_page1 extends PageType{
	public final c_page1 m_page1_new(){
		super.m_Pagetype_new();
		return this;
	}
	@Override
	public final int p_oSetup(){
		m_pagenum=1;
		// Buttons are created in screen order g_at1, g_at2, g_at3, g_at5, g_at6, g_at4, so g_at4
		// is the bottom row at y 492; each is 540 by 80.
		BoltTensionCore.g_at1=c_oareabutton.m_ocreate(0,50,540.0f,80.0f);
		BoltTensionCore.g_at2=c_oareabutton.m_ocreate(0,135,540.0f,80.0f);
		BoltTensionCore.g_at3=c_oareabutton.m_ocreate(0,222,540.0f,80.0f);

		BoltTensionCore.g_at5=c_oareabutton.m_ocreate(0,312,540.0f,80.0f);
		BoltTensionCore.g_at6=c_oareabutton.m_ocreate(0,402,540.0f,80.0f);
		BoltTensionCore.g_at4=c_oareabutton.m_ocreate(0,492,540.0f,80.0f);
		return 0;
	}
	@Override
	public final int p_oDrawMe(){
		bb_graphics.g_PushMatrix();
		BoltTensionCore.g_item1.p_oDrawSprite(20,60,1.0f,1.0f,-999.0f);
		BoltTensionCore.g_item2.p_oDrawSprite(20,142,1.0f,1.0f,-999.0f);
		BoltTensionCore.g_item3.p_oDrawSprite(20,232,1.0f,1.0f,-999.0f);
		BoltTensionCore.g_item5.p_oDrawSprite(20,342,1.0f,1.0f,-999.0f);
		BoltTensionCore.g_item6.p_oDrawSprite(20,432,1.0f,1.0f,-999.0f);
		BoltTensionCore.g_item4.p_oDrawSprite(20,502,1.0f,1.0f,-999.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		BoltTensionCore.g_at1.p_oDraw();
		BoltTensionCore.g_at2.p_oDraw();
		BoltTensionCore.g_at3.p_oDraw();

		BoltTensionCore.g_at4.p_oDraw();
		BoltTensionCore.g_at5.p_oDraw();
		BoltTensionCore.g_at6.p_oDraw();
		bb_graphics.g_SetColor(216.0f,216.0f,216.0f);
		bb_graphics.g_DrawLine(20.0f,20.0f+112.0f,520.0f,20.0f+112.0f);
		bb_graphics.g_DrawLine(20.0f,20.0f+202.0f,520.0f,20.0f+202.0f);
		bb_graphics.g_DrawLine(20.0f,20.0f+292.0f,520.0f,20.0f+292.0f);
		bb_graphics.g_DrawLine(20.0f,20.0f+382.0f,520.0f,20.0f+382.0f);
		bb_graphics.g_DrawLine(20.0f,20.0f+472.0f,520.0f,20.0f+472.0f);

		bb_graphics.g_PopMatrix();
		m_pagetitle = "Joint Type";
		return 0;
	}
	@Override
	public final int p_oUpdateMe(){
		// m_id is cleared each frame, so a value lasts only for the frame of the press; buttons
		// are polled in order and each hit overwrites m_id, so if several fire together the last
		// one polled wins, with g_at4 giving 99.
		m_id=0;
		if( BoltTensionCore.g_at1.p_oUpdate() != 0){m_id=1;}
		if( BoltTensionCore.g_at2.p_oUpdate() != 0){m_id=2;}
		if( BoltTensionCore.g_at3.p_oUpdate() != 0){m_id=3;}
		if( BoltTensionCore.g_at5.p_oUpdate() != 0){m_id=4;}
		if( BoltTensionCore.g_at6.p_oUpdate() != 0){m_id=5;}
		if( BoltTensionCore.g_at4.p_oUpdate() != 0){m_id=99;}

                
		if (m_id != 0){

			// 99 selects manual input, 1-5 select a flange specification
			if (m_id == 99){
				// Manual input is not checked against the current spec, so pressing it again
				// resets and repopulates the sizes list every time.
				bb_vb.g_inspector.m_flangespec="MANUAL INPUT";
				bb_vb.g_inspector.m_FlangespecNum=0;
				BoltTensionCore.g_numbolts.m_isenabled=true;
                                BoltTensionCore.g_rst();
				bb_vb.g_populate(BoltTensionCore.g_act_bolt_list,"SIZES");
			}
			else if (m_id == 1){
				// The spec is reapplied only when it differs from the current one, so pressing the
				// same button again keeps the chosen flange and skips g_rst.
				if (bb_vb.g_inspector.m_flangespec.compareTo("ansi.csv")!=0){
					bb_vb.g_inspector.m_flangespec="ansi.csv";
					bb_vb.g_inspector.m_FlangespecNum=1;
					// With a flange spec the bolt count comes from the flange, so the manual count
					// box is disabled. Page 3 only updates it when m_FlangespecNum is 0.
					BoltTensionCore.g_numbolts.m_isenabled=false;
					bb_vb.g_populateflange(BoltTensionCore.g_FLANGE);

					//Flange selection
					BoltTensionCore.g_FLANGE.m_text=bb_vb.g_flangearray[1][163].m_name;
					// The list index is one below the flangearray row used for the text: row 163
					// pairs with index 162 here, and rows 2, 2, 127 and 15 pair with 1, 1, 126 and
					// 14 below.
					BoltTensionCore.g_FLANGE.m_ListIndex=162;
					BoltTensionCore.g_rst();
				}
			}
			else if (m_id == 2){
				if (bb_vb.g_inspector.m_flangespec.compareTo("api6A.txt")!=0){
					bb_vb.g_inspector.m_flangespec="api6A.txt";
					bb_vb.g_inspector.m_FlangespecNum=2;
					BoltTensionCore.g_numbolts.m_isenabled=false;
					bb_vb.g_populateflange(BoltTensionCore.g_FLANGE);
					BoltTensionCore.g_FLANGE.m_text=bb_vb.g_flangearray[2][2].m_name;
					BoltTensionCore.g_FLANGE.m_ListIndex=1;
					BoltTensionCore.g_rst();
				}
			}
			if (m_id == 3){
				if (bb_vb.g_inspector.m_flangespec.compareTo("api17D.txt")!=0){
					bb_vb.g_inspector.m_flangespec="api17D.txt";
					bb_vb.g_inspector.m_FlangespecNum=3;
					BoltTensionCore.g_numbolts.m_isenabled=false;
					bb_vb.g_populateflange(BoltTensionCore.g_FLANGE);
					BoltTensionCore.g_FLANGE.m_text=bb_vb.g_flangearray[3][2].m_name;
					BoltTensionCore.g_FLANGE.m_ListIndex=1;
					BoltTensionCore.g_rst();
				}
			}
			if (m_id == 4 ){
				if (bb_vb.g_inspector.m_flangespec.compareTo("spo2.txt")!=0){
					bb_vb.g_inspector.m_flangespec="spo2.txt";
					bb_vb.g_inspector.m_FlangespecNum=4;
					BoltTensionCore.g_numbolts.m_isenabled=false;
					bb_vb.g_populateflange(BoltTensionCore.g_FLANGE);
					//Flange selection
					BoltTensionCore.g_FLANGE.m_text=bb_vb.g_flangearray[4][127].m_name;
					BoltTensionCore.g_FLANGE.m_ListIndex=126;
					BoltTensionCore.g_rst();
				}
			}
			if (m_id == 5 ){
				if (bb_vb.g_inspector.m_flangespec.compareTo("spo0s.txt")!=0){
					bb_vb.g_inspector.m_flangespec="spo0s.txt";
					bb_vb.g_inspector.m_FlangespecNum=5;
					BoltTensionCore.g_numbolts.m_isenabled=false;
					bb_vb.g_populateflange(BoltTensionCore.g_FLANGE);
					BoltTensionCore.g_FLANGE.m_text=bb_vb.g_flangearray[5][15].m_name;
					BoltTensionCore.g_FLANGE.m_ListIndex=14;
					BoltTensionCore.g_rst();
				}
			}

                        // Runs on any press, including one that re-picks the current spec and
                        // changes nothing else.
                        bb_vb.g_selFrame(0);
			
		}
		return 0;
	}
}
