/*
 * Turns raw input into per-frame touch state (press, release, click and swipe) for one primary
 * point, plus a pinch zoom driven by a second touch or the right mouse button. p_oUpdate is meant
 * to run once per frame. It reads touch 0 through the OGfx transforms and records the start point
 * and time on first contact. On the first frame without contact it sets m_up and classifies the
 * gesture by how long it lasted and how far it moved. The pinch writes
 * BoltTensionCore.g_currentscale, panX and panY directly. The buttons read p_oIsUp and the last
 * position, then call p_Reset.
 */
package dorratix.net.tentec;

class c_oTouchClass {
	
	int m_swiped = 0;
	boolean m_up = false;
	boolean m_click = false;
	int m_lastx = 0;
	int m_lasty = 0;
	c_oVector m_currentPosition = c_oVector.m_oCreate(0,0);
	boolean m_down = false;
	/**
	 * Holds the g_Millisecs value of the frame the current press began; p_oUpdate and p_Reset set
	 * it back to 0.
	 */
	int m_startTime = 0;
	c_oVector m_startPosition = c_oVector.m_oCreate(0,0);
	/**
	 * Set only when a press begins, whereas m_startPosition is also moved by p_resetdrag.
	 */
	c_oVector m_firstPosition = c_oVector.m_oCreate(0,0);
	 
	int m_counter = 0;
	c_oVector m_dragVector = c_oVector.m_oCreate(0,0);
	float m_swipedXDistance = 0;
	float m_swipedYDistance = 0;
	float m_swipedYSpeed = 0;
	float m_swipedXSpeed = 0;
	
	c_oVector m_pinchPosition = c_oVector.m_oCreate(0,0);
	boolean m_down2 = false;
	int m_startDistance = 0;
	int m_lastdistance = 0;
	int m_cx = 0;
	int m_cy = 0;
	int m_touchCount = 0;
		
	public final c_oTouchClass m_oTouchClass_new() {
		return this;
	}
	
	public final int p_oSetPosition(int t_inX,int t_inY) {
		m_currentPosition.p_oSet2((float)t_inX,(float)t_inY);
		return 0;
	}
	
	public final int p_oSetStartPosition(int t_inX,int t_inY) {
		m_startPosition.p_oSet2((float)t_inX,(float)t_inY);
		return 0;
	}

	public final int p_oSetDown() {
		m_down=true;
		m_up = false;
		m_click = false;
		return 0;
	}

	/**
	 * Subtracts copies, so both stored positions stay unchanged; t_index is ignored. Example:
	 * start (100,200) and current (130,150) give (30,-50).
	 */
	public final c_oVector p_oGetDragVector(int t_index) {
		c_oVector t_tempStart=m_startPosition.p_Copy();
		c_oVector t_tempCurrent=m_currentPosition.p_Copy();
		t_tempCurrent.p_Subtract(t_tempStart);
		return t_tempCurrent;
	}
	
	public final int p_oSetUp() {
		m_down=false;
		return 0;
	}
	
	/**
	 * Saves the current position into m_lastx/m_lasty before zeroing it, so p_oGetLastX/Y still
	 * return the release point after a button calls this.
	 */
	public final int p_Reset() {
		m_startTime = 0;
		m_lastx = (int)m_currentPosition.m_x;
		m_lasty = (int)m_currentPosition.m_y;
		p_oSetUp();
		p_oSetPosition(0,0);
		p_oSetStartPosition(0,0);
		m_swipedXDistance=0;
		m_swipedYDistance=0;
		m_swiped = 0;
		
		return 0;
	}

