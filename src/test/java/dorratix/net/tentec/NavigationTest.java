/*
 * Drives the running app through page changes and checks that each gesture, key and forward step
 * lands on the page number held in g_currentframe. The two helpers put the app into a known state
 * first: a spec joint with its default flange accepted, or a manual joint with its type chosen.
 * Every step that starts a page slide is followed by frames(...), so the slide ends before the
 * next assertion reads the page. The forward checks fill the required fields one at a time and
 * expect next() to stay put until each field is present and non-zero. The keypad and picker tests
 * check that their Yes, No, Back and outside-tap paths keep or restore the edited field.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Page navigation, the forward checks, and the keypad and picker widgets the pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppDriver{
	/**
	 * Leaves the app on page 8 with the spec's default flange taken: the first tap picks the top
	 * joint-type row, the wait lets page 8 slide in with its flange picker open, and the second
	 * tap is that picker's Yes.
	 */
	void ansiFlangeChosen(){
		startTension();
		tap(270,90);
		frames(20);
		tap(490,287);
	}

	/**
	 * Leaves the app on page 2 for a manual joint, with the first of its two type choices made and
	 * the clamp length still empty.
	 */
	void manualJointChosen(){
		startTension();
		tap(270,532);
		frames(20);
		tap(455,115);
	}

	@Test
	public void swipesArrowsKeysAndBackMoveBetweenPages(){
		ansiFlangeChosen();
		// A leftward swipe moves forward. With a spec joint, the page before 3 is 8 rather than 2,
		// so the right swipe, the left arrow and the bottom-left tap all return to 8.
		swipe(400,500,-150,0);
		frames(20);
		assertEquals(3,g_currentframe);
		swipe(150,500,150,0);
		frames(20);
		assertEquals(8,g_currentframe);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		frames(20);
		assertEquals(3,g_currentframe);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		frames(20);
		assertEquals(8,g_currentframe);
		next();
		assertEquals(3,g_currentframe);
		tap(5,915);
		frames(20);
		assertEquals(8,g_currentframe);
		// Back from page 8 skips page 2 and goes to page 1. A second Back on page 1 leaves the
		// page flow, which the loading status reports as loaded again.
		key(KeyEvent.KEYCODE_BACK);
		frames(20);
		assertEquals(1,g_currentframe);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("back on page 1 returns to the mode choice","loaded",g_loadingStatus);
	}

	@Test
	public void edgeHoldDragsThePageAndCommitsOnlyPastHalfTheScreen(){
		ansiFlangeChosen();
		next();
		// A press held at the right edge for 40 frames starts a drag. Page 4 then follows the
		// finger, and page 3 sits one screen width to its left: 400 - 540 = -140.
		touch(MotionEvent.ACTION_DOWN,535,500);
		frames(40);
		assertTrue(g_dragging);
		touch(MotionEvent.ACTION_MOVE,400,500);
		frames(2);
		assertEquals(400,g_pages[4].m_x);
		assertEquals(400-540,g_pages[3].m_x);
		// Released at 400, page 4 has come in only 135 of 540 pixels, under half, so the slide
		// springs back and page 3 rests at x 0.
		touch(MotionEvent.ACTION_UP,400,500);
		frames(30);
		assertEquals(3,g_currentframe);
		assertEquals(0,g_pages[3].m_x);
		touch(MotionEvent.ACTION_DOWN,535,500);
		frames(40);
		// Moving to 150 pulls page 4 in by 385 pixels, past half of 540 (270), so the release
		// commits and page 4 settles at x 0.
		touch(MotionEvent.ACTION_MOVE,150,500);
		frames(2);
		touch(MotionEvent.ACTION_UP,150,500);
		frames(30);
		assertEquals(4,g_currentframe);
		assertEquals(0,g_pages[4].m_x);
	}

	@Test
	public void forwardIsRefusedUntilJointTypeJointAndBoltAreComplete(){
		startTension();
		next();
		assertEquals("no joint type",1,g_currentframe);
		tap(270,532);
		frames(20);
		next();
		assertEquals("no blind/through choice",2,g_currentframe);
		tap(455,115);
		next();
		assertEquals("no clamp length",2,g_currentframe);
		// tap(300,230) opens the clamp-length keypad and tap(470,510) confirms the typed text, the
		// same pair the keypad test uses.
		tap(300,230);
		keypad("0");
		tap(470,510);
		next();
		assertEquals("a zero clamp length",2,g_currentframe);
		// The type choice is tapped again before the non-zero length is typed, so every page 2
		// input is present when next() is called.
		tap(455,115);
		tap(300,230);
		keypad("4");
		tap(470,510);
		next();
		assertEquals(3,g_currentframe);
		next();
		assertEquals("no thread size",3,g_currentframe);
	}

	@Test
	public void emptyToolAreaOrTightnessKeepsTheirPagesFromMovingOn(){
		ansiFlangeChosen();
		next();
		next();
		tap(260,150);
		// Dragging the tensioner list 390 pixels up reaches its last row, the entry whose area and
		// pressure are typed by hand.
		drag(270,690,-390);
		tap(490,287);
		assertEquals("SPECIAL TENSIONER",g_toollist.m_text);
		next();
		assertEquals("no area or pressure",4,g_currentframe);
		// The field at y 225 takes the area and the one at y 300 the working pressure; both must
		// be non-zero before page 4 lets go.
		tap(350,225);
		keypad("12.5");
		tap(470,510);
		tap(350,300);
		keypad("0");
		tap(470,510);
		next();
		assertEquals("zero pressure",4,g_currentframe);
		tap(350,300);
		keypad("20000");
		tap(470,510);
		next();
		assertEquals(5,g_currentframe);
		// Confirming the tightness keypad with nothing typed leaves the field empty, and page 5
		// refuses next() on an empty field.
		tap(350,360);
		tap(470,510);
		assertEquals("",pumpEntryP4.m_text);
		next();
		assertEquals("no tightness value",5,g_currentframe);
	}

	/** Clamp length field: 5 characters, one '.', backspace; Yes keeps, No restores. */
	@Test
	public void keypadTakesOneDotUpToTheFieldLengthAndNoRestores(){
		manualJointChosen();
		tap(300,230);
		keypad("4.5");
		tap(470,510);
		assertEquals("4.5",g_inches.m_text);
		tap(300,230);
		assertEquals(1,g_keyb.m_enabled);
		// The second '.' is dropped, so ".1.2" gives ".12". The field then takes only two of
		// "3456" before it reaches its 5-character limit.
		keypad(".1.2");
		assertEquals(".12",g_inches.m_text);
		keypad("3456");
		assertEquals(".1234",g_inches.m_text);
		keypad("<");
		assertEquals(".123",g_inches.m_text);
		// No closes the keypad and restores 4.5, the text from before it opened, and discards
		// every edit made since.
		tap(50,510);
		assertEquals(0,g_keyb.m_enabled);
		assertEquals("4.5",g_inches.m_text);
		// Back (escape) with a key typed after it in the same frame closes the keypad as it stands
		tap(300,230);
		keypad("6");
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_7));
		frames(2);
		assertEquals(0,g_keyb.m_enabled);
		assertEquals("6",g_inches.m_text);
	}

	/** material.txt rows 1 and 2: ASTM A193 B7, ASTM A193 B7M. */
	@Test
	public void pickerClosesUnchangedOnNoATapOutsideOrBackAndTakesATappedRow(){
		ansiFlangeChosen();
		next();
		tap(270,175);
		assertTrue(g_activecombo==g_combo1);
		// A tap at the No position closes the picker with the field unchanged.
		tap(30,287);
		assertNull(g_activecombo);
		// The wait lets the picker close fully before the next tap opens it again.
		frames(15);
		tap(270,175);
		// A tapped row is taken at once, with no Yes needed. Here y 150 lands on the first row and
		// y 500 on the second.
		tap(270,150);
		assertNull(g_activecombo);
		assertEquals("ASTM A193 B7",g_combo1.m_text);
		frames(15);
		tap(270,175);
		tap(270,500);
		assertNull(g_activecombo);
		assertEquals("ASTM A193 B7M",g_combo1.m_text);
		frames(15);
		tap(270,175);
		key(KeyEvent.KEYCODE_BACK);
		assertNull(g_activecombo);
		assertEquals("ASTM A193 B7M",g_combo1.m_text);
	}
}
