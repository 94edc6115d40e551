/*
 * Walks the tension input pages of the running app, from joint type through flange, bolt and
 * tensioner to tightness, and checks each field and inspector value against hand-worked numbers.
 * Every test starts with startTension or manualJoint and moves on by taps, picker drags and the
 * keypad. Throughout, tap(470,510) confirms a typed value and PICK_YES_X, PICK_Y takes a picker
 * row. Choices flow forward: the flange sets the bolt size and count, the bolt size filters the
 * tensioner list, and the tensioner's area and working pressure feed the tightness figures and
 * error flags. num reads a field as a float so results can be compared within a tolerance.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tension input pages, driven through the running app. Expected values are worked from src/main/assets. */
@RunWith(RobolectricTestRunner.class)
public class TensionInputTest extends AppDriver{
	static final int PICK_YES_X=490,PICK_Y=287;

	/**
	 * An empty or non-numeric field throws here and fails the test.
	 */
	static float num(TextEntryType f){
		return Float.parseFloat(f.m_text);
	}

	/** ANSI row 163 "4 CL2500": bolt 1.5 in (1-1/2, 8 TPI), 8 bolts, WN 76.2, RTJ 7.9, RF 7, gap 4 mm. */
	@Test
	public void specFlowFromJointTypeToTightness(){
		startTension();
		tap(270,90);
		frames(20);
		assertEquals(8,g_currentframe);
		assertTrue("picker opens on the default flange",g_multiactive);
		tap(PICK_YES_X,PICK_Y);
		assertFalse(g_multiactive);
		assertEquals("4 CL2500",g_FLANGE.m_text);
		assertEquals("WN",bb_vb.g_inspector.m_flange1);
		assertEquals("WN",bb_vb.g_inspector.m_flange2);
		// 2 x 76.2 + 2 x 7.9 + 4 = 172.2 mm = 6.78 in
		assertEquals("172.200",clampLenMm.m_text);
		assertEquals("6.78",clampLenIn.m_text);
		// The tap at y 830 switches the spacer from RTJ to RF, which shortens the clamp by 2 x 0.9
		// mm.
		tap(230,830);
		assertEquals("RF",bb_vb.g_inspector.m_spacer);
		// 2 x 76.2 + 2 x 7 + 4 = 170.4 mm = 6.709 in
		assertEquals("170.400",clampLenMm.m_text);
		assertEquals("6.71",clampLenIn.m_text);

		next();
		assertEquals(3,g_currentframe);
		assertEquals("ASTM A193 B7",g_combo1.m_text);
		assertEquals("1-1/2",g_act_bolt_list.m_text);
		assertEquals("8",g_aol_tpi.m_text);
		assertEquals("8",g_numbolts.m_text);

		next();
		assertEquals(4,g_currentframe);
		assertEquals("CTST-4",g_toollist.m_text);
		// 6720 mm2 / 645.16 = 10.416 in2
		assertEquals("10.416",g_hpa.m_text);
		assertEquals("21750",g_mwp.m_text);

		next();
		assertEquals(5,g_currentframe);
		// The field at y 210 takes the bolt load: 73762 lb over 1.40499 in2 gives 52500 psi, and
		// the percent and torque follow from that.
		tap(350,210);
		keypad("73762");
		tap(470,510);
		// area (1.5 - 1.3/8)^2 x pi/4 = 1.40499 in2: 52500 psi, 50 % of 105000 (B7 up to 2.5 in)
		assertEquals(73762,num(pumpEntryP2),1);
		assertEquals(52500,num(pumpEntryP4),1);
		assertEquals(50,num(pumpEntryP3),0.05);
		assertTrue(num(pumpEntryP1)>0);
	}

