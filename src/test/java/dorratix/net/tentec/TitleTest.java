/*
 * Drives the title screen under Robolectric with the inherited startToTitle, tap and key helpers,
 * then checks BoltTensionCore's static globals and the saved DISCLAIMER state. A mode button opens
 * page one only after the disclaimer is accepted, and the acceptance still holds after the
 * Activity restarts.
 */
package dorratix.net.tentec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest extends AppDriver{
	/**
	 * Both mode buttons sit at x 170: tension at y 400 and torque-only at y 700.
	 */
	static final int TENSION_X=170,TENSION_Y=400,TORQUE_Y=700;

	@Test
	public void disclaimerIsAcceptedOnceThenEachButtonEntersPageOneInItsMode(){
		startToTitle();
		assertTrue(BoltTensionCore.g_showdisclaimer);
		tap(270,500);
		assertFalse(BoltTensionCore.g_showdisclaimer);
		assertEquals("YES",BoltTensionCore.g_LoadStateExt("DISCLAIMER"));

		tap(TENSION_X,TENSION_Y);
		assertEquals("finished",BoltTensionCore.g_loadingStatus);
		assertFalse(BoltTensionCore.g_TORQUEONLY);
		assertEquals(1,BoltTensionCore.g_currentframe);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("loaded",BoltTensionCore.g_loadingStatus);
		assertFalse(activity.isFinishing());

		tap(TENSION_X,TORQUE_Y);
		assertEquals("finished",BoltTensionCore.g_loadingStatus);
		assertTrue(BoltTensionCore.g_TORQUEONLY);

		// Restarting reads the saved state, so the disclaimer is not shown again.
		activity.finish();
		startToTitle();
		assertFalse(BoltTensionCore.g_showdisclaimer);
	}

	@Test
	public void modeButtonsWaitForTheDisclaimerAndBackOnTheTitleQuits(){
		startToTitle();
		tap(TENSION_X,TENSION_Y);
		assertEquals("loaded",BoltTensionCore.g_loadingStatus);
		assertFalse(BoltTensionCore.g_showdisclaimer);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}
}
