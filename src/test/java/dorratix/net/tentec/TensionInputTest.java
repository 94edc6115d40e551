package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tension input pages, driven through the running app. Expected values are worked from src/main/assets. */
@RunWith(RobolectricTestRunner.class)
public class TensionInputTest extends AppDriver{
	static final int PICK_YES_X=490,PICK_Y=287;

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
		assertEquals("6.78",clampLen2.m_text);
		tap(230,830);
		assertEquals("RF",bb_vb.g_inspector.m_spacer);
		// 2 x 76.2 + 2 x 7 + 4 = 170.4 mm = 6.709 in
		assertEquals("170.400",clampLenMm.m_text);
		assertEquals("6.71",clampLen2.m_text);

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
		tap(350,285);
		keypad("50");
		tap(470,510);
		// 50 % of 105000 psi (B7 up to 2.5 in); area (1.5 - 1.3/8)^2 x pi/4 = 1.40499 in2
		assertEquals(52500,num(pumpEntryP4),0.5);
		assertEquals(73762,num(pumpEntryP2),1);
		assertEquals(50,num(pumpEntryP3),0.05);
		assertTrue(num(pumpEntryP1)>0);
	}
}