	/** Default rows (ListIndex+1) and their bolt counts: ansi.csv 163, api6A/api17D 2, spo2 127, spo0s 15. */
	@Test
	public void jointTypeRowsLoadASpecWithItsDefaultFlangeOrManualInput(){
		startTension();
		String[] label={"ansi.csv","api6A.txt","api17D.txt","spo2.txt","spo0s.txt"};
		String[] flange={"4 CL2500","2.9/16 2000psi 6B","2.9/16 5000psi 17SV","24 CL1500 CF","6 CL1500 SW"};
		String[] bolts={"8","8","8","16","8"};
		// Rows tapped below y 101, clear of page 8's Flange field, which the same release would open.
		int[] rowY={50,135,222,312,402};
		for(int s=0;s<5;s++){
			// Each row is tapped 60 pixels below its rowY. Spec rows lock the bolt count to the
			// flange's own value.
			tap(270,rowY[s]+60);
			frames(20);
			assertEquals(8,g_currentframe);
			assertEquals(label[s],bb_vb.g_inspector.m_flangespec);
			assertEquals(s+1,bb_vb.g_inspector.m_FlangespecNum);
			tap(PICK_YES_X,PICK_Y);
			assertEquals(flange[s],g_FLANGE.m_text);
			assertEquals(bolts[s],g_numbolts.m_text);
			assertFalse(g_numbolts.m_isenabled);
			key(KeyEvent.KEYCODE_BACK);
			frames(20);
			assertEquals(1,g_currentframe);
			tap(270,rowY[s]+60);
			frames(20);
			assertFalse("the same row again keeps the chosen flange",g_multiactive);
			assertEquals("WN",bb_vb.g_inspector.m_flange1);
			key(KeyEvent.KEYCODE_BACK);
			frames(20);
		}
		tap(270,532);
		frames(20);
		assertEquals(2,g_currentframe);
		assertEquals("MANUAL INPUT",bb_vb.g_inspector.m_flangespec);
		assertEquals(0,bb_vb.g_inspector.m_FlangespecNum);
		assertTrue(g_numbolts.m_isenabled);
		// sizes.txt: 31 inch names (the two "99" rows hidden), then all 33 metric names
		assertEquals(64,g_act_bolt_list.p_ListCount());
		// Metric names start at index 31, right after the 31 inch names.
		assertEquals("1/4",g_act_bolt_list.p_List(0));
		assertEquals("M6",g_act_bolt_list.p_List(31));
	}

	@Test
	public void manualJointIsBlindOrThroughWithAClampLengthInInches(){
		startTension();
		tap(270,532);
		frames(20);
		// The upper choice sets m_flangetype to 0 and the lower one, at y 615, sets it to 1.
		tap(455,115);
		assertEquals(0,bb_vb.g_inspector.m_flangetype);
		key(KeyEvent.KEYCODE_BACK);
		frames(20);
		tap(270,532);
		frames(20);
		assertFalse("the type choice shows again",c_page2.m_chosen);
		tap(455,615);
		assertEquals(1,bb_vb.g_inspector.m_flangetype);
		tap(300,230);
		keypad("4.5");
		tap(470,510);
		assertEquals("4.5",g_inches.m_text);
		next();
		assertEquals(3,g_currentframe);
		// The clamp is typed in inches and stored in mm: 4.5 x 25.4 = 114.3.
		assertEquals(4.5f*25.4f,bb_vb.g_inspector.m_clamplength,0.001);
	}

	/** spo0s.txt row 1 "0.1/2 CL1500 SW": 4 bolts, wn 31.3, sw 25, bl 34.4, gap 0, no RTJ/RF. */
	@Test
	public void flangePickerThenTopAndBottomTypesSetTheClampLength(){
		startTension();
		tap(270,440);
		frames(20);
		// No on the flange picker returns to page 1 without a flange.
		tap(30,PICK_Y);
		assertEquals("No goes back to the joint type",1,g_currentframe);
		tap(270,440);
		frames(20);
		assertEquals("6 ",g_flange_multi.m_text);
		// Dragging the first column 390 pixels down reaches its top row, and the second column
		// then offers two endings.
		drag(100,300,390);
		assertEquals("0.1/2 ",g_flange_multi.m_text);
		assertEquals(2,g_flange_multi2.m_selection.length);
		assertEquals(" CL1500 SW",g_flange_multi2.m_text);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("0.1/2 CL1500 SW",g_FLANGE.m_text);
		assertEquals("4",g_numbolts.m_text);
		assertEquals("1/2",g_act_bolt_list.m_text);
		// 2 x 31.3 + 0 gap = 62.6 mm, and 62.6 / 25.4 = 2.46 in.
		assertEquals("62.600",clampLenMm.m_text);
		assertEquals("2.46",clampLenIn.m_text);
		tap(380,124);
		assertEquals("SW",bb_vb.g_inspector.m_flange1);
		// An SW top gives 25 + 31.3 = 56.3 mm, which is 2.22 in.
		assertEquals("56.300",clampLenMm.m_text);
		assertEquals("2.22",clampLenIn.m_text);
		tap(380,645);
		assertEquals("BL",bb_vb.g_inspector.m_flange2);
		// A BL bottom gives 25 + 34.4 = 59.4 mm, which is 2.34 in.
		assertEquals("59.400",clampLenMm.m_text);
		assertEquals("2.34",clampLenIn.m_text);
		String spacer=bb_vb.g_inspector.m_spacer;
		// This flange has no RF button, so the tap changes nothing.
		tap(200,820);
		assertFalse("no RF button for this flange",selectButtonC2.visible);
		assertEquals(spacer,bb_vb.g_inspector.m_spacer);
	}

