/*
 * Reaches page 9 in torque mode through fixed tap sequences made with the inherited AppDriver
 * helpers, then checks BoltTensionCore's static widgets and globals, which are imported
 * statically, and bb_vb's inspector. ansiToPage9 fixes the joint and the bolt, and torque types a
 * value, after which the wrench list and the pressures are rebuilt. pickNext and wrenches then
 * select and read the list, and frames(n) comes before any tap that needs the screen to have moved
 * on.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Torque mode: page 9, its wrench list from rtx.txt/rt.txt/links.txt, the pump pressure and the
 * share button, driven through the running app. Expected values are worked from src/main/assets.
 */
@RunWith(RobolectricTestRunner.class)
public class TorqueTest extends AppDriver{
	/**
	 * Tap points: LIST_X/LIST_Y opens the wrench list, ROW_BELOW is the y of the row under the
	 * centre of the open list, and PICK_YES_X/PICK_Y is the Yes of a pick list.
	 */
	static final int LIST_X=400,LIST_Y=500,ROW_BELOW=500,PICK_YES_X=490,PICK_Y=287;

	/** Torque mode, ANSI default flange 4 CL2500 (1-1/2 in, 8 TPI, B7), page 3, then page 9. */
	void ansiToPage9(){
		startTorque();
		// Opens the flange list; once it has settled, Yes keeps the default entry, which fixes the
		// 1-1/2 in bolt.
		tap(270,90);
		frames(20);
		tap(PICK_YES_X,PICK_Y);
		// Page 3 is asserted on the way, so a change in the page order fails here and not in the
		// asserts that follow.
		next();
		assertEquals(3,g_currentframe);
		next();
	}

	/** Page 9's Torque Value field: subscreen, ft.lb field, keypad, keypad Yes, subscreen Yes. */
	void torque(String ftlb){
		// Both taps hit the same point: the first opens the subscreen, and the second lands on its
		// ft.lb field in the same place.
		tap(350,135);
		tap(350,135);
		keypad(ftlb);
		tap(470,510);
		tap(490,74);
	}

	/** Taps the wrench list open and then the row below the centre. */
	void pickNext(){
		frames(15);
		tap(LIST_X,LIST_Y);
		tap(270,ROW_BELOW);
	}

	/**
	 * Copies the list entries in order so a whole list can be compared with assertArrayEquals; an
	 * empty list gives an empty array.
	 */
	String[] wrenches(){
		String[] s=new String[g_toollist.p_ListCount()];
		for(int i=0;i<s.length;i++){
			s[i]=g_toollist.p_List(i);
		}
		return s;
	}

	/** K 0.16: 1234 ft.lb on 1-1/2 in (minor area (1.5-1.3/8)^2 pi/4 = 1.40499 in2) is 43915 psi. */
	@Test
	public void torqueTypedOnPageNineGivesThePumpPressureOfTheChosenWrench(){
		ansiToPage9();
		assertEquals(9,g_currentframe);
		assertEquals("HAND WRENCH",g_toollist.p_List(0));
		// the footer's rule and K
		assertEquals("K Factor",g_torque_rule.m_text);
		assertEquals("0.16",bb_vb.g_dpstring(bb_vb.g_inspector.m_aol_k,2));

		torque("1234");
		assertEquals("1234.00",pumpEntryP1.m_text);
		// P4 is the bolt stress: F = 1234 x 12 / (0.16 x 1.5) = 61700 lbf, and 61700 / 1.40499 in2
		// = 43915 psi; the delta of 1 absorbs float rounding.
		assertEquals(43915,bb_vb.g_getfloat(pumpEntryP4.m_text),1);
		// Moves from the first wrench, LX02, to the next one, LX04.
		pickNext();
		// rtx.txt LX04 1.5 in: factor 0.4 -> 1234/0.4 = 3085 psi, x0.0689476 = 212.7 bar;
		// A/F 1.5 x 1.5 + 0.125 = 2 3/8 in -> links.txt row 2.3/8, LX04 column
		assertEquals("LX04 Cassette L04-60",g_toollist.m_text);
		assertEquals("3085",pumpPsi.m_text);
		assertEquals("213",pumpBar.m_text);
		assertEquals("2.3/8 in",g_af.m_text);

		next();
		assertEquals("no page after 9",9,g_currentframe);
		key(KeyEvent.KEYCODE_BACK);
		frames(20);
		assertEquals("back from 9 skips page 8",3,g_currentframe);
	}

	@Test
	public void shareWritesPageNineAsABitmapAndHandsItOn() throws Exception{
		ansiToPage9();
		// The share button: after a few frames the capture has been written and
		// g_savetorqueresults is back to 0.
		tap(500,22);
		frames(3);
		assertEquals(0,g_savetorqueresults);
		File bmp=new File(g_SAVE_PATH,g_filename+".bmp");
		assertEquals(new File(tentec.getphotopath(),"Northbolt"),bmp.getParentFile());
		// BMP header fields are little-endian: offset 2 is the file size, 10 the pixel offset, 18
		// and 22 the width and height, and 28 the bits per pixel, so 54 + 1620 x 955 = 1547154
		// bytes.
		ByteBuffer b=ByteBuffer.wrap(Files.readAllBytes(bmp.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		// 540 x 955, 24-bit rows of 1620 bytes (already a multiple of 4) after a 54-byte header
		assertEquals(54+1620*955,b.capacity());
		assertEquals('B',b.get(0));
		assertEquals('M',b.get(1));
		assertEquals(54+1620*955,b.getInt(2));
		assertEquals(54,b.getInt(10));
		assertEquals(540,b.getInt(18));
		assertEquals(955,b.getInt(22));
		assertEquals(24,b.getShort(28));

		// The capture is handed on as a chooser around an ACTION_SEND whose stream is the bitmap's
		// file Uri.
		Intent chooser=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER,chooser.getAction());
		Intent send=chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND,send.getAction());
		assertEquals("image/*",send.getType());
		assertEquals(Uri.fromFile(bmp),send.getParcelableExtra(Intent.EXTRA_STREAM));

		// On a second share only one file with the resu prefix is left, named after the new
		// g_filename, so each capture deletes the one before it.
		frames(15);
		tap(500,22);
		frames(3);
		String[] left=bmp.getParentFile().list((d,n)->n.toLowerCase().startsWith("resu"));
		assertArrayEquals("the earlier capture is deleted",new String[]{g_filename+".bmp"},left);
	}

