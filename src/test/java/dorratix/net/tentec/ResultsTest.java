/*
 * Takes a complete tension job to page 6 through tensionResults and checks the numbers, tabs and
 * saved datasheet the results page builds from it. Small helpers press the bottom tab bar, copy
 * the first five error flags out of g_info, and count the pass labels on the bolt circle.
 * quantityThenResults walks back to the tensioner page, changes the quantity and returns, so one
 * test can compare several tool ratios on the same joint. The file tests create their own entries
 * in the pictures folder before the save, then read back what the app wrote. The gesture tests
 * wait between steps so animations and double-tap timing do not carry over from one gesture to the
 * next.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Page 6 results, the datasheet bitmap and sharing it, driven through the running app. Inputs are
 * AppDriver.tensionResults: ANSI 4 CL2500, B7 (yield 105000 psi), 1-1/2-8, clamp 2 x 76.2 + 2 x
 * 7.9 RTJ + 4 = 172.2 mm, CTST-4 (6720 mm2 = 10.416 in2), 8 bolts, 4 tools (50%).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends AppDriver{
	/**
	 * This is pointer index 1 shifted into the action's index bits, so
	 * ACTION_POINTER_DOWN|POINTER_1 and ACTION_POINTER_UP|POINTER_1 refer to the second finger.
	 */
	static final int POINTER_1=1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT;

	/**
	 * Tabs are 90 pixels wide from x 0, and this taps the middle of tab n on the bar at y 930; tab
	 * 4, for example, is tapped at x 405.
	 */
	void tab(int n){
		tap(n*90+45,930);
		frames(10);
	}

	/**
	 * Only the first five flags are compared, so any later slots of g_info fall outside these
	 * checks.
	 */
	int[] info(){
		return Arrays.copyOf(g_info,5);
	}

	/** How many bolts of the circle carry each pass label "1".."4". */
	int[] passLabels(){
		// Each label is parsed and counted at index label - 1. A label outside 1..4, or one that
		// is not a number, throws and fails the test. Only the first m_numbolts coordinates are
		// read.
		int[] n=new int[4];
		for(int i=0;i<bb_vb.g_inspector.m_numbolts;i++){
			n[Integer.parseInt(g_boltcoords[i].m_text)-1]++;
		}
		return n;
	}

	/** From page 6 back to page 4, a tensioner quantity row, and on to page 6 again. */
	void quantityThenResults(Runnable pick){
		// Two Backs step from page 6 through 5 to 4, each with a wait for the slide. tap(350,370)
		// opens the quantity picker, pick chooses a row, and two next() calls return to page 6.
		key(KeyEvent.KEYCODE_BACK);
		frames(20);
		key(KeyEvent.KEYCODE_BACK);
		frames(20);
		tap(350,370);
		pick.run();
		next();
		next();
		assertEquals(6,g_currentframe);
	}

	/**
	 * 50 % of 105000 = 52500 psi. LTF = 1.01 + 1.5/(172.2/25.4) = 1.231254; rows T1 = S x LTF x
	 * 1.2, T2 = S x LTF, residual = S. Area (PCC-1 minor) (1.5 - 1.3/8)^2 x 0.7853982 = 1.405004 in2.
	 * N/mm2 = psi/2240 x 15.4443; lbf = psi x area; kN = lbf/2240 x 9.964; % = psi/105000.
	 * Torque K 0.16: 0.16 x 1.5 x 73762.7/12 = 1475.254 ft.lb = 2000.179 N.m.
	 * Pressure B = 90820.64/10.416 = 8719.34 psi = 601.17 bar, A = 1.2 B = 10463.21 psi = 721.40 bar.
	 */
	@Test
	public void resultsTableFollowsTheInputsAndTheBarSwitchesTabs(){
		tensionResults("50");
		assertEquals(6,g_currentframe);
		assertEquals("the table is the default tab",2,currentSide);
		// The side box follows the selected tab at x = tab x 90, here 2 x 90 = 180, and sits 56
		// pixels above the screen height g_sh.
		assertEquals(180,g_sidebox.m_x,0);
		assertEquals(g_sh-56,g_sidebox.m_y,0);
		// T1 = 52500 x 1.231254 x 1.2 = 77569, T2 = 52500 x 1.231254 = 64641, and the residual is
		// 52500 psi.
		assertArrayEquals(new String[]{"77569","64641","52500"},Arrays.copyOf(col1,3));
		assertArrayEquals(new String[]{"534.82","445.68","361.98"},Arrays.copyOf(col2,3));
		assertArrayEquals(new String[]{"108985","90821","73763"},Arrays.copyOf(col3,3));
		assertArrayEquals(new String[]{"484.79","403.99","328.11"},Arrays.copyOf(col4,3));
		assertArrayEquals(new String[]{"73.9","61.6","50.0"},Arrays.copyOf(col5,3));
		// The torque column holds ft.lb, then N.m, then the K factor itself.
		assertArrayEquals(new String[]{"1475.25","2000.18","0.16"},Arrays.copyOf(col6,3));
		assertEquals(10463,bb_vb.g_inspector.m_pressurea);
		assertEquals(8719,bb_vb.g_inspector.m_pressureb);
		assertEquals("10463",col7[4]);
		assertEquals("8719",col7[5]);
		assertEquals("721",col7[9]);
		assertEquals("601",col7[10]);
		// datasheet: 1.405 in2 = 906.45 mm2; stud 172.2 + 3 x 38.1 + 3 x 3.175 = 296.0 mm = 11.65 in
		assertEquals("1.405",col7[2]);
		assertEquals("906.45",col7[7]);
		assertEquals("296.00",col7[3]);
		assertEquals("11.65",col7[8]);
		assertEquals("724",col7[6]);
		assertEquals("1-1/2-8.0UN",col7[14]);
		assertArrayEquals(new int[5],info());

		// With no flag raised, the % cell stays on page 6. In the 120 % test the same tap jumps to
		// the tightness page.
		tap(490,240);
		assertEquals("no flag, the % cells are no link",6,g_currentframe);
		tab(0);
		assertEquals(0,currentSide);
		assertEquals(0,g_sidebox.m_x,0);
		tab(4);
		assertEquals(4,currentSide);
		assertEquals(360,g_sidebox.m_x,0);
	}

	@Test
	public void datasheetIsSavedAsA760x1074BmpInPlaceOfOlderResultsAndShownOnTab5() throws Exception{
		tensionResults("50");
		File dir=new File(g_SAVE_PATH);
		assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Northbolt"),dir);
		// Older results*.bmp files and Resume.txt are expected to go when the datasheet is saved,
		// while keep.bmp stays. The listing afterwards holds exactly keep.bmp and the new file.
		for(String old:new String[]{"results123.bmp","Resume.txt","keep.bmp"}){
			assertTrue(new File(dir,old).createNewFile());
		}
		tab(5);
		assertEquals(5,currentSide);
		assertEquals(450,g_sidebox.m_x,0);
		// The save flag is expected to be cleared after one write, so returning to tab 5 does not
		// write the file again.
		assertFalse("saved once",saveResults);
		assertTrue(g_filename.matches("results\\d+"));
		assertArrayEquals(new String[]{"keep.bmp",g_filename+".bmp"},sortedNames(dir));
		ByteBuffer bmp=ByteBuffer.wrap(Files.readAllBytes(new File(dir,g_filename+".bmp").toPath())).order(ByteOrder.LITTLE_ENDIAN);
		// 54-byte header + 1074 rows of 760 x 3 = 2280 bytes (already a multiple of 4)
		assertEquals(54+2280*1074,bmp.capacity());
		assertEquals('B',bmp.get(0));
		assertEquals('M',bmp.get(1));
		// Following the standard BMP header, offset 2 holds the file size, 10 the pixel data
		// offset, 18 and 22 the width and height, and 28 the bits per pixel.
		assertEquals(bmp.capacity(),bmp.getInt(2));
		assertEquals(54,bmp.getInt(10));
		assertEquals(760,bmp.getInt(18));
		assertEquals(1074,bmp.getInt(22));
		assertEquals(24,bmp.getShort(28));
		assertEquals("the file is loaded back for tab 5",760,resultsBmp.m_width);
		assertEquals(1074,resultsBmp.m_height);
	}

	static String[] sortedNames(File dir){
		// File.list() gives names in no set order, so they are sorted before the comparison; a
		// missing folder would return null and fail here.
		String[] names=dir.list();
		Arrays.sort(names);
		return names;
	}

	@Test
	public void shareHandsTheSavedBitmapToASendChooser(){
		tensionResults("50");
		tab(5);
		// Nothing is started before the share tap, so the next started activity read afterwards is
		// the one the share produced.
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(500,20);
		Intent chooser=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER,chooser.getAction());
		Intent send=chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND,send.getAction());
		assertEquals("image/*",send.getType());
		File saved=new File(g_SAVE_PATH,g_filename+".bmp");
		assertTrue(saved.isFile());
		assertEquals(Uri.fromFile(saved),send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/**
	 * Two fingers on row y start at a0 and b0 and end at a1 and b1, with the second finger added
	 * and lifted through POINTER_1. The closing 40-frame wait keeps this gesture's release from
	 * pairing with the next one as a double tap.
	 */
	void pinch(int y,int a0,int b0,int a1,int b1){
		touch(MotionEvent.ACTION_DOWN,a0,y);
		frames(2);
		touch2(MotionEvent.ACTION_POINTER_DOWN|POINTER_1,a0,y,b0,y);
		frames(2);
		touch2(MotionEvent.ACTION_MOVE,a1,y,b1,y);
		frames(2);
		touch2(MotionEvent.ACTION_POINTER_UP|POINTER_1,a1,y,b1,y);
		frames(2);
		touch(MotionEvent.ACTION_UP,a1,y);
		frames(40);
	}

	/**
	 * Centre 270+10, 477-20; a drag pans by half its length; zoom = change of finger gap / 500; two
	 * releases within 500 ms reset (so the test waits between gestures).
	 */
	@Test
	public void datasheetPansZoomsBetween08And4AndResetsOnDoubleTap(){
		tensionResults("50");
		tab(5);
		assertEquals(280,panX);
		assertEquals(457,panY);
		frames(30);
		// A swipe of (-60,-40) moves the pan by (+30,+20): half the swipe's length, with the sign
		// reversed.
		swipe(270,400,-60,-40);
		assertEquals(310,panX);
		assertEquals(477,panY);
		frames(40);
		// The gap grows from 100 to 200, so the scale is 1 + 100/500 = 1.2.
		pinch(400,200,300,200,400);
		assertEquals("gap 100 -> 200",1.2,g_currentscale,0.005);
		// A gap shrinking from 500 to 20 would give 1.2 - 480/500 = 0.24, which is held at the 0.8
		// minimum.
		pinch(400,20,520,260,280);
		assertEquals("gap 500 -> 20 stops at the minimum",0.8f,g_currentscale,0);
		tap(270,400);
		assertEquals("one tap",0.8f,g_currentscale,0);
		// The second release falls within the double-tap window, so the scale resets to 1 and the
		// pan returns to its start.
		tap(270,400);
		assertEquals(1,g_currentscale,0);
		assertEquals(280,panX);
		assertEquals(457,panY);
	}

	/** With a plain file where the Northbolt folder belongs, the bitmap cannot be written. */
	@Test
	public void failedSaveShowsTheErrorBox() throws Exception{
		File pictures=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		// A plain file takes the results folder's name, so the folder cannot be used and the save
		// on tab 5 fails.
		assertTrue(new File(pictures,"Northbolt").createNewFile());
		tensionResults("50");
		tab(5);
		AlertDialog box=ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertEquals("ERROR",shadowOf(box).getMessage());
		assertNull(resultsBmp);
	}

	/**
	 * 120 %: rows 177.3 / 147.8 / 120.0 % of yield; B = 2.4 x 8719.34 = 20926 psi under 21750, A =
	 * 25112 over it.
	 */
	@Test
	public void errorFlagsLockTheTabsAndTheirCellsJumpToTightnessOrTensioner(){
		tensionResults("120");
		assertArrayEquals(new int[]{1,1,1,1,0},info());
		// With flags raised the bar is locked, and tapping tab 0 leaves tab 2 selected.
		tab(0);
		assertEquals(2,currentSide);
		assertEquals(180,g_sidebox.m_x,0);
		tap(490,240);
		assertEquals("gold % cells -> tightness",5,g_currentframe);
		frames(20);
		next();
		assertEquals(6,g_currentframe);
		tap(260,380);
		assertEquals("red check-pressure box -> tensioner",4,g_currentframe);
	}

	/**
	 * 75 %: B = 1.5 x 8719.34 = 13079 psi (902 bar), A = 15695 psi (1082 bar); rows 110.8 / 92.3 /
	 * 75.0 % of yield, so only T1 is over 95. 8 bolts: 50% passes 1,2; 25% passes 1..4; 100% one.
	 */
	@Test
	public void passesFor50And25AndAt100NoFirstPassNorT1Check(){
		tensionResults("75");
		assertEquals(50,bb_vb.g_inspector.m_ratio);
		assertEquals("15695",col7[4]);
		assertEquals("1082",col7[9]);
		assertEquals("13079",col7[5]);
		assertEquals("902",col7[10]);
		assertArrayEquals(new int[]{1,0,0,0,0},info());
		// At 50 % of 8 bolts, four tools work two passes, so four bolts carry pass 1 and four
		// carry pass 2.
		assertArrayEquals(new int[]{4,4,0,0},passLabels());

		// The row below the default in the quantity picker is 25 %: 8 / 4 = 2 tools, giving four
		// passes of two bolts.
		quantityThenResults(()->tap(270,500));
		assertEquals("2 (25%)",g_numtools.m_text);
		assertEquals(25,bb_vb.g_inspector.m_ratio);
		assertEquals("15695",col7[4]);
		assertArrayEquals(new int[]{1,0,0,0,0},info());
		assertArrayEquals(new int[]{2,2,2,2},passLabels());

		quantityThenResults(()->{
			// A downward drag of 200 scrolls back to the top row, 100 %, which needs Yes to take
			// it.
			drag(270,400,200);
			tap(490,287);
		});
		assertEquals("8 (100%)",g_numtools.m_text);
		assertEquals(100,bb_vb.g_inspector.m_ratio);
		// With every bolt tensioned in one pass, the A pressure cells are empty and m_pressurea is
		// 0, while B is still given.
		assertEquals("",col7[4]);
		assertEquals("",col7[9]);
		assertEquals(0,bb_vb.g_inspector.m_pressurea);
		assertEquals("13079",col7[5]);
		assertEquals("110.8",col5[0]);
		assertArrayEquals("T1 over 95 % raises nothing",new int[5],info());
		assertArrayEquals(new int[]{8,0,0,0},passLabels());
		tab(1);
		assertEquals("the bar is free",1,currentSide);
	}

	/** Manual joint, 100 bolts (the most), M14: the sequence tab lays out every bolt. */
	@Test
	public void sequenceTabShowsAHundredBolts(){
		// Starts a manual joint with a 4 in clamp. Six full drags then scroll the bolt-count
		// picker down to its last row.
		manualJoint("4");
		next();
		tap(360,400);
		for(int i=0;i<6;i++){
			drag(270,690,-390);
		}
		tap(490,287);
		assertEquals("100",g_numbolts.m_text);
		tap(360,250);
		drag(270,690,-390);
		tap(490,287);
		assertEquals("M14",g_act_bolt_list.m_text);
		next();
		next();
		tap(350,285);
		keypad("50");
		tap(470,510);
		next();
		assertEquals(6,g_currentframe);
		tab(1);
		assertEquals(1,currentSide);
		// 100 bolts at the default 50 % split into two passes of 50 each.
		assertArrayEquals(new int[]{50,50,0,0},passLabels());
	}
}
