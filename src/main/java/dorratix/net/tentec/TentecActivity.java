/*
 * Android entry point: when the activity is created, it builds the runtime's game around the
 * activity and then runs the generated bbInit and bbMain, in that order.
 */
package dorratix.net.tentec;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: hands this Activity to the runtime's game, then the generated bbInit/bbMain create
 * MyApp, which the game runs (OnCreate once, then OnUpdate/OnRender at the update rate).
 */
public class TentecActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		new BBAndroidGame(this);
		BoltTensionCore.bbInit();
		BoltTensionCore.bbMain();
	}
}
