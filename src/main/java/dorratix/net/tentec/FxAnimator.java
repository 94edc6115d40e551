/*
 * g_oFX_MoveTo queues a move record in g_ovineFX. Each g_oUpdateFX call places the record's sprite
 * between its start and target through g_oEase, and the record removes itself once its duration
 * has passed. The fade is separate state. g_oSetUpScreenFade picks rate and colour,
 * g_oScreenFadeIn sets the direction, g_oUpdateScreenFade steps alpha and g_oDrawScreenFade paints
 * the overlay, so the draw belongs after the scene it covers.
 */
package dorratix.net.tentec;

/**
 * The effects module: timed moves of sprites (c_tSC_FX records in g_ovineFX) and a full-screen
 * fade. Times are milliseconds on the frame clock c_OVINE.m_oMillisecs, which MyApp.update
 * refreshes at the start of every frame. bbInit sets the starting values.
 */
class FxAnimator{
	static c_List3 g_ovineFX;
	/**
	 * 1 fades in (alpha falls to 0, the scene shows), -1 fades out (alpha rises to 1, the fade
	 * colour covers the scene). bbInit starts at 1 with alpha 0: nothing covers the screen.
	 */
	static int g_screenFadeDirection;
	/**
	 * Fade alpha, held in 0..1 by g_oUpdateScreenFade.
	 */
	static float g_screenFadeAlpha;
	/**
	 * Alpha change per g_oUpdateScreenFade call; at 0.05 a full fade takes 20 calls.
	 */
	static float g_screenFadeRate;
	/**
	 * The clock at the last g_oUpdateFX and the time since the one before it.
	 */
	static int g_scNow;
	static int g_scDif;
	/**
	 * The number of effects queued and not yet finished; above 0 while something is moving.
	 */
	static int g_fxCounter;
	/**
	 * Fade colour channels, passed to SetColor on the 0..255 scale used to restore white.
	 */
	static int g_screenFadeR;
	static int g_screenFadeG;
	static int g_screenFadeB;
	/**
	 * Eased progress for t in 0..1: 1 ease in, 2 ease out, 3 ease in and out (quadratic),
	 * 4 strong ease out (cubic), anything else linear.
	 */
	static public float g_oEase(int t_ease,float t_t){
		// With t 0.5, case 1 gives 0.25, case 2 gives 0.75, case 3 gives 0.5 and case 4 gives
		// 0.875.
		if(t_ease==1){
			return t_t*t_t;
		}
		if(t_ease==2){
			return t_t*(2.0f-t_t);
		}
		if(t_ease==3){
			return t_t<0.5f ? 2.0f*t_t*t_t : 1.0f-2.0f*(1.0f-t_t)*(1.0f-t_t);
		}
		if(t_ease==4){
			return 1.0f-(1.0f-t_t)*(1.0f-t_t)*(1.0f-t_t);
		}
		return t_t;
	}
	static public int g_oRemoveFX(c_tSC_FX t_fx){
		// The record keeps its own list node, so removal needs no search, and the counter drops
		// with it.
		t_fx.node.p_Remove();
		g_fxCounter-=1;
		return 0;
	}
	/**
	 * Queues a move of t_obj from where it is now to t_x,t_y over t_time ms with ease t_ease
	 * (see g_oEase). A move already queued for the same sprite is dropped, so the newest target
	 * wins. The last four arguments are kept in f..i; the callers always pass -1,0,0,0 and nothing
	 * reads them.
	 */
	static public int g_oFX_MoveTo(Sprite t_obj,float t_x,float t_y,int t_time,int t_ease,int t_f,int t_g,int t_h,int t_i){
		// The new move starts from wherever the cancelled one had left the sprite, because the
		// start is read from the sprite below.
		c_Enumerator2 t_=g_ovineFX.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSC_FX t_old=t_.p_NextObject();
			if(t_old.sprite==t_obj && t_old.type==1){
				g_oRemoveFX(t_old);
			}
		}
		c_tSC_FX t_fx=(new c_tSC_FX()).init();
		t_fx.sprite=t_obj;
		t_fx.name="MoveTo";
		t_fx.type=1;
		// Start and end are captured now; a position set on the sprite by other code is
		// overwritten on the next update.
		t_fx.startTime=c_OVINE.m_oMillisecs();
		t_fx.duration=t_time;
		t_fx.a=t_obj.m_x;
		t_fx.b=t_obj.m_y;
		t_fx.c=t_x;
		t_fx.d=t_y;
		t_fx.e=(float)t_ease;
		t_fx.f=(float)t_f;
		t_fx.g=(float)t_g;
		t_fx.h=(float)t_h;
		t_fx.i=(float)t_i;
		t_fx.node=g_ovineFX.p_AddLast3(t_fx);
		g_fxCounter+=1;
		return 0;
	}
	/**
	 * Advances every effect to the current clock. A move past its duration lands exactly on its
	 * target and is removed. A paused effect holds still: its start moves on with the clock.
	 */
	static public int g_oUpdateFX(){
		g_scDif=c_OVINE.m_oMillisecs()-g_scNow;
		g_scNow=c_OVINE.m_oMillisecs();
		c_Enumerator2 t_=g_ovineFX.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSC_FX t_fx=t_.p_NextObject();
			if(t_fx.paused!=0){
				t_fx.startTime+=g_scDif;
			}else if(t_fx.type==1){
				int t_elapsed=g_scNow-t_fx.startTime;
				// A duration of 0 or less finishes on the first update, which also keeps the
				// division below from using 0.
				if(t_elapsed>=t_fx.duration){
					t_fx.sprite.p_oSetPosition2(t_fx.c,t_fx.d);
					g_oRemoveFX(t_fx);
				}else{
					// Example: duration 400, elapsed 100 and ease 2 give t 0.25 and k 0.4375, so a
					// move from x 0 to 200 is at 87.5. The max keeps t from going negative when
					// the start lies ahead of the clock.
					float t_k=g_oEase((int)t_fx.e,Math.max(0.0f,(float)t_elapsed/(float)t_fx.duration));
					t_fx.sprite.p_oSetPosition2(t_fx.a+(t_fx.c-t_fx.a)*t_k,t_fx.b+(t_fx.d-t_fx.b)*t_k);
				}
			}
		}
		return 0;
	}
	/**
	 * Sets the fade speed (alpha per update) and colour; the direction and alpha are kept.
	 */
	static public int g_oSetUpScreenFade(float t_rate,int t_r,int t_g,int t_b){
		g_screenFadeRate=t_rate;
		g_screenFadeR=t_r;
		g_screenFadeG=t_g;
		g_screenFadeB=t_b;
		return 0;
	}
	static public int g_oScreenFadeIn(){
		// Only the direction changes; alpha then moves on later g_oUpdateScreenFade calls at the
		// set rate.
		g_screenFadeDirection=1;
		return 0;
	}
	/**
	 * Moves alpha one step in the fade direction and holds it at exactly 0 or 1 at the ends, which
	 * the splash logic tests for.
	 */
	static public int g_oUpdateScreenFade(){
		// Example: rate 0.05 with direction -1 raises alpha from 0.9 to 0.95.
		g_screenFadeAlpha-=g_screenFadeRate*(float)g_screenFadeDirection;
		if(g_screenFadeAlpha<0.0f){
			g_screenFadeAlpha=0.0f;
		}
		if(g_screenFadeAlpha>1.0f){
			g_screenFadeAlpha=1.0f;
		}
		return 0;
	}
	/**
	 * Covers the virtual screen in the fade colour at the fade alpha, then restores alpha 1 and
	 * white. Draws nothing at alpha 0.
	 */
	static public int g_oDrawScreenFade(){
		if(g_screenFadeAlpha>0.0f){
			bb_graphics.g_SetAlpha(g_screenFadeAlpha);
			bb_graphics.g_SetColor((float)g_screenFadeR,(float)g_screenFadeG,(float)g_screenFadeB);
			bb_graphics.g_DrawRect(0.0f,0.0f,(float)BoltTensionCore.g_sw,(float)BoltTensionCore.g_sh);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		return 0;
	}
}