	void ansiToPage3(){
		startTension();
		tap(270,90);
		frames(20);
		tap(PICK_YES_X,PICK_Y);
		next();
	}

	@Test
	public void boltPickersSetYieldThreadPitchAndTools(){
		ansiToPage3();
		tap(270,175);
		assertTrue(g_activecombo==g_combo1);
		// Dragging to the end of the material list picks ISO 898-1 10.9, and its yield is copied
		// into the inspector.
		drag(270,690,-390);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("ISO 898-1 10.9",g_combo1.m_text);
		assertEquals(136300,bb_vb.g_inspector.m_materialYield,0);
		tap(360,250);
		// Two full drags reach M27, whose pitch is 3 mm.
		drag(270,690,-390);
		drag(270,690,-390);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("M27",g_act_bolt_list.m_text);
		assertEquals("3",g_aol_tpi.m_text);
		// ctst.txt rows with dia 27: CTST-3, V-3, F10-1, Air-3
		assertEquals(4,g_toollist.p_ListCount());
		assertEquals("CTST-3",g_toollist.m_text);
		tap(360,325);
		// The thread picker at y 325 takes the row below its centre, 3.5, without Yes.
		tap(270,500);
		assertEquals("the row below the centre","3.5",g_aol_tpi.m_text);
		// On a spec joint, the bolt-count field opens no picker.
		tap(360,400);
		assertTrue("bolt count is the flange's",g_activecombo==null);
	}

	@Test
	public void manualBoltCountSetsTheTensionerQuantitiesAndAThreadWithNoToolOffersNone(){
		manualJoint("4");
		next();
		// On a manual joint the count picker opens at 8, and the row below gives 9.
		tap(360,400);
		tap(270,500);
		assertEquals("8 -> the row below","9",g_numbolts.m_text);
		// 9, 9/2 = 4.5 -> 5, 9/4 = 2.25 -> 2
		assertEquals("9 (100%)",g_numtools.p_List(0));
		assertEquals("5 (50%)",g_numtools.p_List(1));
		assertEquals("2 (25%)",g_numtools.p_List(2));
		// The row below the size picker's centre is 5/16, 18 TPI, for which no tensioner matches.
		tap(360,250);
		tap(270,500);
		assertEquals("5/16",g_act_bolt_list.m_text);
		assertEquals("18",g_aol_tpi.m_text);
		assertEquals("ctst.txt has no 0.3125 in tool",0,g_toollist.p_ListCount());
		next();
		assertEquals(4,g_currentframe);
		next();
		assertEquals("no tool, no way on",4,g_currentframe);
	}

	/** ctst.txt dia 1.5: CTST-4, V-4 (5390 mm2), F10-2, Air-4, SPECIAL TENSIONER; 8 bolts. */
	@Test
	public void tensionerListQuantityAndASpecialTensionerTypedByHand(){
		ansiToPage3();
		next();
		assertEquals(5,g_toollist.p_ListCount());
		tap(260,150);
		tap(270,500);
		assertEquals("V-4",g_toollist.m_text);
		// 5390 / 645.16 = 8.3545 in2
		assertEquals("8.355",g_hpa.m_text);
		assertEquals("21750",g_mwp.m_text);
		assertFalse(g_hpa.isEnabled);
		// The quantity picker opens on the default 50 % row, 4 tools, so the row below is 2 (25%).
		tap(350,370);
		tap(270,500);
		assertEquals("2 (25%)",g_numtools.m_text);
		// The wait lets the quantity picker finish closing before the tensioner picker opens.
		frames(15);
		tap(260,150);
		drag(270,690,-390);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("SPECIAL TENSIONER",g_toollist.m_text);
		assertEquals("",g_hpa.m_text);
		tap(350,225);
		keypad("12.5");
		tap(470,510);
		tap(350,300);
		keypad("20000");
		tap(470,510);
		// The typed area and pressure are held as text, then copied into the inspector when next()
		// leaves page 4.
		assertEquals("12.5",specialHpa);
		assertEquals("20000",specialMwp);
		next();
		assertEquals(5,g_currentframe);
		assertEquals(12.5f,bb_vb.g_inspector.m_hpa,0);
		assertEquals(20000,bb_vb.g_inspector.m_override_wp);
		assertEquals(25,bb_vb.g_inspector.m_ratio);
		assertEquals(2,bb_vb.g_inspector.m_numtools);
	}

