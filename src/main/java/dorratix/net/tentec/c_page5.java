/*
 * Runs the "Tightness" page: a main screen of four rows (torque, bolt load, percent of bolt
 * strength, bolt stress) held in BoltTensionCore.pumpEntryP1..P4, and a sub-screen where one
 * quantity is entered in imperial or metric units through tight1..tight7. p_oSetup must run before
 * drawing or updating, since it creates every entry those methods use. p_oUpdateMe switches
 * screens through BoltTensionCore.subscreen and picks the live sub-screen panel through the four
 * tight*Tick flags, which p_oDrawMe reads to choose what to draw. Confirming the sub-screen writes
 * values back into the main rows, and edits or confirmation call bb_vb.g_runcalc when the rows sum
 * to more than zero.
 */
package dorratix.net.tentec;

import com.monkey.LangUtil;

class c_page5 extends PageType
{
	/**
	 * Runs the PageType initialiser and returns this, so creation and initialisation can be
	 * written as one expression.
	 */
	public final c_page5 m_page5_new(){
		super.m_Pagetype_new();
		return this;
	}
	/**
	 * Copies the sub-screen's imperial fields into the main rows: torque ft.lbs, bolt load lbs,
	 * percent strength and stress PSI. Unlike the yes-button path in p_oUpdateMe, metric fields
	 * are never used as a fallback here. Always returns 0.
	 */
	public static int m_Refresh(){
		BoltTensionCore.pumpEntryP1.m_text="";
		BoltTensionCore.pumpEntryP2.m_text="";
		BoltTensionCore.pumpEntryP3.m_text="";
		BoltTensionCore.pumpEntryP4.m_text="";
		
		BoltTensionCore.pumpEntryP1.m_text=BoltTensionCore.tight1.m_text;
		BoltTensionCore.pumpEntryP2.m_text=BoltTensionCore.tight3.m_text;
		BoltTensionCore.pumpEntryP3.m_text=BoltTensionCore.tight5.m_text;
		BoltTensionCore.pumpEntryP4.m_text=BoltTensionCore.tight6.m_text;
		return 0;
	}
	@Override
	public final int p_oSetup(){
		// The bolt-load panel (tight2Tick) starts preselected and the other flags are cleared, so
		// only one panel is live on the sub-screen.
		this.m_pagenum=5;
		BoltTensionCore.tight1Tick=false;
		BoltTensionCore.tight2Tick=true;
		BoltTensionCore.tight3Tick=false;
		BoltTensionCore.tight4Tick=false;
		
		// Sub-screen fields come in pairs: tight1/tight2 torque, tight3/tight4 load, tight5 alone
		// for percent strength, tight6/tight7 stress. Each pair is drawn and updated together
		// under one tick flag.
		BoltTensionCore.tight1=TextEntryType.create("Torqueft",BoltTensionCore.gameFont20,160,10,400,128,"","",100);
		BoltTensionCore.tight2=TextEntryType.create("TorqueNm",BoltTensionCore.gameFont20,160,10,400,200,"","",100);
		BoltTensionCore.tight3=TextEntryType.create("Boltload Ibs",BoltTensionCore.gameFont20,150,10,400,125,"","",100);
		BoltTensionCore.tight4=TextEntryType.create("Boltload kN",BoltTensionCore.gameFont20,150,10,400,190,"","",100);
		BoltTensionCore.tight5=TextEntryType.create("% of Bolt Strength",BoltTensionCore.gameFont20,150,3,400,135,"","",100);
		BoltTensionCore.tight6=TextEntryType.create("Bolt Stress PSI",BoltTensionCore.gameFont20,150,10,400,128,"","",100);
		BoltTensionCore.tight7=TextEntryType.create("Bolt Stress N/mm2",BoltTensionCore.gameFont20,150,10,400,200,"","",100);
		
		
		// All seven sub-screen fields are made numeric and borderless, and are given the same 200
		// width.
		BoltTensionCore.tight1.m_number=true;
		BoltTensionCore.tight2.m_number=true;
		BoltTensionCore.tight3.m_number=true;
		BoltTensionCore.tight4.m_number=true;
		BoltTensionCore.tight5.m_number=true;
		BoltTensionCore.tight6.m_number=true;
		BoltTensionCore.tight7.m_number=true;
		
		BoltTensionCore.tight1.m_noborder=true;
		BoltTensionCore.tight2.m_noborder=true;
		BoltTensionCore.tight3.m_noborder=true;
		BoltTensionCore.tight4.m_noborder=true;
		BoltTensionCore.tight5.m_noborder=true;
		BoltTensionCore.tight6.m_noborder=true;
		BoltTensionCore.tight7.m_noborder=true;
		
		BoltTensionCore.tight1.m_width=200;
		BoltTensionCore.tight2.m_width=200;
		BoltTensionCore.tight3.m_width=200;
		BoltTensionCore.tight4.m_width=200;
		BoltTensionCore.tight5.m_width=200;
		BoltTensionCore.tight6.m_width=200;
		BoltTensionCore.tight7.m_width=200;
		
	
		// The sixth argument matches the rows p_oDrawMe restores each frame: 125, 200, 275 and
		// 350.
		BoltTensionCore.pumpEntryP1=TextEntryType.create("p1",BoltTensionCore.gameFont20,200,10,400,125,  "","",100);
		BoltTensionCore.pumpEntryP2=TextEntryType.create("Bolt Load",BoltTensionCore.gameFont20,150,10,400,200,"","",100);
		BoltTensionCore.pumpEntryP3=TextEntryType.create("Bolt Strength",BoltTensionCore.gameFont20,150,10,400,275  ,"","",100);
		BoltTensionCore.pumpEntryP4=TextEntryType.create("Bolt Stress",BoltTensionCore.gameFont20,150,10,400,350,"","",100);
		
		BoltTensionCore.pumpEntryP1.m_noborder=false;
		BoltTensionCore.pumpEntryP2.m_noborder=true;
		BoltTensionCore.pumpEntryP3.m_noborder=true;
		BoltTensionCore.pumpEntryP4.m_noborder=true;
		
		BoltTensionCore.pumpEntryP2.m_number=true;
		BoltTensionCore.pumpEntryP3.m_number=true;
		BoltTensionCore.pumpEntryP4.m_number=true;
		
			
		// P1 is click-only and keeps its border. It never takes typed text: a click opens the
		// torque sub-screen in p_oUpdateMe, and its text comes from tight1 or tight2.
		BoltTensionCore.pumpEntryP1.m_canedit=false;
		BoltTensionCore.pumpEntryP1.canOnlyClick=true;
		BoltTensionCore.pumpEntryP2.m_canedit=true;
		BoltTensionCore.pumpEntryP3.m_canedit=true;
		BoltTensionCore.pumpEntryP4.m_canedit=true;
		
		BoltTensionCore.pumpEntryP2.m_width=200;
		BoltTensionCore.pumpEntryP3.m_width=200;
		BoltTensionCore.pumpEntryP4.m_width=200;
		
		return 0;
	}
	@Override
	public final int p_oDrawMe(){
	
		// Torque-only mode hides P2 and closes its gap. With P1 at 125, P3 moves to 200 and P4 to
		// 275. P1 keeps whatever y it already had.
		if(BoltTensionCore.g_TORQUEONLY){
			BoltTensionCore.pumpEntryP3.m_y=BoltTensionCore.pumpEntryP1.m_y+75;
			BoltTensionCore.pumpEntryP4.m_y=BoltTensionCore.pumpEntryP3.m_y+75;
		}else{
			// Fixed rows are restored every frame, so clearing g_TORQUEONLY puts P2 back and moves
			// P3/P4 down again.
			BoltTensionCore.pumpEntryP1.m_y=125;
		BoltTensionCore.pumpEntryP2.m_y=200;
		BoltTensionCore.pumpEntryP3.m_y=275;
		BoltTensionCore.pumpEntryP4.m_y=350;
		}
		
		bb_graphics.g_SetColor(255,255,255);
		// Main screen: each row gets a label at x 30 and a unit at g_sw-65, both 4 below the row's
		// y except the % unit.
		if(!BoltTensionCore.subscreen){								
			BoltTensionCore.pumpEntryP1.p_oDraw();
			if(!BoltTensionCore.g_TORQUEONLY) BoltTensionCore.pumpEntryP2.p_oDraw();
			BoltTensionCore.pumpEntryP3.p_oDraw();
			BoltTensionCore.pumpEntryP4.p_oDraw();
																			
			// Labels are drawn in black after the white entries, and the colour is set back to
			// white before the branch ends.
			bb_graphics.g_SetColor(0,0,0);
			BoltTensionCore.gameFont20.p_DrawText3("Torque Value",30,BoltTensionCore.pumpEntryP1.m_y+4,1);
			BoltTensionCore.gameFont14.p_DrawText3("Ft.Lbs",BoltTensionCore.g_sw-65,BoltTensionCore.pumpEntryP1.m_y+4,1);
			
			if(!BoltTensionCore.g_TORQUEONLY){
				
					BoltTensionCore.gameFont20.p_DrawText3("Bolt Load Value",30,BoltTensionCore.pumpEntryP2.m_y+4,1);
					BoltTensionCore.gameFont14.p_DrawText3("Lbs",BoltTensionCore.g_sw-65,BoltTensionCore.pumpEntryP2.m_y+4,1);
			}
			BoltTensionCore.gameFont20.p_DrawText3("% of Bolt Strength",30,BoltTensionCore.pumpEntryP3.m_y+4,1);
			BoltTensionCore.gameFont14.p_DrawText3("%",BoltTensionCore.g_sw-65,BoltTensionCore.pumpEntryP3.m_y,1);
			BoltTensionCore.gameFont20.p_DrawText3("Bolt Stress Value",30,BoltTensionCore.pumpEntryP4.m_y+4,1);
			BoltTensionCore.gameFont14.p_DrawText3("Lbs/In2",BoltTensionCore.g_sw-65,BoltTensionCore.pumpEntryP4.m_y+4,1);
			
			bb_graphics.g_SetColor(255,255,255);
			
																								
			
		}else{			
			// Sub-screen: draws a background sprite plus the fields for each set tick flag. Every
			// setter in this class sets one flag at a time, so one panel shows.
			if(BoltTensionCore.tight1Tick){
				BoltTensionCore.page5Torque.p_oDrawat(25,100);
				BoltTensionCore.tight1.p_oDraw();
				BoltTensionCore.tight2.p_oDraw();
				
			}
			if(BoltTensionCore.tight2Tick){
				BoltTensionCore.page5BoltLoad.p_oDrawat(25,100);
				BoltTensionCore.tight3.p_oDraw();
				BoltTensionCore.tight4.p_oDraw();
				
			}
			if(BoltTensionCore.tight3Tick){
				BoltTensionCore.page5BoltStrength.p_oDrawat(30,120);
				BoltTensionCore.tight5.p_oDraw();						
			}
			if(BoltTensionCore.tight4Tick){
				BoltTensionCore.page5BoltStress.p_oDrawat(25,110);					
				BoltTensionCore.tight6.p_oDraw();
				BoltTensionCore.tight7.p_oDraw();
				
			}
			
			// Yes and no buttons appear under every panel; p_oUpdateMe acts on them.
			BoltTensionCore.yesButton2.p_oDraw();
			BoltTensionCore.noButton2.p_oDraw();
		}
	
		int errorY=732;
		// E1 shows if any of g_info[0..4] is positive. E2 covers g_info[0..2] and E3 covers
		// g_info[3..4]. E3 is drawn at 732, or at 782 when E2 is also shown.
		if((BoltTensionCore.g_info[0]+BoltTensionCore.g_info[1]+BoltTensionCore.g_info[2]+BoltTensionCore.g_info[3]+BoltTensionCore.g_info[4])>0) BoltTensionCore.errorSpriteE1.p_oDrawat(20,700);
		if((BoltTensionCore.g_info[0]+BoltTensionCore.g_info[1]+BoltTensionCore.g_info[2])>0){
			BoltTensionCore.errorSpriteE2.p_oDrawat(20,errorY);
			errorY+=50;
		}
		if((BoltTensionCore.g_info[3]+BoltTensionCore.g_info[4])>0) BoltTensionCore.errorSpriteE3.p_oDrawat(20,errorY);
		this.m_pagetitle="Tightness";
		
		
		bb_graphics.g_SetColor(0,0,0);
		// Footer naming the calculator in use, drawn at half the screen width and 70 above the
		// bottom. The colour goes back to white afterwards, so later drawing starts in white.
		BoltTensionCore.gameFont14.p_DrawText3("Area based on "+BoltTensionCore.g_CALCULATOR.m_text,BoltTensionCore.g_sw/2,BoltTensionCore.g_sh-70,2);
		
		
		
		bb_graphics.g_SetColor(255,255,255);
		return 0;
	}
	@Override
	public final int p_oUpdateMe(){
		// Main screen: a row that reports an update selects its panel flag. For P2, P3 and P4 it
		// also stores 1, 2 or 3 in m_userboltstressCalc before recalculating.
		if(!BoltTensionCore.subscreen){
			// A click on P1 opens the torque sub-screen and prefills Nm from ft.lbs, with
			// m_userboltstressCalc set to 0. For example, tight1 "100" gives 100 × 1.35582 =
			// 135.582, shown as "135.6".
			if(BoltTensionCore.pumpEntryP1.p_oUpdate()!=0){
				BoltTensionCore.tight1Tick=true;
				BoltTensionCore.tight2Tick=false;
				BoltTensionCore.tight3Tick=false;
				BoltTensionCore.tight4Tick=false;
				
				// ft.lbs to Nm
				BoltTensionCore.tight2.m_text=bb_vb.g_dpstring(LangUtil.parseFloat(BoltTensionCore.tight1.m_text.trim())*1.35582F,1);				
				bb_vb.g_inspector.m_userboltstressCalc=0;
				BoltTensionCore.subscreen=true;
			}
			// Skipped in torque-only mode, matching P2 not being drawn.
			if(!BoltTensionCore.g_TORQUEONLY) if(BoltTensionCore.pumpEntryP2.p_oUpdate()!=0){
				BoltTensionCore.tight1Tick=false;
				BoltTensionCore.tight2Tick=true;
				BoltTensionCore.tight3Tick=false;
				BoltTensionCore.tight4Tick=false;
					
						bb_vb.g_inspector.m_userboltstressCalc=1;
						// The calculation runs only if the four parsed rows sum to more than zero;
						// with all rows at zero it is skipped.
						if((bb_vb.g_getfloat(BoltTensionCore.pumpEntryP1.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP2.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP3.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP4.m_text))>0) bb_vb.g_runcalc();
						
						
						
			}
			
			if(BoltTensionCore.pumpEntryP3.p_oUpdate()!=0){								
					BoltTensionCore.tight1Tick=false;
					BoltTensionCore.tight2Tick=false;
					BoltTensionCore.tight3Tick=true;
					BoltTensionCore.tight4Tick=false;
				
					bb_vb.g_inspector.m_userboltstressCalc=2;
					if((bb_vb.g_getfloat(BoltTensionCore.pumpEntryP1.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP2.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP3.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP4.m_text))>0) bb_vb.g_runcalc();
					
			}			
			if(BoltTensionCore.pumpEntryP4.p_oUpdate()!=0){
				BoltTensionCore.tight1Tick=false;
				BoltTensionCore.tight2Tick=false;
				BoltTensionCore.tight3Tick=false;
				BoltTensionCore.tight4Tick=true;
		
				bb_vb.g_inspector.m_userboltstressCalc=3;
				if((bb_vb.g_getfloat(BoltTensionCore.pumpEntryP1.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP2.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP3.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP4.m_text))>0) bb_vb.g_runcalc();
			}				
					
		}else{
			// The no button is checked first, so when it fires the yes button is not updated this
			// frame. Cancelling leaves the main rows unchanged; it only clears the flags, closes
			// the sub-screen and resets touch input.
			if(BoltTensionCore.noButton2.p_oUpdate2(false)!=0){
				BoltTensionCore.tight1Tick=false;
				BoltTensionCore.tight2Tick=false;
				BoltTensionCore.tight3Tick=false;
				BoltTensionCore.tight4Tick=false;
				BoltTensionCore.subscreen=false;
				BoltTensionCore.g_oTouch.p_Reset();
			}else{
				// Confirming copies all four rows back whichever panel was open, so text left in
				// other panels' fields is copied too.
				if(BoltTensionCore.yesButton2.p_oUpdate2(false)!=0){						
					BoltTensionCore.subscreen=false;
					BoltTensionCore.tight1Tick=false;
					BoltTensionCore.tight2Tick=false;
					BoltTensionCore.tight3Tick=false;
					BoltTensionCore.tight4Tick=false;
						// Each value prefers the imperial field and falls back to the metric one,
						// turned into the imperial unit, only when the imperial text is empty. P3
						// has just one source, tight5.
						if(BoltTensionCore.tight1.m_text.compareTo("")!=0 ){
							BoltTensionCore.pumpEntryP1.m_text=BoltTensionCore.tight1.m_text;
						}else{
							// Nm to ft.lbs, to one decimal: tight2 "135.6" gives 135.6 / 1.35582 ≈
							// 100.0.
							BoltTensionCore.pumpEntryP1.m_text=BoltTensionCore.tight2.m_text.compareTo("")!=0 ? bb_vb.g_dpstring(bb_vb.g_getfloat(BoltTensionCore.tight2.m_text)/1.35582f,1) : "";
						}
							
						if(BoltTensionCore.tight3.m_text.compareTo("")!=0 ){
							BoltTensionCore.pumpEntryP2.m_text=BoltTensionCore.tight3.m_text;
						}else{
							// kN to lbs, to no decimals: 99.64 kN gives 99.64 / 9.964 × 2240 =
							// 22400.
							BoltTensionCore.pumpEntryP2.m_text=BoltTensionCore.tight4.m_text.compareTo("")!=0 ? bb_vb.g_dpstring(bb_vb.g_getfloat(BoltTensionCore.tight4.m_text)/9.964f*2240.0f,0) : "";
						}
							BoltTensionCore.pumpEntryP3.m_text=BoltTensionCore.tight5.m_text;
					
							
						if(BoltTensionCore.tight6.m_text.compareTo("")!=0 ){
							BoltTensionCore.pumpEntryP4.m_text=BoltTensionCore.tight6.m_text;
						}else{
							// N/mm2 to PSI, to no decimals: 15.4443 gives 15.4443 / 15.4443 × 2240
							// = 2240.
							BoltTensionCore.pumpEntryP4.m_text=BoltTensionCore.tight7.m_text.compareTo("")!=0 ? bb_vb.g_dpstring(bb_vb.g_getfloat(BoltTensionCore.tight7.m_text)/15.4443f*2240.0f,0) : "";
						}
						// Recalculates from the copied rows under the same positive-sum rule as
						// the main screen, then resets touch state as on cancel.
						if((bb_vb.g_getfloat(BoltTensionCore.pumpEntryP1.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP2.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP3.m_text)+bb_vb.g_getfloat(BoltTensionCore.pumpEntryP4.m_text))>0) bb_vb.g_runcalc();
						BoltTensionCore.g_oTouch.p_Reset();								
					}else{											
						
						// Neither button fired: only the open panel's fields take input, matching
						// what p_oDrawMe draws.
						if(BoltTensionCore.tight1Tick){
							BoltTensionCore.tight1.p_oUpdate();
							BoltTensionCore.tight2.p_oUpdate();
						}
						if(BoltTensionCore.tight2Tick){
							BoltTensionCore.tight3.p_oUpdate();
							BoltTensionCore.tight4.p_oUpdate();
						}
						if(BoltTensionCore.tight3Tick){
							BoltTensionCore.tight5.p_oUpdate();
						}
						if(BoltTensionCore.tight4Tick){
							BoltTensionCore.tight6.p_oUpdate();
							BoltTensionCore.tight7.p_oUpdate();
						}
							
						
						
					}
				}
			}
		return 0;
	}
}
