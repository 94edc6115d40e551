/*
 * A tappable button drawn from a sprite. p_oUpdate2 tests the last touch against the button's
 * rectangle and returns 1 on a release over it. p_oDraw picks the pressed or normal frame from the
 * m_pdown value that the last update left. A 100 ms lockout after each press stops repeats.
 */
package dorratix.net.tentec;

class Button {
	int m_x=0;
	int m_y=0;
	Sprite m_sprite = null;
	int m_width = 0;
	int m_height = 0;
	int m_lastpush=0;
	int m_pdown=0;
	
	public final Button m_obutton_new() {
		return this;
	}

	/**
	 * Width and height come from the sprite's frame size, so the hit box is one frame and the
	 * sprite's scale is not applied.
	 */
	public static  Button m_ocreate(int t_xx,int t_yy,Sprite t_spr){
		Button t_button=new Button().m_obutton_new();
		t_button.m_x=t_xx;t_button.m_y=t_yy;
		t_button.m_sprite=t_spr;
		t_button.m_width = t_spr.m_spriteImage.m_frameWidth;
		t_button.m_height = t_spr.m_spriteImage.m_frameHeight;

		return t_button;
	}
	
	/**
	 * t_alwayscheck skips the combo and keyboard checks, but the 100 ms lockout still applies.
	 */
	public final int p_oUpdate2(boolean t_alwayscheck) {
		if((t_alwayscheck==false) && (BoltTensionCore.g_activecombo!=null)){return 0;}
		if((BoltTensionCore.g_keyb.m_enabled!=0) && (t_alwayscheck==false)) return 0;
		if(m_lastpush>= c_OVINE.m_oMillisecs()){return 0;}
		// m_pdown is recalculated on every call. It is 1 only while the touch is held over the
		// button.
		m_pdown=0;		
		if(BoltTensionCore.g_oTouch.p_oIsUp()!=0){
			// The touch is tested as a 16x16 box at the last touch position, so a tap just outside
			// the edge can still count.
			if(c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),16,16,m_x,m_y,m_width,m_height) !=0){
				m_lastpush=c_OVINE.m_oMillisecs()+100;
				BoltTensionCore.g_oTouch.p_Reset();
				return 1;
			}
		}else if(BoltTensionCore.g_oTouch.p_oIsDown()!=0){
			if(c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),16,16,m_x,m_y,m_width,m_height) !=0){
				m_pdown=1;
			}
		}
		return 0;
	}
	
	/**
	 * Frame 2 is drawn while pressed, frame 1 otherwise.
	 */
	public final int p_oDraw() {
		if(m_pdown!=0){
			m_sprite.p_oSetCurrentFrame(2);
			m_sprite.p__calculateFrameOffsets();
		}else{
			m_sprite.p_oSetCurrentFrame(1);
			m_sprite.p__calculateFrameOffsets();
		}
		m_sprite.p_oDrawat(m_x,m_y);
		
		return 0;		
	}

}
