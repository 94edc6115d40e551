/*
 * Starts the app from nothing and checks what setup leaves behind: the loading status turning from
 * loading to loaded within three frames, all nine pages built, the title buttons placed, and
 * first-run settings stored. It also checks that the lists, sprite sheets and font are filled from
 * the shipped asset files. Old result files are put in the pictures folder before the start, so
 * the test can see them cleared while other files stay.
 */
package dorratix.net.tentec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppDriver{
	@Test
	public void startReachesTheTitleScreenWithFirstRunDefaults() throws Exception{
		File folder=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Northbolt");
		folder.mkdirs();
		// A Results*.bmp file is expected to be removed at start-up, while notes.txt is left.
		File old=new File(folder,"Results12.bmp");
		File other=new File(folder,"notes.txt");
		assertTrue(old.createNewFile() && other.createNewFile());

		start();
		assertEquals("loading",BoltTensionCore.g_loadingStatus);
		frames(3);

		assertEquals("loaded",BoltTensionCore.g_loadingStatus);
		assertTrue(BoltTensionCore.g_appsetup);
		for(int i=1;i<=9;i++){
			assertNotNull("page "+i,BoltTensionCore.g_pages[i]);
		}
		assertEquals(70,(int)BoltTensionCore.tensionSelect.m_x);
		assertEquals(300,(int)BoltTensionCore.tensionSelect.m_y);
		assertEquals(600,(int)BoltTensionCore.torqueSelect.m_y);
		assertEquals("0.12",BoltTensionCore.g_LoadStateExt("COEFF"));
		assertEquals("0.16",BoltTensionCore.g_LoadStateExt("KFACT"));
		assertEquals("K Factor",BoltTensionCore.g_LoadStateExt("TORQUE_RULE"));
		assertEquals("3",BoltTensionCore.g_LoadStateExt("CALC"));
		assertFalse(old.exists());
		assertTrue(other.exists());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void startFillsEveryListFromTheShippedFiles(){
		startToTitle();
		assertTrue(bb_vb.g_lubecount>=2);
		assertTrue(bb_vb.g_materialcount>=3);
		assertTrue(BoltTensionCore.g_numsizes>=30);
		// These are the default flange rows for specs 1 to 5; index 0 is unused.
		int[] preselected={0,163,2,2,127,15};
		for(int spec=1;spec<=5;spec++){
			assertFalse("spec "+spec,bb_vb.g_flangearray[spec][preselected[spec]].m_name.isEmpty());
		}
		assertTrue(BoltTensionCore.g_toolcount>=163);
		assertTrue(bb_vb.g_NUMBEROFTORQUETOOLS>=2);
		assertTrue(bb_vb.g_NUM_OF_LINKS>=2);
		// Minimum image counts, in the same order as sheets.
		int[] sprites={59,5,8,4,5,4,2};
		c_oSpriteSheet[] sheets={BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page2,BoltTensionCore.g_sprites_page3,
			BoltTensionCore.g_sprites_page4,BoltTensionCore.g_sprites_page5,BoltTensionCore.g_sprites_page6,BoltTensionCore.g_sprites_combo};
		for(int i=0;i<sheets.length;i++){
			int n=0;
			// The enumerator is only advanced and counted, so n ends as the number of images on
			// the sheet.
			for(c_Enumerator e=sheets[i].m_SpriteImageList.p_ObjectEnumerator();e.p_HasNext();e.p_NextObject()){
				n++;
			}
			assertTrue("sheet "+i,n>=sprites[i]);
		}
		// Every printable ASCII code from 32 to 126 must have a face in the font.
		for(int c=32;c<=126;c++){
			assertNotNull("char "+c,BoltTensionCore.gameFont24.m_faceChars[c]);
		}
		// Loading a font file that does not exist gives a font of height 0 rather than an
		// exception.
		assertEquals("a missing font has no height",0,BitmapFont.m_Load("robofont99.txt",true).p_GetFontHeight());
		assertEquals("PAGE4B.PNG",BoltTensionCore.g_gfx_page4b.m_spriteImage.m_spritename);
	}
}
