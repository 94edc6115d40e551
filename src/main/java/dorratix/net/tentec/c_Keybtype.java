/*
 * Runs a slide-up keypad that edits one bound TextEntryType at a time. p_turnon binds the entry,
 * saves its text in m_old and clears it. p_oUpdate, called each frame, then slides the panel,
 * reads keyboard characters and keypad touches into m_typed, and mirrors m_typed into the entry.
 * The yes button commits the text, and on frames 5 and 9 also fills linked tightening fields; the
 * no button restores m_old. Both end with p_turnoff. p_oUpdate dereferences m_object whenever
 * m_enabled is set, so p_turnon must run first.
 */
package dorratix.net.tentec;

import com.monkey.LangUtil;

/**
 * On-screen keypad that edits one TextEntryType at a time. It slides up from below the screen
 * until its top reaches m_y.
 */
class c_Keybtype extends Object{
	int m_enabled=0;
	float m_slidey=BoltTensionCore.g_sh;
	int m_y=500;
	String m_typed="";
	TextEntryType m_object=null;
	String m_old="";
	boolean m_numbersonly=true;
	int m_max=10;
	int m_x=130;
	String m_fieldname="";
	public final c_Keybtype m_Keybtype_new(){
		return this;
	}
	public final int p_turnoff(){
		m_object=null;
		m_enabled=0;
		// Parks the panel 100 px below the screen height and clears g_activecombo, so the next
		// p_oUpdate is not blocked by a combo.
		m_slidey=BoltTensionCore.g_sh+100;
		BoltTensionCore.g_activecombo=null;
		return 0;
	}
	public final String p_oUpdate(){
		// While a combo is open the keypad takes no input and returns "" instead of m_typed.
		if(BoltTensionCore.g_activecombo!=null){
			return "";
		}
		if((m_enabled)!=0){
			// Rises 16 px per frame and is clamped at m_y, so a panel starting 100 px below m_y
			// arrives after 7 frames.
			m_slidey-=16.0f;
			if(m_slidey<(float)(m_y)){
				m_slidey=(float)(m_y);
			}
			if(BoltTensionCore.yesButton3.p_oUpdate2(true)!=0){
				// All seven tight fields are cleared before the edited entry is written, so only
				// the edited field and any counterpart filled below keep text.
				if(BoltTensionCore.g_currentframe==5 || BoltTensionCore.g_currentframe==9){
					BoltTensionCore.tight1.m_text="";
					BoltTensionCore.tight2.m_text="";
					BoltTensionCore.tight3.m_text="";
					BoltTensionCore.tight4.m_text="";
					BoltTensionCore.tight5.m_text="";
					BoltTensionCore.tight6.m_text="";
					BoltTensionCore.tight7.m_text="";
					m_object.m_text=m_typed;
					m_object.m_value=bb_vb.g_getfloat(m_typed);
					m_object.finished=true;
					if(m_object.m_name.compareTo("Torqueft")==0){
						// Converts ft-lb to Nm (100 becomes 135.582 before formatting), then
						// re-reads m_value from the formatted text so the stored value matches
						// what is shown.
						BoltTensionCore.tight2.m_text=bb_vb.g_dpstring(LangUtil.parseFloat(m_typed.trim())*1.35582f,1);
						BoltTensionCore.tight2.m_value=LangUtil.parseFloat(BoltTensionCore.tight2.m_text.trim());
					}
					if(m_object.m_name.compareTo("TorqueNm")==0){
						BoltTensionCore.tight1.m_text=bb_vb.g_dpstring(LangUtil.parseFloat(m_typed.trim())/1.35582f,1);
						BoltTensionCore.tight1.m_value=LangUtil.parseFloat(BoltTensionCore.tight1.m_text.trim());
					}
					if(m_object.m_name.compareTo("Bolt Strength")==0){
						BoltTensionCore.tight5.m_text=m_object.m_text;
						BoltTensionCore.tight5.m_value=m_object.m_value;
					}
					if(m_object.m_name.compareTo("Bolt Stress")==0){
						// The units setting picks which of the two fields receives the copy:
						// tight6 for METRIC, tight7 otherwise.
						if(bb_vb.g_conv.compareTo("METRIC")==0){
							BoltTensionCore.tight6.m_text=m_object.m_text;
							BoltTensionCore.tight6.m_value=m_object.m_value;
						}else{
							BoltTensionCore.tight7.m_text=m_object.m_text;
							BoltTensionCore.tight7.m_value=m_object.m_value;
						}
					}
					if(m_object.m_name.compareTo("Bolt Load")==0){
						if(bb_vb.g_conv.compareTo("METRIC")==0){
							BoltTensionCore.tight3.m_text=m_object.m_text;
							BoltTensionCore.tight3.m_value=m_object.m_value;
						}else{
							BoltTensionCore.tight4.m_text=m_object.m_text;
							BoltTensionCore.tight4.m_value=m_object.m_value;
						}
					}
					c_page5.m_Refresh();
				}else{
					m_object.m_text=m_typed;
					m_object.m_value=bb_vb.g_getfloat(m_typed);
					m_object.finished=true;
					if(m_object.m_name.compareTo("mwp")==0){
						// Copies the text of the global g_mwp entry, not of m_object.
						BoltTensionCore.specialMwp=BoltTensionCore.g_mwp.m_text;
					}
					if(m_object.m_name.compareTo("hpa")==0){
						BoltTensionCore.specialHpa=BoltTensionCore.g_hpa.m_text;
					}
				}
				p_turnoff();
				// Resetting the touch state after closing stops the same touch from being handled
				// again by whatever is drawn beneath.
				BoltTensionCore.g_oTouch.p_Reset();
				return "";
			}
			if(BoltTensionCore.noButton3.p_oUpdate2(true)!=0){
				// Cancel puts back the text saved by p_turnon and re-derives the value from it.
				m_object.m_text=m_old;
				m_object.m_value=bb_vb.g_getfloat(m_old);
				BoltTensionCore.g_oTouch.p_Reset();
				p_turnoff();
				return "";
			}
			// Drains every character queued this frame; g_GetChar returns 0 when none remain.
			for(;;){
				int t_char=bb_input.g_GetChar();
				if(t_char==0){
					break;
				}
				if(t_char>=32){
					// In number mode only '0'-'9' (48-57) and '.' (46) pass; other printable
					// characters are dropped.
					if(m_numbersonly && ((t_char>57 || t_char<48) && t_char!=46)){
						continue;
					}
					if(m_numbersonly && t_char==46){
						// Allows at most one decimal point and never grows m_typed past m_max
						// characters.
						if(m_typed.indexOf(".",0)==-1 && m_typed.length()<m_max){
							m_typed=m_typed+String.valueOf((char)(t_char));
							m_object.m_text=m_typed;
						}
					}else{
						if(m_typed.length()<m_max){
							m_typed=m_typed+String.valueOf((char)(t_char));
							m_object.m_text=m_typed;
						}
					}
				}else{
					int t_key=t_char;
					if(t_key==8){
						m_typed=bb_std_lang.slice(m_typed,0,-1);
						m_object.m_text=m_typed;
					}else if(t_key==27){
						p_turnoff();
						return "";
					}
				}
			}
			if(BoltTensionCore.g_oTouch.p_oIsDown()!=0 || BoltTensionCore.g_oTouch.p_oIsUp()!=0){
				// On-screen keypad: 3x4 grid, keys 1-9 are digits, 10 is '.', 11 is '0', 12 is backspace
				boolean t_ex=false;
				BoltTensionCore.keysDown.m_visible=0;
				int t_cell=1;
				// Cells are 100x100 from (m_x,m_y), and t_cell numbers them row by row. A release
				// types the key. A press only moves the highlight to that cell.
				for(int t_gy=m_y;t_gy<=m_y+300;t_gy+=100){
					for(int t_gx=m_x;t_gx<=m_x+200;t_gx+=100){
						// The touch is tested as a 4x4 box centred on the last point, so a touch
						// on a shared border hits the earlier cell first because of the break
						// below.
						if(c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),4,4,t_gx,t_gy,100,100)!=0){
							if(BoltTensionCore.g_oTouch.p_oIsUp()!=0){
								if(t_cell==12){
									m_typed=bb_std_lang.slice(m_typed,0,-1);
								}else{
									if(t_cell==10){
										if(m_typed.indexOf(".",0)==-1 && m_typed.length()<m_max){
											m_typed=m_typed+".";
										}
									}else{
										if(t_cell==11){
											// Cell 11 becomes character 48 ('0'), and cells 1-9
											// become 49-57, so cell 7 types '7'.
											t_cell=48;
										}else{
											t_cell+=48;
										}
										if(m_typed.length()<m_max){
											m_typed=m_typed+String.valueOf((char)(t_cell));
										}
									}
								}
								m_object.m_text=m_typed;
							}else{
								// A press shows the pressed-key image at the touched cell, using
								// the cell number as the frame.
								BoltTensionCore.keysDown.m_visible=1;
								BoltTensionCore.keysDown.p_oSetCurrentFrame(t_cell);
								BoltTensionCore.keysDown.p__calculateFrameOffsets();
								t_ex=true;
								BoltTensionCore.keysDown.m_x=t_gx;
								BoltTensionCore.keysDown.m_y=t_gy;
							}
							break;
						}
						t_cell+=1;
					}
					// Only a press sets t_ex, which leaves both loops.
					if(t_ex){
						break;
					}
				}
			}
			return m_typed;
		}
		return m_typed;
	}
	public final int p_oDraw(){
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		// White backing panel, 540 wide, starting 80 px above the current slide position.
		bb_graphics.g_DrawRect(0.0f,m_slidey-80.0f,540.0f,560.0f);
		BoltTensionCore.keysUp.p_oDrawat(m_x,(int)(m_slidey));
		if(BoltTensionCore.g_oTouch.p_oIsDown()!=0){
			BoltTensionCore.keysDown.p_oDraw();
		}
		// Yes and no are drawn only once the slide has reached m_y.
		if(m_slidey==(float)(m_y)){
			BoltTensionCore.yesButton3.p_oDraw();
			BoltTensionCore.noButton3.p_oDraw();
		}
		return 0;
	}
	public final int p_turnon(TextEntryType t_who){
		m_object=t_who;
		m_enabled=1;
		// Number mode follows the entry's own m_number flag.
		m_numbersonly=(t_who.m_number);
		m_slidey=BoltTensionCore.g_sh+100;
		m_old=m_object.m_text;
		// The entry starts empty while editing; m_old keeps the previous text for cancel.
		m_object.m_text="";
		m_typed="";
		return 0;
	}
}
