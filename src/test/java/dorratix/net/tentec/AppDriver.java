/*
 * Test base class that runs the whole app under Robolectric. start creates the activity, which
 * starts the game. frames then advances the main looper clock so the game's timer runs its
 * updates. Touch helpers convert virtual coordinates to device pixels with the same letterbox
 * scale the game uses, then dispatch straight to the game view. The higher-level helpers chain
 * taps at fixed screen points, so each one relies on the page that the previous step left showing.
 */
package dorratix.net.tentec;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.robolectric.Robolectric;

/**
 * Starts the app in Robolectric and drives it as a user would: frames on the main looper, and
 * touches and keys on the game view, given in the app's virtual 540x955 screen coordinates.
 */
abstract class AppDriver{
	TentecActivity activity;

	void start(){
		// setup() drives the activity through create, start and resume, so onCreate has built the
		// game before this returns.
		activity=Robolectric.buildActivity(TentecActivity.class).setup().get();
	}

	/** Starts the app and runs it until the title screen is set up. */
	void startToTitle(){
		start();
		frames(5);
	}

	/** Runs n frames of the 60 Hz loop. */
	void frames(int n){
		// 17 ms per frame is about 60 Hz. idleFor advances the looper clock and runs everything
		// that falls due, so frames(20) covers 340 ms of simulated time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(17L*n));
	}

	/** A quick tap (a click: under 150 ms, no move) at x,y. */
	void tap(int x,int y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		// Two frames between down and up make the press about 34 ms long, under the 150 ms click
		// limit, and let the game see the down before the up.
		frames(2);
		touch(MotionEvent.ACTION_UP,x,y);
		frames(2);
	}

	/** A swipe of dx,dy starting at x,y, held about 200 ms. */
	void swipe(int x,int y,int dx,int dy){
		touch(MotionEvent.ACTION_DOWN,x,y);
		// Six frames each way is about 102 ms, so the move comes halfway through the roughly 204
		// ms hold.
		frames(6);
		touch(MotionEvent.ACTION_MOVE,x+dx,y+dy);
		frames(6);
		touch(MotionEvent.ACTION_UP,x+dx,y+dy);
		frames(3);
	}

	/** Accepts the disclaimer and enters tension mode: page 1. */
	void startTension(){
		startToTitle();
		tap(270,500);
		tap(170,400);
	}

	/** Accepts the disclaimer and enters torque mode: page 1. */
	void startTorque(){
		startToTitle();
		tap(270,500);
		tap(170,700);
	}

	/**
	 * A complete tension input, then the results: ANSI default joint 4 CL2500 (B7, 1-1/2-8, RTJ),
	 * tool CTST-4 with 4 tensioners (50%), tightness percent % of yield on page 5; ends on page 6.
	 */
	void tensionResults(String percent){
		startTension();
		tap(270,90);
		// Twenty frames (340 ms) give the screen opened by the previous tap time to settle before
		// the next tap.
		frames(20);
		tap(490,287);
		next();
		next();
		next();
		tap(350,285);
		keypad(percent);
		// The tap at 470,510 follows every keypad entry in these helpers.
		tap(470,510);
		next();
	}

	/** Tension mode, page 1 Manual input, page 2 blind joint with the clamp length typed in inches. */
	void manualJoint(String inches){
		startTension();
		tap(270,532);
		frames(20);
		tap(455,115);
		tap(300,230);
		keypad(inches);
		tap(470,510);
	}

	/** Taps the right arrow strip and lets the pages slide. */
	void next(){
		// The point sits near the right edge and bottom of the 540x955 virtual screen.
		tap(528,915);
		frames(20);
	}

	/** Holds a touch at x,y, drags it dy and holds until a picker's scroll has settled, then lets go. */
	void drag(int x,int y,int dy){
		touch(MotionEvent.ACTION_DOWN,x,y);
		frames(2);
		touch(MotionEvent.ACTION_MOVE,x,y+dy);
		// Forty frames, about 680 ms, let the scroll finish before the release.
		frames(40);
		touch(MotionEvent.ACTION_UP,x,y+dy);
		frames(3);
	}

	/** Taps keys on the open keypad (3x4 cells of 100 px from 130,500): digits, '.', and '<' for backspace. */
	void keypad(String keys){
		for(char c:keys.toCharArray()){
			// Digits 1 to 9 map to cells 1 to 9, and '.', '0' and '<' to cells 10, 11 and 12.
			// Column (cell-1)%3 and row (cell-1)/3 give cell centres. For example, '5' taps
			// 280,650 and '0' taps 280,850. Any other character maps to a point off the keypad.
			int cell=c=='.' ? 10 : c=='0' ? 11 : c=='<' ? 12 : c-'0';
			tap(180+(cell-1)%3*100,550+(cell-1)/3*100);
		}
	}

	void touch(int action,int x,int y){
		long now=SystemClock.uptimeMillis();
		// The view receives raw device positions, so the virtual x and y are converted first; down
		// time and event time are both set to now.
		MotionEvent e=MotionEvent.obtain(now,now,action,deviceX(x),deviceY(y),0);
		BBAndroidGame._androidGame._view.dispatchTouchEvent(e);
		// The event goes back to the pool only after dispatch has finished with it.
		e.recycle();
	}

	/** A two-finger event (pointer ids 0 and 1), e.g. ACTION_POINTER_DOWN of pointer 1 or ACTION_MOVE. */
	void touch2(int action,int x0,int y0,int x1,int y1){
		long now=SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] pp={new MotionEvent.PointerProperties(),new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] pc={new MotionEvent.PointerCoords(),new MotionEvent.PointerCoords()};
		pp[0].id=0;
		pp[1].id=1;
		pc[0].x=deviceX(x0);
		pc[0].y=deviceY(y0);
		pc[1].x=deviceX(x1);
		pc[1].y=deviceY(y1);
		// The action is passed through unchanged, so a pointer action must already carry the
		// pointer index in its index bits. Pointer count is 2, with precision 1 and zero for meta,
		// button, device, edge, source and flags.
		MotionEvent e=MotionEvent.obtain(now,now,action,2,pp,pc,0,0,1,1,0,0,0,0);
		BBAndroidGame._androidGame._view.dispatchTouchEvent(e);
		e.recycle();
	}

	void key(int keyCode){
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,keyCode));
		// Two frames let the game poll the key pair before the next step.
		frames(2);
	}

	/** The device pixel that the virtual screen (letterboxed, OGfx) maps to x. */
	static float deviceX(int x){
		// Takes the offset from the virtual centre, scales it, and adds it to the device centre;
		// the extra 0.5 aims at the middle of the virtual pixel. Example with device width 1080
		// and m_multi 2: x 0 gives 540+(0.5-270)*2 = 1, and x 539 gives 1079.
		return bb_ogfx.g_DEVICE_WIDTH*0.5f+(x+0.5f-OGfx.m_SCREEN_WIDTH*0.5f)*OGfx.m_multi;
	}

	/**
	 * Same mapping on the vertical axis. Example with device height 1910 and m_multi 2: y 0 gives
	 * 955+(0.5-477.5)*2 = 1.
	 */
	static float deviceY(int y){
		return bb_ogfx.g_DEVICE_HEIGHT*0.5f+(y+0.5f-OGfx.m_SCREEN_HEIGHT*0.5f)*OGfx.m_multi;
	}
}
