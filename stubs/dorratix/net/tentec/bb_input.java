// Stands in for the Monkey X runtime: the input module (touch, keys and typed characters from the game view).
package dorratix.net.tentec;

import java.util.ArrayDeque;

class bb_input{
	static Object g_device;

	private static final int TOUCHES=32;
	private static final boolean[] touchDown=new boolean[TOUCHES];
	// Set once an update has seen the finger down; a release before that waits one update, so a
	// press and release between two frames still shows as down for one frame.
	private static final boolean[] touchSeen=new boolean[TOUCHES];
	private static final boolean[] releasePending=new boolean[TOUCHES];
	private static final float[] touchX=new float[TOUCHES];
	private static final float[] touchY=new float[TOUCHES];
	private static final int[] keyHits=new int[512];
	private static final ArrayDeque<Integer> chars=new ArrayDeque<Integer>();

	/**
	 * Hits of the key since the last update.
	 */
	static int g_KeyHit(int key){
		return key>=0 && key<keyHits.length ? keyHits[key] : 0;
	}
	/**
	 * The next typed character, 0 when there is none.
	 */
	static int g_GetChar(){
		Integer c=chars.poll();
		return c==null ? 0 : c;
	}
	static int g_TouchDown(int index){
		return index>=0 && index<TOUCHES && touchDown[index] ? 1 : 0;
	}
	static float g_TouchX(int index){
		return index>=0 && index<TOUCHES ? touchX[index] : 0;
	}
	static float g_TouchY(int index){
		return index>=0 && index<TOUCHES ? touchY[index] : 0;
	}
	/**
	 * There is no mouse on Android.
	 */
	static int g_MouseDown(int button){
		return 0;
	}
	static float g_MouseX(){
		return touchX[0];
	}
	static float g_MouseY(){
		return touchY[0];
	}

	// Fed by the game view (BBAndroidGame.GameView) and the loop.
	static void touch(int index,boolean down,float x,float y){
		if(index<0 || index>=TOUCHES){
			return;
		}
		touchX[index]=x;
		touchY[index]=y;
		if(down){
			if(!touchDown[index]){
				touchSeen[index]=false;
			}
			touchDown[index]=true;
			releasePending[index]=false;
		}else if(touchSeen[index]){
			touchDown[index]=false;
		}else{
			releasePending[index]=touchDown[index];
		}
	}
	static void hitKey(int key){
		keyHits[key]++;
	}
	static void typeChar(int c){
		chars.add(c);
	}
	/**
	 * After each update: key hits and unread characters are dropped, deferred releases happen.
	 */
	static void endUpdate(){
		java.util.Arrays.fill(keyHits,0);
		chars.clear();
		for(int i=0;i<TOUCHES;i++){
			touchSeen[i]=touchDown[i];
			if(releasePending[i]){
				touchDown[i]=false;
				releasePending[i]=false;
			}
		}
	}
}
