/*
 * Invisible rectangular hit area, drawn as a box through bb_gui. p_oUpdate returns 1 on a touch
 * release whose last point overlaps the rectangle, unless a combo is active, the keyboard is
 * enabled or the 100 ms lockout is running.
 */
package dorratix.net.tentec;

class c_oareabutton {
	
	int m_x=0;
	int m_y=0;
	float m_sx=1;
	float m_sy=1;
	float m_width = 0;
	float m_height = 0;
	int m_selected = 0;
	int m_lastpush=0;
	boolean m_ribbon = false;
	int m_v=0;
	
	public final c_oareabutton m_oareabutton_new() {
		return this;
	}
	
	public static  c_oareabutton m_ocreate(int t_xx,int t_yy,float t_sx, float t_sy){
		c_oareabutton t_button=new c_oareabutton().m_oareabutton_new();
		t_button.m_x=t_xx;t_button.m_y=t_yy;
		t_button.m_sx=t_sx;t_button.m_sy=t_sy;
		t_button.m_width = t_sx;
		t_button.m_height = t_sy;
		return t_button;
	}

	public final int p_oDraw() {
		bb_gui.g_drawbox(m_x, m_y, (int)m_width, (int)m_height);
		return 0;
	}
	
	
	public final int p_oUpdate() {
		int result = 0;
		if(BoltTensionCore.g_activecombo != null){
			result = 0;
		}else{
			
			// A tap sets m_selected. On the next update a non-ribbon button clears it, so it stays
			// set for one update, while a ribbon button keeps it.
			if(m_selected == 0){
				if((BoltTensionCore.g_keyb.m_enabled==0) && (m_lastpush<c_OVINE.m_oMillisecs())){
					
					if(BoltTensionCore.g_oTouch.p_oIsUp()!=0){
						// Tests an 8 by 8 box at the last touch point against the button's
						// rectangle.
						if(c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),8,8,m_x,m_y,(int)m_width,(int)m_height)!=0){
							// Blocks this button from firing again for 100 ms.
							m_lastpush=c_OVINE.m_oMillisecs()+100;
							BoltTensionCore.g_oTouch.p_Reset();
							m_selected = 1;
							return 1;
						}
					}
				}
			}else{
				if(m_ribbon == false){
					m_selected = 0;
				}
			}
		}
		return result;
	}
	
	
	
}
