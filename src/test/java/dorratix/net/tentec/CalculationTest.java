/*
 * Each test walks one rule through several inputs and asserts the inspector fields and the text
 * arrays (col1, col5, col6, col7, g_info) that the calculation fills. Helpers stand in for user
 * actions: manualBolt and spec set up page 1 and 2 state, pick acts as a picker's Yes, and enter
 * acts as the keypad Yes on page 5. State carries over between steps within a test, so every
 * expected number depends on the earlier picks, such as the bolt size, material, tool and torque
 * rule.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules in bb_vb under the tension pages. The app is started and put in tension mode; the
 * inputs are then set as the page handlers set them and the routine each page calls is run.
 * Expected numbers are worked from the formulas in bb_vb and the rows in src/main/assets.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculationTest extends AppDriver{
	/**
	 * All tests read and write the one shared inspector, so each step sees what earlier steps left
	 * in it.
	 */
	static c_JointInspector in(){
		return bb_vb.g_inspector;
	}

	/**
	 * Text fields are parsed with the app's own g_getfloat, so they are read the way the app reads
	 * them.
	 */
	static float f(String s){
		return bb_vb.g_getfloat(s);
	}

	/** Disclaimer accepted, then the Tension button. */
	void tension(){
		startToTitle();
		tap(270,500);
		tap(170,400);
	}

	/** Page 1 Manual row, page 2 blind flange with the clamp in inches, page 3 material and size. */
	void manualBolt(String bolt){
		in().m_flangespec="MANUAL INPUT";
		// Spec number 0 is the manual row; with it the bolt-count picker is enabled, while spec
		// turns it off.
		in().m_FlangespecNum=0;
		g_numbolts.m_isenabled=true;
		// The steps follow the page handlers' order: reset, fill the size list, then set the
		// flange type, clamp, material and size.
		g_rst();
		bb_vb.g_populate(g_act_bolt_list,"SIZES");
		in().m_flangetype=0;
		// A 4 in clamp gives the load-transfer factor 1.01+1/4 = 1.26 that the tension tests
		// expect.
		g_inches.m_text="4";
		// B7 with a 1 in bolt gives the 105000 psi yield used in the expected percentages.
		pick(g_combo1,"ASTM A193 B7");
		pick(g_act_bolt_list,bolt);
	}

	/** Page 1 spec row n: its list, its default row, reset. */
	void spec(int n,String file,int row){
		in().m_flangespec=file;
		in().m_FlangespecNum=n;
		g_numbolts.m_isenabled=false;
		bb_vb.g_populateflange(g_FLANGE);
		g_FLANGE.m_text=bb_vb.g_flangearray[n][row].m_name;
		// m_ListIndex counts from 0, while flange rows start at 1, so row 163 is index 162.
		g_FLANGE.m_ListIndex=row-1;
		g_rst();
	}

	/** A picker's Yes on the row holding item. */
	void pick(c_comboboxtype cb,String item){
		cb.p_SetText(item);
		// The check fails straight away if the picker did not take the item name, rather than at a
		// later value check.
		assertEquals(item,cb.m_text);
		cb.p_Onclick();
	}

	/**
	 * Keypad Yes on page 5 (clears tight1..7 texts, fills the field, m_Refresh), then the page's
	 * reaction: mode 0 torque (P1 subscreen Yes), 1 load (P2), 2 % (P3), 3 stress (P4), runcalc.
	 */
	void enter(int mode,TextEntryType tight,String typed){
		for(TextEntryType t:new TextEntryType[]{tight1,tight2,tight3,tight4,tight5,tight6,tight7}){
			t.m_text="";
		}
		tight.m_text=typed;
		// m_value is filled with the same parse the app uses, because m_Refresh and runcalc may
		// read either the text or the value.
		tight.m_value=f(typed);
		c_page5.m_Refresh();
		// The mode is set after m_Refresh and before runcalc, telling runcalc which input to
		// convert from.
		in().m_userboltstressCalc=mode;
		bb_vb.g_runcalc();
	}

	void rule(String text){
		pick(g_torque_rule,text);
	}

	@Test
	public void imperialBoltsUnderBothTorqueRulesAndMetricBoltsUnderFriction(){
		tension();
		// The size 1 has 8 threads per inch, so the pitch 1/8 in feeds the stress-area and
		// friction formulas below.
		manualBolt("1");
		assertEquals("8",g_aol_tpi.m_text);
		// Mode 3 takes the typed number as the stress: S = 50000 psi. This gives
		// (0.8375)^2*0.785398 = 0.550883 in2 and a load of 27544.15 lbf.
		enter(3,tight6,"50000");
		// CALC 3 (minor dia, PCC-1): (1-1.3/8)^2*pi/4 in2
		assertEquals(0.550883f,in().m_tsa,1e-5f);
		// clamp 4 in -> LTF 1.01+1/4 = 1.26; rows 30..33 = S*1.26*1.2, S*1.26, S, S
		assertArrayEquals(new String[]{"75600","63000","50000","50000"},Arrays.copyOf(col1,4));
		// B7, d <= 2.5 in -> yield 105000: row/105000*100
		assertArrayEquals(new String[]{"72.0","60.0","47.6","47.6"},Arrays.copyOf(col5,4));
		// K rule: T = K*D*S*tsa/12 = .16*1*27544.16/12 ft.lb, x1.35582 N.m; A/F 1.5*1+.125 = 1 5/8
		assertEquals("367.26",col6[0]);
		// Converted from the unrounded 367.2555 ft.lb: 367.2555*1.35582 = 497.93 N.m.
		assertEquals("497.93",col6[1]);
		// The text gives the whole part, a dot, then the fraction, so 1.5/8 reads as 1 5/8 in.
		assertEquals("1.5/8 in",g_af.m_text);

		rule("Co-efficient of friction");
		// T = F/2*(p/pi + mu*(D-.6495p)/cos30 + mu*(D+.125+AF)/2)/12, F 27544.16, p 1/8, mu .12
		assertEquals(381.15f,f(col6[0]),0.011f);
		// col6[2] shows the friction coefficient in use.
		assertEquals("0.12",col6[2]);

		pick(g_act_bolt_list,"M24");
		assertEquals("3",g_aol_tpi.m_text);
		enter(3,tight6,"50000");
		// (24/25.4-1.3*3/25.4)^2*.7854 in2; LTF 1.01+(24/25.4)/4
		assertEquals(0.491831f,in().m_tsa,1e-5f);
		// 24/25.4 = 0.94488 in, so the factor is 1.01+0.94488/4 = 1.24622.
		assertEquals(1.24622f,f(in().m_aol_loadtran),1e-5f);
		// F = S*tsa/2240*9.964*1000 N; T = F/2*(3/pi + .12*(24-.6495*3)/cos30 + .12*(24+.125+36)/2)/1000
		// N.m with A/F 36 for M24; ft.lb = N.m/1.35582
		assertEquals(416.66f,f(col6[1]),0.011f);
		// The ft.lb figure is the N.m figure divided: 416.66/1.35582 = 307.31.
		assertEquals(307.31f,f(col6[0]),0.011f);
		assertEquals("36 mm",g_af.m_text);
		// M36 nuts are 55 mm across flats under both rules
		pick(g_act_bolt_list,"M36");
		enter(3,tight6,"50000");
		assertEquals("55 mm",g_af.m_text);
		rule("K Factor");
		// The two rules format the across-flats text differently: one decimal with no space under
		// K Factor, against a whole number and a space under friction.
		assertEquals("55.0mm",g_af.m_text);
	}

	@Test
	public void eachTightnessInputTurnsIntoTheStressItStandsFor(){
		tension();
		manualBolt("1");
		// S 52500 psi = 50% of 105000; load S*tsa = 28921.37 lbf = 128.65 kN (lbf/2240*9.964);
		// K torque .16*1*28921.37/12 = 385.62 ft.lb. Torque is the first input: no calc ran yet.
		enter(0,tight1,"385.62");
		// A tolerance of 1 psi covers the two-decimal rounding of the typed torque.
		assertEquals(52500f,in().m_userboltstress,1f);
		assertEquals("52500",pumpEntryP4.m_text);
		assertEquals(28921f,f(pumpEntryP2.m_text),1f);
		assertEquals("50.0",pumpEntryP3.m_text);
		// Load in lbf goes back through the area: 28921.37/0.550883 = 52500 psi.
		enter(1,tight3,"28921.37");
		assertEquals(52500f,in().m_userboltstress,0.1f);
		// Load in kN: 128.65*2240/9.964 = 28921.7 lbf, which gives 52500.6 psi, inside the
		// tolerance.
		enter(1,tight4,"128.65");
		assertEquals(52500f,in().m_userboltstress,1f);
		// 50% of the B7 yield of 105000 gives exactly 52500.
		enter(2,tight5,"50");
		assertEquals(52500f,in().m_userboltstress,0.01f);
		enter(3,tight6,"52500");
		// Going back from stress, the K-rule torque matches the torque typed first.
		assertEquals("385.62",pumpEntryP1.m_text);
		// N/mm2 field: 400/15.4443*2240 psi
		enter(3,tight7,"400");
		assertEquals(58014.9f,in().m_userboltstress,0.5f);

		rule("Co-efficient of friction");
		// friction torque for S 52500 (formula of the first test): 400.20 ft.lb
		enter(0,tight1,"400.20");
		assertEquals(52500f,in().m_userboltstress,1f);
		// With the friction rule still chosen, the metric size switches the formula to mm and N
		// units.
		pick(g_act_bolt_list,"M24");
		// metric friction torque for S 50000 (first test): 307.31 ft.lb
		enter(0,tight1,"307.31");
		// The same 307.31 ft.lb gives back 50000 psi, so the friction inverse also holds for
		// metric bolts.
		assertEquals(50000f,in().m_userboltstress,1f);
	}

	@Test
	public void toolRatioSetsToolCountsPressuresAndPassLabels(){
		tension();
		manualBolt("1");
		assertEquals("CTST-2",g_toollist.m_text);
		// 1950 mm2 / 25.4^2 = 3.023 in2
		assertEquals("3.023",g_hpa.m_text);
		// With 8 bolts the counts are 8, 8/2 and 8/4, labelled with their share.
		assertArrayEquals(new String[]{"8 (100%)","4 (50%)","2 (25%)"},g_numtools.m_selection);
		pick(g_numtools,"8 (100%)");
		enter(3,tight6,"52500");
		// pressure B = S*LTF*tsa/hpa = 52500*1.26*.550883/3.023 psi, /14.504 bar; A blank at 100%
		assertEquals(12055f,f(col7[5]),1f);
		// 36440.9/3.023 = 12054.5 psi, and 12054.5/14.504 = 831.1 bar in col7[10].
		assertEquals(831f,f(col7[10]),1f);
		assertEquals("",col7[4]);
		assertPasses(1);
		String[] ratios={"4 (50%)","2 (25%)"};
		for(int i=0;i<2;i++){
			pick(g_numtools,ratios[i]);
			// runcalc refreshes the columns for the new ratio before they are read.
			bb_vb.g_runcalc();
			// A = 1.2*B
			assertEquals(14465f,f(col7[4]),1f);
			// 1.2*12054.5 = 14465.4 psi, and /14.504 = 997.3 bar.
			assertEquals(997f,f(col7[9]),1f);
			// 50% expects 2 passes and 25% expects 4.
			assertPasses(2+2*i);
		}
		// 10/2 = 5, 10/4 = 2.5 rounds up; the chosen index stays
		pick(g_numbolts,"10");
		assertArrayEquals(new String[]{"10 (100%)","5 (50%)","3 (25%)"},g_numtools.m_selection);
		assertEquals("3 (25%)",g_numtools.m_text);
	}

	/** Bolt k around the circle (m_num) is tightened in pass k%passes+1. */
	void assertPasses(int passes){
		// The helper assumes the eight bolts of the manual setup.
		assertEquals(8,in().m_numbolts);
		for(int i=0;i<8;i++){
			c_coords c=g_boltcoords[i];
			// Example: m_num 3 with 2 passes gives 3%2+1, labelled "2".
			assertEquals(String.valueOf(c.m_num%passes+1),c.m_text);
		}
	}

	@Test
	public void stressAreaForEachAreaCode(){
		tension();
		manualBolt("1");
		enter(3,tight6,"50000");
		// The list order matches the stored codes 0 to 3.
		String[] option={"Tensile Stress Area (BS1580/BS3643)","Minor Dia Area (BS1580/BS3643)",
			"Tensile Stress Area (ASME PCC-1)","Minor Dia Area (ASME PCC-1)"};
		// 1"-8: (1-k/8)^2*pi/4 with k .9382, 1.22687, .9743, 1.3
		float[] inch={0.611985f,0.562975f,0.605744f,0.550883f};
		// M24x3: (24-k*3)^2*.7854/25.4^2 with k .9382, 1.22687, .938; code 3 (24/25.4-1.3*3/25.4)^2*.7854
		float[] mm={0.546383f,0.502626f,0.546413f,0.491831f};
		for(int code=0;code<4;code++){
			pick(g_CALCULATOR,option[code]);
			assertEquals(code,in().m_Option1);
			// The chosen code is also stored as text under the key CALC.
			assertEquals(String.valueOf(code),g_LoadStateExt("CALC"));
			// Code 0, for example, gives (1-0.9382/8)^2*0.785398 = 0.882725^2*0.785398 = 0.611985
			// in2.
			assertEquals(inch[code],in().m_tsa,1e-5f);
		}
		pick(g_act_bolt_list,"M24");
		for(int code=0;code<4;code++){
			pick(g_CALCULATOR,option[code]);
			assertEquals(mm[code],in().m_tsa,1e-5f);
		}
		// After the last pick, M24 with code 3 gives 0.491831, shown to three decimals.
		assertEquals("0.492",col7[2]);
	}

	@Test
	public void materialYieldBandAndGradeChooseTheFlangeRowsDefaultStress(){
		tension();
		spec(1,"ansi.csv",163);
		// ansi row "4 CL2500": bolt 1.5 in, 8 bolts, b7 52500, b7l7 40000, b7above 47500
		pick(g_FLANGE,"4 CL2500");
		assertEquals("1-1/2",g_act_bolt_list.m_text);
		assertEquals("8",g_numbolts.m_text);
		// B7 1.5 <= 2.5 -> 105000, grade "" -> b7; chart top 1.2*105000 cut to 120000, 6 lines
		assertDefault(105000,52500,120000,6);
		assertEquals("52500",tight6.m_text);
		// The default is entered as a stress, mode 3.
		assertEquals(3,in().m_userboltstressCalc);
		// B7M 1.5 <= 4 -> 80000 >= 79769, grade "M" -> b7l7; 96000, 6 lines
		pick(g_combo1,"ASTM A193 B7M");
		// 1.2*80000 = 96000 stays under the cut.
		assertDefault(80000,40000,96000,6);
		// B8 CL1 30000, grade "S" -> no default
		pick(g_combo1,"ASTM A193 B8 CL1");
		// 1.2*30000 = 36000; with no default, both stress fields are 0.
		assertDefault(30000,0,36000,6);
		// B8 CL2 bands .75/1/1.25/1.5 -> 4th band 50000
		pick(g_combo1,"ASTM A193 B8 CL2");
		assertDefault(50000,0,60000,6);
		pick(g_combo1,"ASTM A193 B7");
		assertDefault(105000,52500,120000,6);
		// row "12 CL2500": bolt 2.75 in -> B7 2nd band 95000, grade "" and 2.75 > 2.5 -> b7above;
		// 114000 cut to 110000, first divisor from 6 is 8
		pick(g_FLANGE,"12 CL2500");
		// 1.2*95000 = 114000.
		assertDefault(95000,47500,110000,8);
		// a tool table shorter than the flange list still finds row 163
		g_toolcount=100;
		pick(g_FLANGE,"4 CL2500");
		assertEquals(163,in().m_CurrentFlange);
		assertDefault(105000,52500,120000,6);
	}

	void assertDefault(float yield,float stress,int ymax,int lines){
		// Every value must match exactly, with a delta of 0. The stress is checked in both the
		// current and the stored default field, with the chart's y maximum and its line count.
		assertEquals(yield,in().m_materialYield,0f);
		assertEquals(stress,in().m_userboltstress,0f);
		assertEquals(stress,in().m_def_userboltstress,0f);
		assertEquals(ymax,bb_vb.g_ymax);
		assertEquals(lines,bb_vb.g_llines);
	}

	@Test
	public void clampLengthFromTheFlangeRowAndTheChosenFaces(){
		tension();
		spec(1,"ansi.csv",163);
		// "4 CL2500": wn 76.2, bl 76.2, gap 4, rtj 7.9, rf 7 mm; the pick sets WN/WN with RTJ:
		// (76.2+7.9)*2+4 = 172.2 mm = 6.78 in
		pick(g_FLANGE,"4 CL2500");
		// 172.2/25.4 = 6.7795 in, shown as 6.78; mm is shown to three decimals.
		assertClamp("WN","WN","RTJ","172.200","6.78");
		// page 8 buttons B3 (blind) and C2 (RF): 76.2+7 + 76.2+7 + 4 = 170.4 mm
		assertClamp("WN","BL","RF","170.400","6.71");
		spec(5,"spo0s.txt",15);
		// spo0s "1.1/2 CL1500 SW": wn 33.5, sw 26.8, bl 36.8, gap 0, rtj 0, rf 0
		pick(g_FLANGE,"1.1/2 CL1500 SW");
		// This row has zero ring, face and gap values, so only the hub lengths add up: 26.8*2 =
		// 53.6 mm, or 2.110 in.
		assertClamp("SW","SW","RTJ","53.600","2.11");
		// 26.8+36.8 = 63.6 mm, which is 2.504 in.
		assertClamp("SW","BL","RTJ","63.600","2.50");
		// 33.5+26.8 = 60.3 mm, which is 2.374 in.
		assertClamp("WN","SW","RF","60.300","2.37");
	}

	/** The page 8 face buttons set flange1/flange2/spacer and call calcClamp. */
	void assertClamp(String top,String bottom,String ring,String mm,String inch){
		in().m_flange1=top;
		in().m_flange2=bottom;
		in().m_spacer=ring;
		// calcClamp reads the three choices set above together with the current flange row.
		bb_vb.calcClamp();
		assertEquals(mm,clampLenMm.m_text);
		assertEquals(inch,clampLenIn.m_text);
		// m_clamplength is held in mm.
		assertEquals(f(mm),in().m_clamplength,1e-4f);
	}

	@Test
	public void errorFlagsForOverYieldAndOverWorkingPressure(){
		tension();
		manualBolt("1");
		// The Air-2 tool changes both the area and the working pressure used below.
		pick(g_toollist,"Air-2");
		// 1720 mm2 = 2.666 in2, working pressure 21750 psi
		assertEquals("2.666",g_hpa.m_text);
		assertEquals("21750",g_mwp.m_text);
		// 50%, S 80000: rows % = S*1.26*1.2/1050 = 115.2, S*1.26/1050 = 96.0, S/1050 = 76.2;
		// B = S*1.26*tsa/2.666 = 20829 (under 21750), A = 1.2B = 24994 (over)
		enter(3,tight6,"80000");
		// As these asserts read them, the flags mean: rows 0, 1 and 2 over 95% of yield, then
		// pressure A, then pressure B, over the working pressure. Here 115.2 and 96.0 pass 95, as
		// does A at 24994.
		assertArrayEquals(new int[]{1,1,0,1,0},Arrays.copyOf(g_info,5));
		// at 100% neither row 0 nor pressure A counts
		pick(g_numtools,"8 (100%)");
		bb_vb.g_runcalc();
		// runcalc is needed after the ratio pick so the flags are worked out again.
		assertArrayEquals(new int[]{0,1,0,0,0},Arrays.copyOf(g_info,5));
		// S 100000: row 2 95.2% > 95; B 26036 > 21750
		enter(3,tight6,"100000");
		// At S 100000, B = 126000*0.550883/2.666 = 26036 psi.
		assertArrayEquals(new int[]{0,1,1,0,1},Arrays.copyOf(g_info,5));
	}

	@Test
	public void eachPageRefusesToMoveOnUntilItsInputIsComplete(){
		tension();
		// Nothing has been chosen on page 1 yet.
		assertValid(1,false);
		manualBolt("1");
		assertValid(1,true);
		// A flange type of -1 means no flange choice has been made.
		in().m_flangetype=-1;
		assertValid(2,false);
		in().m_flangetype=1;
		// A clamp length of 0 is refused.
		g_inches.m_text="0";
		assertValid(2,false);
		g_inches.m_text="4";
		assertValid(2,true);

		assertValid(3,true);
		g_aol_tpi.m_text="";
		assertValid(3,false);
		// Asking for page 0 while page 3 is incomplete leaves the current frame at 3.
		bb_vb.g_selFrame(0);
		assertEquals(3,g_currentframe);
		g_aol_tpi.m_text="8";
		g_numbolts.m_text="0";
		assertValid(3,false);
		g_numbolts.m_text="8";
		g_act_bolt_list.m_text="";
		assertValid(3,false);
		g_act_bolt_list.m_text="1";
		g_combo1.m_text="";
		assertValid(3,false);
		g_combo1.m_text="ASTM A193 B7";

		assertValid(4,true);
		// Saves the two texts so they can be put back after each failing case.
		String[] fields={g_mwp.m_text,g_hpa.m_text};
		g_mwp.m_text="";
		assertValid(4,false);
		g_mwp.m_text=fields[0];
		g_hpa.m_text="0";
		assertValid(4,false);
		g_hpa.m_text=fields[1];
		g_numtools.m_text="";
		assertValid(4,false);
		// Page 6 still passes with the tool count blank.
		assertValid(6,true);

		spec(1,"ansi.csv",163);
		pick(g_FLANGE,"4 CL2500");
		assertValid(8,true);
		in().m_spacer="";
		assertValid(8,false);
		in().m_spacer="RF";
		in().m_flange2="";
		assertValid(8,false);
		in().m_flange2="BL";
		// A clamp of 0.00 in is refused on page 8.
		clampLenIn.m_text="0.00";
		assertValid(8,false);
		clampLenIn.m_text="6.71";
		g_FLANGE.m_text="";
		assertValid(8,false);
		// api specs need no ring choice
		spec(2,"api6A.txt",2);
		pick(g_FLANGE,bb_vb.g_flangearray[2][2].m_name);
		assertEquals("",in().m_spacer);
		assertValid(8,true);
	}

	void assertValid(int frame,boolean ok){
		// g_valid checks the current page, so the page is set first; the page's m_complete flag
		// must agree with the result.
		g_currentframe=frame;
		assertEquals(ok ? 1 : 0,bb_vb.g_valid());
		assertEquals(ok,g_pages[frame].m_complete);
	}
}
