/*
 * Pages live in BoltTensionCore.g_pages, and the static m_Update, m_Draw and m_DrawTitles drive
 * pages 1 to 9. p_SetMove places a page at its start edge and sets a status that p_oUpdate steps
 * by moveSpeed until the page lands. While a swipe is dragged, m_Update places the current and
 * next page straight from the touch instead. p_oSetup, p_oUpdateMe and p_oDrawMe are empty,
 * non-final hooks for page content.
 */
package dorratix.net.tentec;

/**
 * Page that slides horizontally. m_x of 0 is on screen and ±g_sw is fully off.
 */
class PageType extends Object{
	int m_x=0;
	/**
	 * 0 at rest; 1 to 4 are set by p_SetMove and stepped in p_oUpdate.
	 */
	int m_status=0;
	/**
	 * True from p_SetMove until the slide lands. A moving page is updated and drawn even while
	 * fully off screen.
	 */
	boolean m_moving=false;
	boolean m_complete=false;
	String m_pagetitle="";
	/**
	 * Recomputed from m_x on each draw.
	 */
	float m_alpha=0.0f;
	int m_pagenum=0;
	int m_id=0;
	public final PageType m_Pagetype_new(){
		return this;
	}
	public int p_oSetup(){
		return 0;
	}
	public int p_oUpdateMe(){
		return 0;
	}
	/**
	 * Status 1 slides off left, 2 off right, 3 in from the left and 4 in from the right. Each
	 * snaps to its end and clears m_moving.
	 */
	public final int p_oUpdate(){
		if(!BoltTensionCore.g_dragging){
			if(BoltTensionCore.g_showmenu!=0){
				p_oUpdateMe();
			}
			if(m_status==1){
				// Example: g_sw 480 and moveSpeed 50 reach -500 on the tenth update, which is
				// snapped to -480.
				m_x-=BoltTensionCore.moveSpeed;
				if(m_x<=-BoltTensionCore.g_sw){
					m_x=-BoltTensionCore.g_sw;
					m_status=0;
					m_moving=false;
				}
			}
			if(m_status==2){
				m_x+=BoltTensionCore.moveSpeed;
				if(m_x>=BoltTensionCore.g_sw){
					m_x=BoltTensionCore.g_sw;
					m_status=0;
					m_moving=false;
				}
			}
			if(m_status==3){
				m_x+=BoltTensionCore.moveSpeed;
				if(m_x>=0){
					m_x=0;
					m_status=0;
					m_moving=false;
				}
			}
			if(m_status==4){
				m_x-=BoltTensionCore.moveSpeed;
				if(m_x<=0){
					m_x=0;
					m_status=0;
					m_moving=false;
				}
			}
			if(m_moving){
				// m_Update clears this shared flag first, so after the page loop it tells whether
				// any slide is still running.
				BoltTensionCore.g_pagesanimated=true;
			}
			// Only visible or moving pages get input. The multi-flange overlay takes over while
			// active, and a back press closes it.
			if((m_x>-BoltTensionCore.g_sw && m_x<BoltTensionCore.g_sw) || m_moving){
				if(BoltTensionCore.g_multiactive){
					BoltTensionCore.g_flange_multi.p_oUpdate();
					// g_flange_multi2 is skipped on the update where back is pressed.
					if(BoltTensionCore.g_checkForBackPressed()==0){
						BoltTensionCore.g_flange_multi2.p_oUpdate();
					}
					if(BoltTensionCore.g_checkForBackPressed()!=0){
						BoltTensionCore.g_multiactive=false;
						bb_vb.g_setslide(1);
					}
				}else{
					p_oUpdateMe();
				}
			}
		}
		return 0;
	}
	public static int m_Update(){
		BoltTensionCore.g_pagesanimated=false;
		BoltTensionCore.menuTab.m_x=(int)(BoltTensionCore.g_settingsbox.m_x);
		// While dragging, the current and next page follow the finger one screen width apart. The
		// clamp stops them passing the edge. Page 0 is never dragged.
		if(BoltTensionCore.g_dragging && BoltTensionCore.g_thispage>0){
			int t_touchx=BoltTensionCore.g_oTouch.p_oGetLastX();
			if(BoltTensionCore.g_swipedir==1){
				if(t_touchx<=0){
					t_touchx=0;
				}
				// Example: g_sw 480, direction 1, touch at 300: this page sits at -180 and the
				// next page at 300.
				BoltTensionCore.g_pages[BoltTensionCore.g_thispage].m_x=t_touchx-BoltTensionCore.g_sw;
				BoltTensionCore.g_pages[BoltTensionCore.g_nextpage].m_x=t_touchx;
			}else{
				if(t_touchx>=BoltTensionCore.g_sw){
					t_touchx=BoltTensionCore.g_sw;
				}
				BoltTensionCore.g_pages[BoltTensionCore.g_thispage].m_x=t_touchx;
				BoltTensionCore.g_pages[BoltTensionCore.g_nextpage].m_x=t_touchx-BoltTensionCore.g_sw;
			}
		}
		if(!BoltTensionCore.g_dragging){
			if(BoltTensionCore.g_showmenu!=0){
				// While the menu is shown only the menu tab updates, so pages neither slide nor
				// take input.
				BoltTensionCore.menuTab.p_oUpdateMe();
			}else{
				// Only pages 1 to 9 are updated. Index 0 is skipped.
				for(int t_t=1;t_t<=9;t_t=t_t+1){
					BoltTensionCore.g_pages[t_t].p_oUpdate();
				}
			}
		}
		return 0;
	}
	/**
	 * Directions must match exactly; any other string leaves the page unchanged.
	 */
	public final int p_SetMove(String t_dir){
		if(t_dir.compareTo("OFFLEFT")==0){
			// Each direction first jumps to its start position, so a slide already under way
			// restarts from its edge.
			m_x=0;
			m_status=1;
			m_moving=true;
		}
		if(t_dir.compareTo("ONLEFT")==0){
			m_x=-BoltTensionCore.g_sw;
			m_status=3;
			m_moving=true;
		}
		if(t_dir.compareTo("OFFRIGHT")==0){
			m_x=0;
			m_status=2;
			m_moving=true;
		}
		if(t_dir.compareTo("ONRIGHT")==0){
			m_x=BoltTensionCore.g_sw;
			m_status=4;
			m_moving=true;
		}
		return 0;
	}
	public int p_oDrawMe(){
		// The base page draws nothing and clears its title, so p_oTitle draws an empty string for
		// it.
		m_pagetitle="";
		return 0;
	}
	public final int p_oDraw(){
		if((m_x>-BoltTensionCore.g_sw && m_x<BoltTensionCore.g_sw) || m_moving){
			bb_graphics.g_PushMatrix();
			// Alpha fades with the offset, so m_x = g_sw/2 gives 0.5. A negative result is clamped
			// to 0.
			float t_dis=(float)(BoltTensionCore.g_sw-bb_math.g_Abs(m_x)*1);
			m_alpha=t_dis/(float)(BoltTensionCore.g_sw);
			if(m_alpha>0.0f){
				bb_graphics.g_SetAlpha(m_alpha);
			}else{
				bb_graphics.g_SetAlpha(0.0f);
			}
			bb_graphics.g_Translate((float)(m_x),0.0f);
			p_oDrawMe();
			bb_graphics.g_PopMatrix();
		}
		return 0;
	}
	public static int m_Draw(){
		for(int t_t=1;t_t<=9;t_t=t_t+1){
			// Pages draw in index order, so a higher page covers a lower one where they overlap
			// during a slide.
			BoltTensionCore.g_pages[t_t].p_oDraw();
		}
		return 0;
	}
	public final int p_oTitle(){
		if((m_x>-BoltTensionCore.g_sw && m_x<BoltTensionCore.g_sw) || m_moving){
			bb_graphics.g_PushMatrix();
			float t_dis=(float)(BoltTensionCore.g_sw-bb_math.g_Abs(m_x)*1);
			m_alpha=t_dis/(float)(BoltTensionCore.g_sw);
			if(m_alpha>0.0f){
				bb_graphics.g_SetAlpha(m_alpha);
			}else{
				bb_graphics.g_SetAlpha(0.0f);
			}
			bb_graphics.g_Translate((float)(m_x),0.0f);
			BoltTensionCore.gameFont24.p_DrawText3(m_pagetitle,BoltTensionCore.g_sw/2,10.0f,2);
			bb_graphics.g_PopMatrix();
		}
		return 0;
	}
	public static int m_DrawTitles(){
		for(int t_t=1;t_t<=9;t_t=t_t+1){
			BoltTensionCore.g_pages[t_t].p_oTitle();
		}
		return 0;
	}
}
