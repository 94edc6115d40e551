/*
 * Implements a touch-driven scrolling picker that shows a list of strings in rows and lets the
 * user select one. m_adjy is the vertical scroll offset of the list and m_tp is its scroll
 * momentum. The offset is bounded below by m_mMax and above by the 3.5-row rest position.
 * p_turnon2 prepares the bounds and opens the picker, p_oUpdate reads the shared touch state each
 * frame to scroll, select or close, and p_oDraw renders the visible rows. The name "1" gives a
 * full-screen dimmed variant, and "2" gives a dialog with yes and no buttons.
 */
package dorratix.net.tentec;

class c_comboboxflange
{
	int m_enabled;
	float m_tp;
	int m_adjy;
	int m_mMax;
	boolean m_firstin;
	int m_lastpush;
	int m_thisx;
	int m_thisx2;
	int m_topline;
	String[] m_selection;
	int m_ListIndex;
	String m_text;
	String m_name;
	boolean m_single;
	int m_x;
	int m_y;
	int m_width;
	int m_height;
	String m_label;
	public c_comboboxflange()
	{
		m_enabled = 0;
		m_tp = 0.0f;
		m_adjy = 0;
		m_mMax = 0;
		m_firstin = true;
		m_lastpush = 0;
		m_thisx = 200;
		m_thisx2 = 400;
		m_topline = 0;
		m_selection = bb_std_lang.emptyStringArray;
		m_ListIndex = -1;
		m_text = "";
		m_name = "";
		m_single = false;
		m_x = 0;
		m_y = 0;
		m_width = 100;
		m_height = 27;
		m_label = "combo";
	}
	public final int p_Off()
	{
		// Closing also clears the shared flags in BoltTensionCore that mark a combo as active.
		m_tp = 0.0f;
		m_adjy = 0;
		m_enabled = 0;
		m_firstin = false;
		BoltTensionCore.g_multiactive = false;
		BoltTensionCore.g_comboactive = 0;
		return 0;
	}
	public final int p_clear()
	{
		// The list and the selection are cleared together, so m_ListIndex is left at -1 rather
		// than pointing into an empty list.
		m_selection = bb_std_lang.resize(m_selection,0);
		m_ListIndex = -1;
		m_text = "";
		return 0;
	}
	public final int p_additem(String r_lstItem)
	{
		// Each add reallocates the array one slot longer and puts the item last.
		m_selection = bb_std_lang.resize(m_selection,bb_std_lang.length(m_selection)+1);
		m_selection[bb_std_lang.length(m_selection)-1] = r_lstItem;
		return 0;
	}
	public final int p_setitem(int r_num)
	{
		// An out-of-range index clears the text and sets the index to -1.
		if(r_num>=0 && r_num<bb_std_lang.length(m_selection)){
			m_text = m_selection[r_num];
			m_ListIndex = r_num;
		}else{
			m_text = "";
			m_ListIndex = -1;
		}
		return 0;
	}
	public final int p_setview()
	{
		// The rest position is 3.5 rows (g_rowheight*3 + g_rowheight/2), shifted up one row per index of the
		// current text. With g_rowheight 40 and index 2: 140-80 = 60.
		m_adjy = BoltTensionCore.g_rowheight*3+BoltTensionCore.g_rowheight/2;
		for(int t_t=0;t_t<=bb_std_lang.length(m_selection)-1;t_t=t_t+1){
			if(m_text.compareTo(m_selection[t_t])==0){
				m_adjy-=BoltTensionCore.g_rowheight*t_t;
				break;
			}
		}
		return 0;
	}
	public final int p_makesearch()
	{
		m_firstin = true;
		// Lowest allowed offset, which puts the last item at the rest position. With g_rowheight 40 and 5
		// items: 140-160 = -20.
		m_mMax = BoltTensionCore.g_rowheight*3+BoltTensionCore.g_rowheight/2-(bb_std_lang.length(m_selection)-1)*BoltTensionCore.g_rowheight;
		return 0;
	}
	public final int p_oUpdate()
	{
		float t_dd = 0;
		int t_cl = 0;
		int t_res = 0;
		// Returns 1 when this frame closed the picker or made a selection by tap or button,
		// otherwise 0.
		if(m_enabled!=0){
			if(m_tp!=0.0f){
				// Momentum decays by a factor of 0.8 per frame, is applied to the offset, and is
				// stopped at either bound. Once it falls below 1 it is zeroed. For example, a drag
				// of 50 coasts by 40, then 32, then 25.6, and so on.
				m_tp*=0.8f;
				m_adjy+=m_tp;
				if(m_adjy>BoltTensionCore.g_rowheight*3+BoltTensionCore.g_rowheight/2){
					m_adjy=BoltTensionCore.g_rowheight*3+BoltTensionCore.g_rowheight/2;
					m_tp=0.0f;
				}
				if(m_adjy<=m_mMax){
					m_adjy=m_mMax;
					m_tp=0.0f;
				}
			}
			if(bb_math.g_Abs2(m_tp)<1.0f){
				m_tp=0.0f;
			}
			// Input is ignored entirely while the on-screen keyboard is enabled.
			if(BoltTensionCore.g_keyb.m_enabled==0){
				// A back press, or a click outside the vertical band from 250 to 700, falls to the
				// else branch. That branch closes the picker, resets touch and sets m_lastpush 250
				// ms ahead.
				if(BoltTensionCore.g_checkForBackPressed()==0 && (BoltTensionCore.g_oTouch.p_isclick()==0 || BoltTensionCore.g_oTouch.p_oGetLastY()>=250 && BoltTensionCore.g_oTouch.p_oGetLastY()<=700)){
					if(BoltTensionCore.g_oTouch.p_oGetLastX()>m_thisx && BoltTensionCore.g_oTouch.p_oGetLastX()<m_thisx2){
						if(BoltTensionCore.g_oTouch.p_oIsUp()!=0){
							// On release inside the list columns, the row is computed from the
							// screen middle. With g_sh 800, g_rowheight 40, m_topline 256 and
							// m_adjy 100, (400+40-100-256)/40 gives row 2. That row is selected
							// and snapped, so m_adjy becomes 140-80 = 60.
							t_cl = (BoltTensionCore.g_sh/2+BoltTensionCore.g_rowheight-m_adjy-m_topline)/BoltTensionCore.g_rowheight;
							if(t_cl<bb_std_lang.length(m_selection) && t_cl>=0){
								m_adjy = BoltTensionCore.g_rowheight*3+BoltTensionCore.g_rowheight/2;
								m_adjy-=BoltTensionCore.g_rowheight*t_cl;
								m_ListIndex = t_cl;
								m_text = m_selection[m_ListIndex];
								// After each such selection, picker "1" calls g_lookup2 with the
								// text of g_flange_multi2.
								if(m_name.compareTo("1")==0){
									bb_vb.g_lookup2(BoltTensionCore.g_flange_multi2.m_text);
								}
							}
						}
					}
					if(BoltTensionCore.g_oTouch.p_oIsUp()!=0 && BoltTensionCore.g_oTouch.m_swiped==0){
						if(m_name.compareTo("2")==0){
							// For picker "2", the yes button commits the row under the middle,
							// closes this picker and g_flange_multi, and runs the new-flange
							// handlers. It then closes in any case and sets m_lastpush 450 ms
							// ahead.
							if(BoltTensionCore.yesButton.p_oUpdate2(false)!=0){
								t_cl = (BoltTensionCore.g_sh/2+BoltTensionCore.g_rowheight-m_adjy-m_topline)/BoltTensionCore.g_rowheight;
								if(t_cl<bb_std_lang.length(m_selection) && t_cl>=0){
									m_ListIndex = t_cl;
									m_text = m_selection[m_ListIndex];
									p_Off();
									BoltTensionCore.g_flange_multi.p_Off();
									bb_vb.g_newflange();
									BoltTensionCore.g_FLANGE.p_Onclick();
									BoltTensionCore.g_multiactive = false;
								}
								p_Off();
								BoltTensionCore.g_oTouch.p_Reset();
								m_lastpush = c_OVINE.m_oMillisecs()+450;
								return 1;
							}
							// The no button closes both pickers without changing the selection and
							// raises g_backpressed.
							if(BoltTensionCore.noButton.p_oUpdate2(false)!=0){
								p_Off();
								BoltTensionCore.g_flange_multi.p_Off();
								BoltTensionCore.g_oTouch.p_Reset();
								BoltTensionCore.g_multiactive = false;
								BoltTensionCore.g_backpressed = true;
								m_lastpush = c_OVINE.m_oMillisecs()+250;
								return 1;
							}
						}
						// A click within 30 pixels of the screen middle selects by the click's own
						// y rather than by the middle row.
						if(BoltTensionCore.g_oTouch.p_isclick()!=0 && BoltTensionCore.g_oTouch.p_oGetLastX()>m_thisx && BoltTensionCore.g_oTouch.p_oGetLastX()<m_thisx2 && BoltTensionCore.g_oTouch.p_oGetLastY()>BoltTensionCore.g_sh/2-30 && BoltTensionCore.g_oTouch.p_oGetLastY()<BoltTensionCore.g_sh/2+30){
							t_cl = (BoltTensionCore.g_oTouch.p_oGetLastY()-m_adjy-m_topline)/BoltTensionCore.g_rowheight;
							if(t_cl<bb_std_lang.length(m_selection) && t_cl>=0){
								m_ListIndex = t_cl;
								m_text = m_selection[m_ListIndex];
								BoltTensionCore.g_oTouch.p_Reset();
								m_lastpush = c_OVINE.m_oMillisecs()+250;
								return 1;
							}
						}
					}
					if(!m_single){
						t_dd = 0.0f;
						if(t_dd!=0.0f){
							m_adjy+=(float)(BoltTensionCore.g_rowheight*2)*t_dd;
						}
						// Dragging inside the list columns replaces the momentum with the drag
						// distance, and the drag is reset after it is read.
						if(BoltTensionCore.g_oTouch.m_down){
							if(BoltTensionCore.g_oTouch.p_oGetLastX()>m_thisx && BoltTensionCore.g_oTouch.p_oGetLastX()<m_thisx2){
								if(BoltTensionCore.g_oTouch.p_oGetDragYDistance(0)!=0){
									t_res = BoltTensionCore.g_oTouch.p_oGetDragYDistance(0);
									m_tp=(float)(t_res);
									BoltTensionCore.g_oTouch.p_resetdrag();
								}
							}
						}
					}
				}else{
					p_Off();
					BoltTensionCore.g_oTouch.p_Reset();
					m_lastpush = c_OVINE.m_oMillisecs()+250;
					return 1;
				}
			}
		}
		return 0;
	}
	public final int p_oDraw()
	{
		if(m_enabled!=0){
			// The first frame after opening positions the list on the current text, because p_On
			// sets m_adjy to 0.
			if(m_firstin){
				p_setview();
				m_firstin = false;
			}
			if(m_name.compareTo("1")==0){
				// Picker "1" dims the whole screen with 80 percent black before drawing its
				// backdrop.
				bb_graphics.g_SetAlpha(0.8f);
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				bb_graphics.g_DrawRect(0.0f,0.0f,(float)(BoltTensionCore.g_sw),(float)(BoltTensionCore.g_sh));
				bb_graphics.g_PushMatrix();
				bb_graphics.g_SetAlpha(1.0f);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_PopMatrix();
				BoltTensionCore.g_gfx_comboback.p_oDrawat(BoltTensionCore.g_sw/2-273,BoltTensionCore.g_sh/2-221);
			}
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			for(int t_t=0;t_t<=bb_std_lang.length(m_selection)-1;t_t=t_t+1){
				int t_dist = m_topline+BoltTensionCore.g_rowheight*t_t+m_adjy;
				// Rows are drawn only from m_topline down to one row above g_sh/2+221. The loop
				// stops at the first row that starts below that limit.
				if(t_dist>BoltTensionCore.g_sh/2+221-BoltTensionCore.g_rowheight){
					break;
				}
				if(t_dist>=m_topline){
					// Picker "2" draws text in the left column with alignment 0; the others use
					// the right column with alignment 3.
					if(m_name.compareTo("2")==0){
						BoltTensionCore.gameFont24.p_DrawText3(m_selection[t_t],m_thisx,t_dist,0);
					}else{
						BoltTensionCore.gameFont24.p_DrawText3(m_selection[t_t],m_thisx2,t_dist,3);
					}
				}
			}
			// Picker "2" then draws its frame, the "Flange" title and the buttons over the rows.
			if(m_name.compareTo("2")==0){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				BoltTensionCore.g_gfx_comboback2.p_oDrawat(BoltTensionCore.g_sw/2-270,BoltTensionCore.g_sh/2-100-42);
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				BoltTensionCore.gameFont24.p_DrawText3("Flange",BoltTensionCore.g_sw/2,BoltTensionCore.g_sh/2-205,2);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				BoltTensionCore.yesButton.p_oDraw();
				BoltTensionCore.noButton.p_oDraw();
			}
		}
		return 0;
	}
	public final int p_settext(String r_lstItem)
	{
		// Unlike p_setitem, an item that is not in the list leaves the current selection
		// untouched.
		for(int t_t=0;t_t<=bb_std_lang.length(m_selection)-1;t_t=t_t+1){
			if(r_lstItem.compareTo(m_selection[t_t])==0){
				m_ListIndex = t_t;
				m_text = r_lstItem;
				break;
			}
		}
		return 0;
	}
	public final int p_On()
	{
		m_firstin = true;
		m_tp = 0.0f;
		m_adjy = 0;
		m_enabled = 1;
		BoltTensionCore.g_comboactive = 1;
		BoltTensionCore.g_oTouch.p_Reset();
		return 0;
	}
	public final int p_turnon2()
	{
		// p_makesearch runs before p_On so m_mMax matches the current list length when the picker
		// opens. p_On then resets the offset and the momentum.
		m_lastpush = c_OVINE.m_oMillisecs()+250;
		BoltTensionCore.g_oTouch.p_Reset();
		p_makesearch();
		p_On();
		return 0;
	}
	public final c_comboboxflange m_comboboxflange_new()
	{
		return this;
	}
	public static c_comboboxflange m_ocreate(String r_label,int r_x,int r_y,int r_w,int r_h,String r_name)
	{
		c_comboboxflange t_temp=(new c_comboboxflange()).m_comboboxflange_new();
		t_temp.m_x=r_x;
		t_temp.m_y=r_y;
		t_temp.m_width=r_w;
		// Height is always 23, and the top line sits 144 pixels above the screen middle.
		t_temp.m_height=23;
		t_temp.m_text="";
		t_temp.m_label=r_label;
		t_temp.m_name=r_name;
		t_temp.m_topline=BoltTensionCore.g_sh/2-144;
		return t_temp;
	}
}