	/**
	 * M39 (3 mm pitch), B7, clamp 4 in, K 0.16: area 1.4998 in2; 50 % = 52500 psi, F = 78740 lbf =
	 * 350250 N, T = K d F / 1000 = .16 x 39 x 350250 / 1000 = 2185.6 N.m = 1612.0 ft.lb.
	 */
	@Test
	public void metricBoltTorqueUnderTheKFactorRuleAndBack(){
		manualJoint("4");
		next();
		tap(360,250);
		// A full drag plus 88 more pixels lands on M39.
		drag(270,690,-390);
		drag(270,690,-88);
		tap(PICK_YES_X,PICK_Y);
		assertEquals("M39",g_act_bolt_list.m_text);
		next();
		next();
		tap(350,285);
		keypad("50");
		tap(470,510);
		assertEquals(52500,num(pumpEntryP4),1);
		// 2185.6 N.m is 1612.0 ft.lb, which is what the ft.lb field shows.
		assertEquals(1612.0,num(pumpEntryP1),0.1);
		assertEquals(2185.6,Float.parseFloat(col6[1]),0.1);
		// half the torque typed in N.m: half the stress
		tap(350,135);
		tap(350,210);
		keypad("1092.8");
		tap(470,510);
		tap(490,74);
		// 1092.8 is half of 2185.6, so the stress halves to 26250 psi, which is 25 % of yield.
		assertEquals(26250,num(pumpEntryP4),3);
		assertEquals(25.0,num(pumpEntryP3),0.05);
	}

	/**
	 * 2000 N.m = 1475.1 ft.lb; K 0.16, d 1.5 in, area 1.40499 in2: F = 12 T/(K d) = 73755 lb, stress
	 * 52495 psi = 50.0 % of 105000. Clamp 172.2 mm: load transfer 1.01 + 1.5/6.7795 = 1.2313; pressure
	 * A = 1.2 x B, B = stress x 1.2313 x 1.40499 / 10.416 in2.
	 */
	@Test
	public void tightnessTypedAsTorqueFillsTheOtherThreeAndOverLimitsRaiseErrors(){
		ansiToPage3();
		next();
		next();
		tap(350,135);
		assertTrue(subscreen);
		tap(350,210);
		keypad("2000");
		tap(470,510);
		// 2000 N.m / 1.35582 = 1475.1 ft.lb.
		assertEquals("1475.1",tight1.m_text);
		tap(490,74);
		assertFalse(subscreen);
		assertEquals(1475.1,num(pumpEntryP1),0.1);
		assertEquals(73755,num(pumpEntryP2),3);
		assertEquals(50.0,num(pumpEntryP3),0.05);
		assertEquals(52495,num(pumpEntryP4),3);
		assertArrayEquals(new int[]{0,0,0,0,0},java.util.Arrays.copyOf(g_info,5));
		// Back shuts the ft.lb keypad with the field empty: Yes takes the N.m value, in ft.lb
		tap(350,135);
		tap(350,135);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("",tight1.m_text);
		assertEquals("2000.0",tight2.m_text);
		tap(490,74);
		assertEquals(1475.1,num(pumpEntryP1),0.1);
		assertEquals(52495,num(pumpEntryP4),3);
		// 85 %: rows x1.2313x1.2 = 125.6 and x1.2313 = 104.7 pass 95; A = 17787 psi
		tap(350,285);
		keypad("85");
		tap(470,510);
		// Flags 1 and 2 follow the two rows that go over 95 % of yield.
		assertArrayEquals(new int[]{1,1,0,0,0},java.util.Arrays.copyOf(g_info,5));
		// 120 %: A = 25111 psi over 21750, B = 20926 psi under it
		tap(350,285);
		keypad("120");
		tap(470,510);
		// Flags 3 and 4 are added for pressure A over the tool's 21750 psi, while B at 20926 stays
		// under it.
		assertArrayEquals(new int[]{1,1,1,1,0},java.util.Arrays.copyOf(g_info,5));
	}
}
