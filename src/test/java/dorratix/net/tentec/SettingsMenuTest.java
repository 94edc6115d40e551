/*
 * Checks the settings menu of the running app: opening it, jumping to a page from its items,
 * closing it, and the two stored choices, K factor and torque rule, that change the torque. The
 * helpers bring a fresh tension job to page 5 at 50 %, so torque() can read the ft.lb result
 * straight from col6. Settings are stored and read through g_SaveStateExt and g_LoadStateExt, and
 * one test restarts the activity to show the stored choices survive. The jump test calls
 * bb_vb.g_jumppage directly to check which forward and backward jumps are allowed.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings menu: its page jumps and the stored settings. Torques are worked for ANSI "4 CL2500"
 * (bolt 1.5 in, 8 TPI, B7) at 50 % of 105000 psi = 52500 psi on the ASME minor area
 * (1.5 - 1.3/8)^2 x pi/4 = 1.405004 in2, so F = 73762.7 lb.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest extends AppDriver{
	static final int PICK_YES_X=490,PICK_Y=287;
	/** Menu items 1..6 are 400x60 boxes from x 20, y 80 i + 40. */
	static final int ITEM_X=200;

	/**
	 * Item i's box runs from y 80 i + 40 to 80 i + 100, so 80 i + 70 is its middle; item 3, for
	 * example, is at y 310.
	 */
	static int itemY(int i){
		return i*80+70;
	}

	/** From page 1: ANSI with its default flange, on through bolt and tool, 50 % typed on page 5. */
	void ansiAtHalfStrength(){
		tap(270,90);
		frames(20);
		tap(PICK_YES_X,PICK_Y);
		next();
		next();
		next();
		tap(350,285);
		keypad("50");
		tap(470,510);
	}

	void openMenu(){
		tap(25,25);
		frames(20);
	}

	/**
	 * col6[0] holds the ft.lb torque; a cell that is not a number throws and fails the test.
	 */
	static float torque(){
		return Float.parseFloat(col6[0]);
	}

	@Test
	public void settingsButtonOpensTheMenuItsItemsJumpAndBackOrATapBesideItClose(){
		startTension();
		ansiAtHalfStrength();
		assertEquals(5,g_currentframe);
		openMenu();
		assertEquals(1,g_showmenu);
		assertEquals(0,g_settingsbox.m_x,0);
		// Item 3 jumps straight to page 3 and slides the menu box back to x -450.
		tap(ITEM_X,itemY(3));
		frames(20);
		assertEquals("Bolt",3,g_currentframe);
		assertEquals(0,g_showmenu);
		assertEquals(-450,g_settingsbox.m_x,0);

		// ISO 898-1 10.9: yield 136300 psi
		tap(270,175);
		drag(270,690,-390);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("ISO 898-1 10.9",g_combo1.m_text);
		openMenu();
		// On the way to page 6, item 6 recomputes with the new yield: 52500 / 136300 = 38.52 %.
		tap(ITEM_X,itemY(6));
		frames(20);
		assertEquals("Results",6,g_currentframe);
		// the calculation ran: 52500 psi is 38.52 % of the new yield
		assertEquals(38.52,Float.parseFloat(pumpEntryP3.m_text),0.05);

		openMenu();
		assertEquals(1,g_showmenu);
		key(KeyEvent.KEYCODE_BACK);
		frames(20);
		assertEquals("back shuts the menu and stays",6,g_currentframe);
		assertEquals(0,g_showmenu);
		assertEquals(-450,g_settingsbox.m_x,0);
		openMenu();
		// The menu boxes end at x 420, so a tap at x 500 falls beside them and closes the menu
		// without changing the page.
		tap(500,300);
		frames(20);
		assertEquals(0,g_showmenu);
		assertEquals(-450,g_settingsbox.m_x,0);
		assertEquals(6,g_currentframe);
	}

	/**
	 * K rule: T = K d F / 12. Friction rule (imperial): T = F/2 (p/pi + mu h3/cos 30 + mu H6) / 12
	 * with p 1/8, h3 = 1.5 - 0.6495/8 = 1.41881, A/F = 1.5 x 1.5 + 1/8 = 2.375, H6 = (1.5 + 1/8 +
	 * 2.375)/2 = 2.0; mu 0.12 -> bracket 0.476385 -> 1464.14 ft.lb.
	 */
	@Test
	public void kFactorAndTorqueRuleChosenInTheMenuChangeTheTorqueAndAreKeptAfterARestart(){
		startTension();
		ansiAtHalfStrength();
		// 0.16 x 1.5 x 73762.7 / 12
		assertEquals(1475.25,torque(),0.05);
		openMenu();
		// The box at y 845 opens the K factor picker. A short 45-pixel drag plus Yes picks 0.12,
		// and the choice is stored under KFACT at once.
		tap(300,845);
		assertTrue(g_activecombo==kfact);
		drag(270,480,45);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("four rows up","0.12",kfact.m_text);
		assertEquals("0.12",g_LoadStateExt("KFACT"));
		// Torque scales with K, so 1475.25 x 0.12 / 0.16 = 1106.44 ft.lb.
		assertEquals(1475.25*0.12/0.16,torque(),0.05);
		tap(300,785);
		assertTrue(g_activecombo==g_torque_rule);
		// Choosing the friction rule stops K from applying, and the torque becomes 1464.14 ft.lb
		// as worked in the method's comment.
		drag(270,480,15);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("Co-efficient of friction",g_torque_rule.m_text);
		assertEquals("Co-efficient of friction",g_LoadStateExt("TORQUE_RULE"));
		assertEquals(1464.14,torque(),0.05);

		// After finishing, a fresh start reads the rule and K from the stored state rather than
		// from their first-run defaults.
		activity.finish();
		startToTitle();
		tap(170,400);
		ansiAtHalfStrength();
		assertEquals("Co-efficient of friction",g_torque_rule.m_text);
		assertEquals("0.12",kfact.m_text);
		assertEquals(1464.14,torque(),0.05);
		openMenu();
		tap(300,785);
		// Tapping the row below the centre takes K Factor without Yes, and the stored 0.12 applies
		// again.
		tap(270,500);
		assertEquals("the row below the centre","K Factor",g_torque_rule.m_text);
		assertEquals("K kept",1475.25*0.12/0.16,torque(),0.05);
	}

	@Test
	public void stateKeysIgnoreCaseAMissingKeyIsEmptyAndAnOverwriteKeepsTheOthers(){
		startToTitle();
		assertEquals("",g_LoadStateExt("LUBE"));
		// Keys match regardless of case, so a value saved as Kfact reads back under KFACT.
		g_SaveStateExt("Kfact","0.2");
		assertEquals("0.2",g_LoadStateExt("KFACT"));
		g_SaveStateExt("COEFF","0.2");
		g_SaveStateExt("coeff","0.3");
		assertEquals("0.3",g_LoadStateExt("Coeff"));
		assertEquals("same old value under another key","0.2",g_LoadStateExt("kfact"));
		// An empty value is stored and reads back empty, and a later save under another casing
		// replaces it.
		g_SaveStateExt("NewKey","");
		assertEquals("",g_LoadStateExt("newkey"));
		g_SaveStateExt("NEWKEY","x");
		assertEquals("x",g_LoadStateExt("NewKey"));
		assertEquals("K Factor",g_LoadStateExt("TORQUE_RULE"));
		assertEquals("3",g_LoadStateExt("CALC"));
		assertEquals("NO",g_LoadStateExt("FIRSTLOAD"));
		// The raw state holds each key in lower case followed by '<', once only.
		String state=bb_app.g_LoadState();
		assertEquals("one entry per key",state.indexOf("kfact<"),state.lastIndexOf("kfact<"));
		assertEquals(state.indexOf("newkey<"),state.lastIndexOf("newkey<"));
	}

	@Test
	public void jumpsForwardNeedTheLeftPageCompleteAndAToolForTightnessOrResultsBackJumpsDoNot(){
		startTension();
		tap(270,532);
		frames(20);
		assertEquals(2,g_currentframe);
		// A forward jump is refused while page 2 is incomplete, and m_complete stays false.
		bb_vb.g_jumppage(3);
		assertEquals("no joint type yet",2,g_currentframe);
		assertFalse(g_pages[2].m_complete);
		bb_vb.g_jumppage(1);
		assertEquals("back from an incomplete page",1,g_currentframe);
		tap(270,532);
		frames(20);
		tap(455,115);
		tap(300,230);
		keypad("4");
		tap(470,510);
		// Pages 5 and 6 also need a tensioner chosen, and none has been picked yet.
		bb_vb.g_jumppage(5);
		assertEquals("no tool",2,g_currentframe);
		bb_vb.g_jumppage(6);
		assertEquals("no tool",2,g_currentframe);
		bb_vb.g_jumppage(3);
		assertEquals(3,g_currentframe);
		assertTrue(g_pages[2].m_complete);
		bb_vb.g_jumppage(1);

		// Tapping a spec row goes to page 8 in place of 2. Since jumps treat 8 as 9, a jump from 8
		// to 3 is forward and waits until Yes takes the flange.
		tap(270,90);
		frames(20);
		assertEquals(8,g_currentframe);
		bb_vb.g_jumppage(3);
		assertEquals("page 8 counts as 9, and has no clamp yet",8,g_currentframe);
		tap(PICK_YES_X,PICK_Y);
		bb_vb.g_jumppage(2);
		assertEquals("no jump from 8 to 2",8,g_currentframe);
		bb_vb.g_jumppage(3);
		assertEquals(3,g_currentframe);
		bb_vb.g_jumppage(2);
		assertEquals("Define Joint with a spec is page 8",8,g_currentframe);
	}
}
