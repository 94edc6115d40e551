/*
 * Sprite button that flips m_v between 0 and 1 on each accepted tap and draws sprite frame m_v+1,
 * so the image shows the state. Taps are accepted only on touch release, with no active combo, the
 * keyboard off and the 100 ms lockout over. Hits are tested at m_newx, which the factory sets
 * equal to m_x, while drawing uses m_x.
 */
package dorratix.net.tentec;

class c_ohighbutton {
	int m_x=0;
	int m_newx=0;
	int m_y=0;
	Sprite m_sprite=null;
	float m_sx=1;
	float m_sy=1;
	float m_width = 0;
	float m_height = 0;
	int m_v=0;
	int m_lastpush=0;
	
	public final c_ohighbutton m_ohighbutton_new() {
		return this;
	}
	
	public static  c_ohighbutton m_ocreate(int t_xx,int t_yy,Sprite t_spr,float t_sx, float t_sy){
		c_ohighbutton t_button=new c_ohighbutton().m_ohighbutton_new();
		t_button.m_x=t_xx;t_button.m_newx=t_xx;t_button.m_y=t_yy;
		t_button.m_sprite=t_spr;
		t_button.m_sx=t_sx;t_button.m_sy=t_sy;
		// Hit size comes from the sprite's frame size and is not multiplied by m_sx or m_sy.
		t_button.m_width = t_spr.m_spriteImage.m_frameWidth;
		t_button.m_height = t_spr.m_spriteImage.m_frameHeight;
		return t_button;
	}
	
	public final int p_oDraw() {
		// The frame offsets are recalculated after changing the frame, before drawing.
		m_sprite.m_currentFrame=m_v+1;
		m_sprite.p__calculateFrameOffsets();
		m_sprite.p_oDrawSprite(m_x,m_y,m_sx,m_sy,0);
		return 0;
	}
	
	
	public final int p_oUpdate() {
		int result = 0;
		if(BoltTensionCore.g_activecombo != null){
			result = 0;
		}else	if((BoltTensionCore.g_keyb.m_enabled==0) && (m_lastpush<c_OVINE.m_oMillisecs())){

			if(BoltTensionCore.g_oTouch.p_oIsUp()!=0){
				// Tests an 8 by 8 box at the last touch point against the button's rectangle.
				if(c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),8,8,m_newx,m_y,(int)m_width,(int)m_height)!=0){
					m_lastpush=c_OVINE.m_oMillisecs()+100;
					BoltTensionCore.g_oTouch.p_Reset();
					if(m_v==1){
						m_v=0;	
					}else{
						m_v=1;
					}
					return 1;
				}
			}
		}
		return 0;
	}
}
