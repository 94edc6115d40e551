// Stands in for the Monkey X runtime: the app module (assets, saved state, clock, device size, update rate).
package dorratix.net.tentec;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class bb_app{
	static App g__app;
	static Object g__delegate;
	static BBGame g__game;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int g__updateRate;

	/**
	 * The whole text asset as UTF-8, untrimmed; "" when it is missing.
	 */
	static String g_LoadString(String name){
		try{
			InputStream in=BBAndroidGame._androidGame._activity.getAssets().open(name);
			try{
				ByteArrayOutputStream out=new ByteArrayOutputStream();
				byte[] buf=new byte[8192];
				int n;
				while((n=in.read(buf))>0){
					out.write(buf,0,n);
				}
				return new String(out.toByteArray(),StandardCharsets.UTF_8);
			}finally{
				in.close();
			}
		}catch(IOException e){
			return "";
		}
	}
	/**
	 * The one saved string, kept in the Activity's SharedPreferences; "" before any save.
	 */
	static String g_LoadState(){
		return BBAndroidGame._androidGame._activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).getString("state","");
	}
	static void g_SaveState(String state){
		BBAndroidGame._androidGame._activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).edit().putString("state",state).commit();
	}
	static int g_Millisecs(){
		return (int)android.os.SystemClock.uptimeMillis();
	}
	/**
	 * The game view's width, or the display's while the view is not laid out yet.
	 */
	static int g_DeviceWidth(){
		BBAndroidGame game=BBAndroidGame._androidGame;
		int w=game._view.getWidth();
		return w>0 ? w : game._activity.getResources().getDisplayMetrics().widthPixels;
	}
	static int g_DeviceHeight(){
		BBAndroidGame game=BBAndroidGame._androidGame;
		int h=game._view.getHeight();
		return h>0 ? h : game._activity.getResources().getDisplayMetrics().heightPixels;
	}
	/**
	 * OnUpdate/OnRender calls per second; 0 runs at 60.
	 */
	static void g_SetUpdateRate(int hz){
		g__updateRate=hz;
	}
}