	/**
	 * m_swiped, m_up and m_click are cleared on every call, so each is set for one frame only.
	 */
	public final int p_oUpdate() {
		int t_count=0;
		float t_dd=0.0f;
		int t_currentTime=bb_app.g_Millisecs();
		m_swiped = 0;
		m_up = false;
		m_click = false;
	
		if(bb_input.g_TouchDown(0)!=0){
			int t_inX=OGfx.m_oTFormX((int)bb_input.g_TouchX(0));
			int t_inY=OGfx.m_oTFormY((int)bb_input.g_TouchY(0));
			m_lastx = t_inX;
			m_lasty = t_inY;
			p_oSetPosition(t_inX,t_inY);
			// Only the first held frame records the start time and positions; later frames just
			// update the current point.
			if(!m_down){
				m_startTime=t_currentTime;
				p_oSetStartPosition(t_inX,t_inY);
				m_firstPosition.p_oSet2((float)t_inX, (float)t_inY);
				p_oSetDown();
				m_down = true;
			}
			m_dragVector=p_oGetDragVector(m_counter);
			t_count+=1;
		}else{
			if(m_up){
				p_Reset();
			}else if(m_down){
				m_up = true;
				m_swipedXDistance=0;
				m_swipedYDistance=0;
				m_click = false;
				m_swipedXDistance=(m_currentPosition.m_x-m_startPosition.m_x);
				m_swipedYDistance=(m_currentPosition.m_y-m_startPosition.m_y);
				// Speeds are in transformed units per millisecond.
				m_swipedYSpeed=m_swipedYDistance/(t_currentTime-m_startTime);
				m_swipedXSpeed=m_swipedXDistance/(t_currentTime-m_startTime);
				// A swipe needs a press lasting more than 150 and less than 350 ms, m_counter at 0
				// and more than 100 units of travel on either axis. Example: 200 ms with dx 120
				// sets m_swiped to 1.
				if((t_currentTime-m_startTime)>150){
					if((t_currentTime-m_startTime)<350){
						if(m_counter==0){
							if((bb_math.g_Abs2(m_swipedXDistance)>100) || (bb_math.g_Abs2(m_swipedYDistance)>100)){
								m_swiped=1;
							}
						}
					}
				}
				
				// A click needs a press under 150 ms and less than 16 units of travel on each
				// axis; a press of exactly 150 ms is neither a click nor a swipe.
				if((t_currentTime-m_startTime)<150){
					if((bb_math.g_Abs2(m_currentPosition.m_x-m_firstPosition.m_x)<16) && (bb_math.g_Abs2(m_currentPosition.m_y-m_startPosition.m_y)<16)){
						m_click = true;
					}
				}
				m_startTime=0;
			}
			m_down=false;
		}
	
		// The position is read from touch 1 even when only the right mouse button is down.
		if((bb_input.g_TouchDown(1)!=0) || (bb_input.g_MouseDown(1)!=0)){
			int t_inX2 = OGfx.m_oTFormX((int)bb_input.g_TouchX(1));
			int t_inY2 = OGfx.m_oTFormY((int)bb_input.g_TouchY(1));
			if(t_dd != 0){
				t_inX2 = OGfx.m_oTFormX((int)bb_input.g_MouseX());
				t_inY2 = OGfx.m_oTFormY((int)bb_input.g_MouseY());
			}
			m_pinchPosition.p_oSet2((float)t_inX2,(float) t_inY2);
			// At pinch start, stores the finger distance and the first finger's offset from the
			// screen centre in unscaled units, so that pan compensation below starts from zero.
			if(!m_down2){
				m_startDistance = (int) m_currentPosition.p_DistanceTo2( m_pinchPosition );
				m_lastdistance =0;
				m_cx=(int) ( (m_startPosition.m_x-BoltTensionCore.halfWidth)/BoltTensionCore.g_currentscale);
				m_cy=(int) ( (m_startPosition.m_y-BoltTensionCore.halfHeight)/BoltTensionCore.g_currentscale);
			}
			m_down2=true;
		}else{
			m_down2=false;
		}
	
		m_touchCount=t_count;
	
		if(m_down2 && (m_down || (bb_input.g_MouseDown(1)!=0))){
			m_pinching=true;
			float t_pinchv;
			if(bb_input.g_MouseDown(1)!=0){
				t_pinchv=t_dd/10.0f;
			}else{
				// Scale moves by the change in spread since the last frame, divided by 500.
				// Example: start 200, now 250, so t_d2 is -50 and t_pinchv is (0+50)/500 = 0.1; at
				// 260 on the next frame it is (-50+60)/500 = 0.02.
				m_pinchDistance = (int) m_currentPosition.p_DistanceTo2( m_pinchPosition );
				int t_d2=-(m_pinchDistance - m_startDistance);
				t_pinchv=(m_lastdistance-t_d2) / 500.0f;
				m_lastdistance=t_d2;
			}
			BoltTensionCore.g_currentscale+=t_pinchv;
			// Keeps the scale within 0.8 to 4.0 after each step.
			if(BoltTensionCore.g_currentscale<=0.80f){BoltTensionCore.g_currentscale=0.80f;}
			if(BoltTensionCore.g_currentscale>4.0f){BoltTensionCore.g_currentscale=4.0f;}
			// Pan by the change in unscaled offset so the point under the first finger stays put.
			// Example: start x 600, GHW 400. At scale 1 the offset is 200, at scale 2 it is 100,
			// so panX grows by 100.
			int t_newcx=(int) ( (m_startPosition.m_x-BoltTensionCore.halfWidth)/BoltTensionCore.g_currentscale);
			int t_newcy=(int) ( (m_startPosition.m_y-BoltTensionCore.halfHeight)/BoltTensionCore.g_currentscale);
			BoltTensionCore.panX-=(t_newcx-m_cx);
			BoltTensionCore.panY-=(t_newcy-m_cy);
			m_cx=t_newcx;
			m_cy=t_newcy;
		}else{
			if(m_pinching){
				// Records a time 500 ms past the end of the pinch on the c_OVINE clock.
				m_lastpinch=c_OVINE.m_oMillisecs()+500;
			}
			m_pinching = false;
			m_pinchDistance =0;
		}
		return 0;
	}	
	