	/**
	 * Bolt 1.5 in: rtx.txt single-size rows (name with X) of exactly 1.5 in are LX02/LX04/LX08;
	 * rt.txt range rows holding 1.5 are SQ-3 (0.75-1.75), SQ-5 (1-2.25), SQ-8 (1.25-2.75).
	 * Factors 0.2 0.4 0.8 / 0.3 0.5 0.8, minimum torques 200 400 800 / 300 500 800 ft.lb.
	 */
	@Test
	public void wrenchesByBoltSizePumpPressureCutMinimumTorqueAndHandWrench(){
		ansiToPage9();
		torque("1234");
		assertArrayEquals(new String[]{"HAND WRENCH","LX02 Cassette L02-60","LX04 Cassette L04-60","LX08 Cassette L08-60",
				"SQ-3 1inDrive","SQ-5 1.1/2inDrive","SQ-8 1.1/2inDrive"},wrenches());
		assertEquals("the first wrench is chosen","LX02 Cassette L02-60",g_toollist.m_text);
		assertEquals("1234/0.2","6170",pumpPsi.m_text);
		pickNext();

		// 3100/0.2 = 15500 and 3100/0.3 = 10333 psi are not under 10000
		torque("3100");
		assertArrayEquals(new String[]{"HAND WRENCH","LX04 Cassette L04-60","LX08 Cassette L08-60",
				"SQ-5 1.1/2inDrive","SQ-8 1.1/2inDrive"},wrenches());
		// LX04 was picked before and is still listed, so it stays chosen instead of falling back
		// to the first wrench.
		assertEquals("the chosen wrench stays","LX04 Cassette L04-60",g_toollist.m_text);
		assertEquals("3100/0.4","7750",pumpPsi.m_text);
		assertEquals("7750 x 0.0689476","534",pumpBar.m_text);

		// 350 ft.lb is under the minimum of LX04, LX08, SQ-5 and SQ-8
		torque("350");
		assertArrayEquals(new String[]{"HAND WRENCH","LX02 Cassette L02-60","SQ-3 1inDrive"},wrenches());
		// LX04 is no longer listed, so the choice falls back to the first wrench after HAND
		// WRENCH.
		assertEquals("LX02 Cassette L02-60",g_toollist.m_text);
		assertEquals("350/0.2","1750",pumpPsi.m_text);

		frames(15);
		tap(LIST_X,LIST_Y);
		drag(270,500,300);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("HAND WRENCH",g_toollist.m_text);
		// HAND WRENCH has no pump, so both pressures are blank and the inspector's torque factor
		// is 0.
		assertEquals("",pumpPsi.m_text);
		assertEquals("",pumpBar.m_text);
		assertEquals(0,bb_vb.g_inspector.m_torque_factor,0);
	}

	/**
	 * Manual joint, bolt 2-1/2 in: no default stress, so only HAND WRENCH until a torque is typed.
	 * Then A/F 2.5 x 1.5 + 0.125 = 3 7/8 in -> links.txt row 3.7/8 (100 mm), whose 08/14/18/30
	 * columns go to LX08/LX14/LX18/LX30; SQ-5 (1-2.25) stops short, SQ-35 (2.25-4) holds 2.5.
	 */
	@Test
	public void linkColumnFollowsTheToolNameAndNoWrenchBeforeAStress(){
		startTorque();
		tap(270,532);
		frames(20);
		tap(455,115);
		tap(300,230);
		keypad("6");
		tap(470,510);
		next();
		// The bolt list: the drag and Yes choose 2-1/2 in, which is checked just after.
		tap(360,250);
		drag(270,690,-226);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("2-1/2",g_act_bolt_list.m_text);
		next();
		assertEquals(9,g_currentframe);
		assertArrayEquals(new String[]{"HAND WRENCH"},wrenches());
		// Nothing is chosen yet, so the list shows no text.
		assertEquals("",g_toollist.m_text);

		torque("4000");
		// 4000/0.8 = 5000 psi on LX08 and SQ-8 and above every minimum torque (LX30 3000, SQ-35 3500)
		assertArrayEquals(new String[]{"HAND WRENCH","LX08 Cassette L08-100","LX14 Cassette L14-100","LX18 Cassette L18-100",
				"LX30 Cassette L30-100","SQ-8 1.1/2inDrive","SQ-20 2.1/2inDrive","SQ-35 2.1/2inDrive"},wrenches());
		assertEquals("5000",pumpPsi.m_text);
		assertEquals("3.7/8 in",g_af.m_text);
	}
}
