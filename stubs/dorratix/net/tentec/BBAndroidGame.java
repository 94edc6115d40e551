// Stands in for the Monkey X runtime: the Android game host (game view, input feed and the update/render loop on the main looper).
package dorratix.net.tentec;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class BBAndroidGame extends BBGame{
	public static BBAndroidGame _androidGame;
	public Activity _activity;
	public GameView _view;
	private final Handler handler=new Handler(Looper.getMainLooper());
	private App app;

	/**
	 * Becomes the running game, and shows a focused game view as the Activity's content.
	 */
	public BBAndroidGame(Activity activity){
		_androidGame=this;
		_game=this;
		_activity=activity;
		_view=new GameView(activity);
		activity.setContentView(_view);
		_view.requestFocus();
	}

	/**
	 * The app has registered: OnCreate is posted to the main looper, then the frames follow.
	 */
	@Override
	void StartApp(App app){
		this.app=app;
		handler.post(new Runnable(){
			public void run(){
				if(stopped()){
					return;
				}
				app.p_OnCreate();
				handler.postDelayed(frame,framePeriod());
			}
		});
	}

	/**
	 * One frame: OnUpdate, then the per-frame input is cleared, then OnRender from a reset
	 * graphics state; the next frame is posted 1000/updateRate ms later.
	 */
	private final Runnable frame=new Runnable(){
		public void run(){
			if(stopped()){
				return;
			}
			app.p_OnUpdate();
			bb_input.endUpdate();
			if(stopped()){
				return;
			}
			bb_graphics.beginRender(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
			app.p_OnRender();
			handler.postDelayed(this,framePeriod());
		}
	};

	private boolean stopped(){
		return _activity.isFinishing() || _activity.isDestroyed();
	}

	private static long framePeriod(){
		int rate=bb_app.g__updateRate>0 ? bb_app.g__updateRate : 60;
		return 1000/rate;
	}

	/**
	 * The game view: touches (every pointer, by pointer id, in view pixels) and keys go to
	 * bb_input. Back is key 27 (a hit and an escape char) and also the app's OnBack; the Activity does not finish by itself.
	 */
	public static class GameView extends View{
		public GameView(Context context){
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
			requestFocus();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event){
			int action=event.getActionMasked();
			int index=event.getActionIndex();
			switch(action){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				bb_input.touch(event.getPointerId(index),true,event.getX(index),event.getY(index));
				break;
			case MotionEvent.ACTION_MOVE:
				for(int i=0;i<event.getPointerCount();i++){
					bb_input.touch(event.getPointerId(i),true,event.getX(i),event.getY(i));
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				bb_input.touch(event.getPointerId(index),false,event.getX(index),event.getY(index));
				break;
			case MotionEvent.ACTION_CANCEL:
				for(int i=0;i<event.getPointerCount();i++){
					bb_input.touch(event.getPointerId(i),false,event.getX(i),event.getY(i));
				}
				break;
			}
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode,KeyEvent event){
			switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				bb_input.hitKey(27);
				bb_input.typeChar(27);
				if(bb_app.g__app!=null){
					bb_app.g__app.p_OnBack();
				}
				return true;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				bb_input.hitKey(37);
				return true;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				bb_input.hitKey(39);
				return true;
			case KeyEvent.KEYCODE_DEL:
				bb_input.typeChar(8);
				return true;
			}
			int c=event.getUnicodeChar();
			if(c>=32){
				bb_input.typeChar(c);
				return true;
			}
			return super.onKeyDown(keyCode,event);
		}

		@Override
		public boolean onKeyUp(int keyCode,KeyEvent event){
			if(keyCode==KeyEvent.KEYCODE_BACK){
				return true;
			}
			return super.onKeyUp(keyCode,event);
		}
	}
}
