/*
 * A tappable sprite at a fixed screen position. create builds it with the sprite's frame size as
 * its hit box. update is polled to report a tap, and draw paints the sprite, plus a tinted overlay
 * while the button is selected. update and draw share selected: a tap sets it, and the next update
 * that runs with the button visible and no combo open clears it again, unless ribbon is set.
 */
package dorratix.net.tentec;

class SpriteButton {
	
	int m_x=0;
	int m_y=0;
	Sprite m_sprite=null;
	float m_sx=1;
	float m_sy=1;
	float m_width = 0;
	float m_height = 0;
	/**
	 * Nonzero from the tap that update reports until a later update clears it; draw reads it to
	 * add the overlay.
	 */
	int selected = 0;
	boolean visible = true;
	/**
	 * Millisecond time before which taps are ignored; 0 lets the first tap through at once.
	 */
	int m_lastpush=0;
	/**
	 * When true, a tapped button stays selected, because update never clears it.
	 */
	boolean ribbon = false;
	int status=-1;
	
	public final SpriteButton m_ospritebutton_new() {
		return this;
	}


	public final int p_setbox(float t_scalex, float t_scaley) {
		return 0;
	}


	public static  SpriteButton create(int t_xx,int t_yy,Sprite t_spr,float t_sx, float t_sy){
		SpriteButton t_button=new SpriteButton().m_ospritebutton_new();
		t_button.m_x=t_xx;t_button.m_y=t_yy;
		t_button.m_sprite=t_spr;
		t_button.m_sx=t_sx;t_button.m_sy=t_sy;
		// The hit box is the unscaled frame size, so m_sx and m_sy scale the drawing but not the
		// touch area.
		t_button.m_width = t_spr.m_spriteImage.m_frameWidth;
		t_button.m_height = t_spr.m_spriteImage.m_frameHeight;
		t_button.p_setbox(1, 1);
		return t_button;
	}

	/**
	 * Hidden buttons ignore touch. A tap returns 1 once and sets selected. Otherwise it behaves
	 * like c_oareabutton.
	 */
	public final int update() {
		int result = 0;
		// While any combo is open, every button ignores taps and keeps its selected state as it
		// is.
		if(BoltTensionCore.g_activecombo != null){
			result = 0;
		}else	if(visible){

			if(selected == 0){
					if((BoltTensionCore.g_keyb.m_enabled==0) && (m_lastpush<c_OVINE.m_oMillisecs())){

					if(BoltTensionCore.g_oTouch.p_oIsUp()!=0){
						// An 8x8 box at the last touch point must overlap the button's box; a
						// touch just outside the edge can still count.
						if(c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),8,8,m_x,m_y,(int)m_width,(int)m_height)!=0){
							// For 100 ms after this tap, the button ignores further taps, and the
							// touch is reset once it has been consumed.
							m_lastpush=c_OVINE.m_oMillisecs()+100;
							BoltTensionCore.g_oTouch.p_Reset();
							selected = 1;
							return 1;
						}
					}
				}
			}else{
				if(ribbon == false){
					selected = 0;
				}
			}
		}
		return result;
	}

	public final int draw() {
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		m_sprite.p_oDrawSprite(m_x,m_y,m_sx,m_sy,0);	
		// The highlight is drawn only when the current alpha is above 0.80, at alpha minus 0.80.
		// Example: alpha 1.0 gives an overlay at 0.2. It uses the unscaled frame size.
		if(selected!=0){
			float t_alpha = bb_graphics.g_GetAlpha();
			if(((t_alpha-0.80f)>0)){
				bb_graphics.g_SetColor(0.0f,155.0f,193.0f);
				bb_graphics.g_SetAlpha(t_alpha-0.80f);
				bb_graphics.g_DrawRect(m_x,m_y,m_sprite.m_spriteImage.m_frameWidth,m_sprite.m_spriteImage.m_frameHeight);
				// Alpha and white colour are restored so that later drawing is unaffected.
				bb_graphics.g_SetAlpha(t_alpha);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
		}
		return 0;
	}
	
}