	public final int p_isclick() {
		if(m_click){
			return 1;
		}else{	
			return 0;
		}
	}
	
	public final int p_oIsUp() {
		if(m_up)return 1 ;
		return 0;
	}
	
	public final int p_oGetLastX() {
		return m_lastx;
	}
	
	public final int p_oGetLastY() {
		return m_lasty;
	}
	
	public final int p_oIsDown() {
		if(m_down){
			return 1 ;
		}
		return 0 ;
	}
	
	/**
	 * t_index is ignored; the drag vector's y is truncated toward zero.
	 */
	public final int p_oGetDragYDistance(int t_index) {
		return (int)m_dragVector.m_y;
	}
	
	/**
	 * Sets both start and current to the present touch 0 point, so the drag vector measures from
	 * here on the next update.
	 */
	public final int p_resetdrag() {
		int t_inX=OGfx.m_oTFormX((int)bb_input.g_TouchX(0));
		int t_inY=OGfx.m_oTFormY((int)bb_input.g_TouchY(0));
		p_oSetPosition(t_inX,t_inY);
		p_oSetStartPosition(t_inX,t_inY);
		return 0;
	}
	
	public final int p_oGetTouchX(int t_index) {
		return (int) m_currentPosition.m_x;
	}
	
	public final int p_oGetTouchY(int t_index) {
		return (int) m_currentPosition.m_y;
	}
	
	/**
	 * m_swipedXDistance is kept until the next release or p_Reset, so this stays true after the
	 * release frame.
	 */
	public final int p_oSwipedLeft() {
		if (m_swipedXDistance>+99) return 1;
		return 0;
	}
	
	/**
	 * Negative distances below -99 count here, positive ones above 99 count for p_oSwipedLeft.
	 */
	public final int p_oSwipedRight() {
		if (m_swipedXDistance<-99) return 1;
		return 0;
	}

	public final boolean p_oIsPinching() {
		return m_pinching;
	}
	
	int m_pinchDistance = 0;
	boolean m_pinching = false;
	int m_lastpinch;
}
