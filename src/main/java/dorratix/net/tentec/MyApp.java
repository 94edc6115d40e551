/*
 * Drives the app through three stages kept in BoltTensionCore.g_loadingStatus. p_OnCreate sizes
 * the screen, prepares the save folder, writes first-run defaults and loads the splash, leaving
 * the status at "loading". The next update calls load, which builds every sprite, button and font
 * into BoltTensionCore statics and sets "loaded". On the mode screen a tap accepts the disclaimer
 * if it is shown, and then Tension or Torque sets "finished". From then on update routes touch,
 * back and key input into page moves, the settings menu and edge drags, while p_OnRender draws
 * pages and controls gated by the same shared flags.
 */
package dorratix.net.tentec;

/**
 * Extends App and overrides its create, update, back and render hooks. It has no fields of its own
 * and writes all state into BoltTensionCore statics.
 */
class MyApp extends App{
	/**
	 * Chains to App's m_App_new and returns this, so construction and the call can sit in one
	 * expression.
	 */
	public final MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Prepares the state that load and update depend on. Only the splash image and the bb_vb data
	 * tables are loaded here; every other asset waits for load, which update calls while the
	 * status is "loading".
	 */
	@Override
	public final int p_OnCreate(){
		BoltTensionCore.widescreen = true;
		// The logical screen is 540 wide. g_sh is assigned twice, and the later 955 is the value
		// passed to OGfx and used for every layout below, such as a half height of 477 and edge
		// arrows at y 911.
		BoltTensionCore.g_sw = 540;
		BoltTensionCore.g_sh = 926;
		BoltTensionCore.g_sh = 955;
		OGfx.m_SetScreenSize(BoltTensionCore.g_sw,BoltTensionCore.g_sh,BoltTensionCore.widescreen);
		// This sets 60 updates per second. The 500 ms hold before an edge drag in update is
		// measured with c_OVINE.m_oMillisecs, not by counting frames.
		bb_app.g_SetUpdateRate(60);
		// Saves and loads share one folder under tentec.getphotopath(). The folder is created
		// before its listing is read below, and update later opens result bitmaps from this same
		// path.
		BoltTensionCore.g_SAVE_PATH = tentec.getphotopath()+"/Northbolt";
		bb_FileSystem.g_CreateDir(BoltTensionCore.g_SAVE_PATH);
		BoltTensionCore.g_LOAD_PATH = BoltTensionCore.g_SAVE_PATH;
		// Remove result files left over from earlier runs
		String[] t_files = bb_FileSystem.g_LoadDir(BoltTensionCore.g_LOAD_PATH,true,false);
		int t_i = 0;
		// t_i is advanced before the delete, and the listing was captured before the loop, so
		// deleting a file does not change which name is read next.
		while(t_i<bb_std_lang.length(t_files)){
			String t_f = t_files[t_i];
			t_i++;
			// Matching uses the first four characters in lower case, so names such as
			// "Results_1.bmp" and "resume.txt" are both deleted.
			if(c_OVINE.m_Left(t_f.toLowerCase(),4).compareTo("resu")==0){
				bb_FileSystem.g_DeleteFile(BoltTensionCore.g_LOAD_PATH+"/"+t_f);
			}
		}
		// Default settings on first start
		if(BoltTensionCore.g_LoadStateExt("FIRSTLOAD").compareTo("")==0){
			// These keys are written only when FIRSTLOAD reads back empty. Once FIRSTLOAD holds
			// "NO", later starts skip the block and keep whatever COEFF, KFACT, TORQUE_RULE and
			// CALC have been saved since.
			BoltTensionCore.g_SaveStateExt("COEFF","0.12");
			BoltTensionCore.g_SaveStateExt("KFACT","0.16");
			// p_OnRender compares the rule text to "K Factor" word for word to choose the torque
			// footer, so this stored string must match it exactly.
			BoltTensionCore.g_SaveStateExt("TORQUE_RULE","K Factor");
			BoltTensionCore.g_SaveStateExt("FIRSTLOAD","NO");
			BoltTensionCore.g_SaveStateExt("CALC","3");
		}
		// The loop fills indices 0 through 99, one hundred coords objects, so g_boltcoords must
		// have at least 100 slots.
		for(int i=0;i<=99;i=i+1){
			BoltTensionCore.g_boltcoords[i] = ( new c_coords()).m_coords_new();
		}
		// The lube, material and size tables are read here, before any sprite or font exists and
		// before load runs.
		bb_vb.g_getlube();
		bb_vb.g_getmaterial();
		bb_vb.g_getsizes();
		// The splash is loaded here rather than in load, so drawSplash has an image to show while
		// the status is still "loading". A handle at 0,0 pins its top-left corner to the screen
		// corner.
		BoltTensionCore.g_splash = bb_graphics.g_LoadImage("Front.png",1,c_Image.m_DefaultFlags);
		BoltTensionCore.g_splash.p_SetHandle(0.0f,0.0f);
		// The fade flag and the splash counter start at zero. p_OnRender also resets g_splashfaded
		// to 0 on every "loaded" frame.
		BoltTensionCore.g_splashfaded = 0;
		BoltTensionCore.g_splashcounter = 0;
		BoltTensionCore.splashMinTime = 1;
		BoltTensionCore.assetsLoaded = 0;
		// update checks for lowercase "loading" before it calls load. load itself writes "Loading"
		// with a capital L, which matches no branch in update or p_OnRender, until it finishes and
		// writes "loaded".
		BoltTensionCore.g_loadingStatus = "loading";
		BoltTensionCore.g_scalefactor = 1.0f;
		BoltTensionCore.g_currentscale = 1.0f;
		// These are integer halves: 540/2 is 270 and 955/2 is 477. The pan point starts at the
		// screen centre, with a scale of 1.
		BoltTensionCore.halfWidth = BoltTensionCore.g_sw/2;
		BoltTensionCore.halfHeight = BoltTensionCore.g_sh/2;
		BoltTensionCore.panX = BoltTensionCore.halfWidth;
		BoltTensionCore.panY = BoltTensionCore.halfHeight;
		return 0;
	}
	/**
	 * Builds every drawable and font in one synchronous call from update, so the whole load
	 * happens inside a single update frame. Sheets must be loaded before any sprite is looked up
	 * in them. For animated names, p_oSetupAnimFrame must run before m_oCreate.
	 */
	public static int load(){
		BoltTensionCore.g_loadingStatus = "Loading";
		// The touch reader is created here, so g_oTouch exists only once load has run. update
		// reads it only in the "loaded" and "finished" branches.
		BoltTensionCore.g_oTouch = ( new c_oTouchClass()).m_oTouchClass_new();
		BoltTensionCore.outputBack = bb_graphics.g_LoadImage("background1.png",1,c_Image.m_DefaultFlags);
		BoltTensionCore.page8Back = bb_graphics.g_LoadImage("page8_back.png",1,c_Image.m_DefaultFlags);
		// Each page sheet is read from its text descriptor. Every Sprite below is built by looking
		// up a frame name on one of these six sheets, or on the combo sheet loaded near the end.
		BoltTensionCore.g_sprites_page1 = c_oSpriteSheet.m_oLoadSpriteSheet2("page1.txt");
		BoltTensionCore.g_sprites_page2 = c_oSpriteSheet.m_oLoadSpriteSheet2("page2.txt");
		BoltTensionCore.g_sprites_page3 = c_oSpriteSheet.m_oLoadSpriteSheet2("page3.txt");
		BoltTensionCore.g_sprites_page4 = c_oSpriteSheet.m_oLoadSpriteSheet2("page4.txt");
		BoltTensionCore.g_sprites_page5 = c_oSpriteSheet.m_oLoadSpriteSheet2("page5.txt");
		BoltTensionCore.g_sprites_page6 = c_oSpriteSheet.m_oLoadSpriteSheet2("page6.txt");
		BoltTensionCore.manualBack = bb_graphics.g_LoadImage("choose_flange.png",1,c_Image.m_DefaultFlags);
		// Sprite.m_oCreate takes the sheet, the looked-up frame, and a starting x and y.
		// p_oSetHandle then sets the sprite's handle with a numeric code; the codes 1, 2, 5 and 6
		// appear in this method.
		BoltTensionCore.logo = Sprite.m_oCreate(BoltTensionCore.g_sprites_page5,BoltTensionCore.g_sprites_page5.p_oLookupSpritebyName("logo.png"),1.0f,20.0f);
		BoltTensionCore.logo.p_oSetHandle(2);
		BoltTensionCore.g_gfx_airbac = Sprite.m_oCreate(BoltTensionCore.g_sprites_page6,BoltTensionCore.g_sprites_page6.p_oLookupSpritebyName("airbac.png"),1.0f,1.0f);
		BoltTensionCore.g_gfx_airbac.p_oSetHandle(1);
		BoltTensionCore.g_gfx_ctst = Sprite.m_oCreate(BoltTensionCore.g_sprites_page6,BoltTensionCore.g_sprites_page6.p_oLookupSpritebyName("ctst.png"),1.0f,1.0f);
		BoltTensionCore.g_gfx_ctst.p_oSetHandle(1);
		BoltTensionCore.g_gfx_vseries = Sprite.m_oCreate(BoltTensionCore.g_sprites_page6,BoltTensionCore.g_sprites_page6.p_oLookupSpritebyName("vseries.png"),1.0f,1.0f);
		BoltTensionCore.g_gfx_vseries.p_oSetHandle(1);
		BoltTensionCore.g_gfx_force10 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page6,BoltTensionCore.g_sprites_page6.p_oLookupSpritebyName("force10.png"),1.0f,1.0f);
		BoltTensionCore.g_gfx_force10.p_oSetHandle(1);
		BoltTensionCore.g_gfx_rt = Sprite.m_oCreate(BoltTensionCore.g_sprites_page5,BoltTensionCore.g_sprites_page5.p_oLookupSpritebyName("rt.png"),1.0f,1.0f);
		BoltTensionCore.g_gfx_rt.p_oSetHandle(1);
		BoltTensionCore.g_gfx_rtx = Sprite.m_oCreate(BoltTensionCore.g_sprites_page3,BoltTensionCore.g_sprites_page3.p_oLookupSpritebyName("rtx.png"),1.0f,1.0f);
		BoltTensionCore.g_gfx_rtx.p_oSetHandle(1);
		BoltTensionCore.ruler = Sprite.m_oCreate(BoltTensionCore.g_sprites_page5,BoltTensionCore.g_sprites_page5.p_oLookupSpritebyName("ruler.png"),1.0f,1.0f);
		BoltTensionCore.ruler.p_oSetHandle(2);
		BoltTensionCore.g_throughpic = Sprite.m_oCreate(BoltTensionCore.g_sprites_page5,BoltTensionCore.g_sprites_page5.p_oLookupSpritebyName("2.through.png"),1.0f,1.0f);
		BoltTensionCore.g_throughpic.p_oSetHandle(2);
		BoltTensionCore.g_blindpic = Sprite.m_oCreate(BoltTensionCore.g_sprites_page5,BoltTensionCore.g_sprites_page5.p_oLookupSpritebyName("3.blind.png"),1.0f,1.0f);
		BoltTensionCore.g_blindpic.p_oSetHandle(2);
		BoltTensionCore.resultsThread = bb_graphics.g_LoadImage("results_thread.png",1,c_Image.m_DefaultFlags);
		BoltTensionCore.table = Sprite.m_oCreate(BoltTensionCore.g_sprites_page4,BoltTensionCore.g_sprites_page4.p_oLookupSpritebyName("tightness_table.png"),1.0f,1.0f);
		BoltTensionCore.question = Sprite.m_oCreate(BoltTensionCore.g_sprites_page4,BoltTensionCore.g_sprites_page4.p_oLookupSpritebyName("question.png"),1.0f,1.0f);
		BoltTensionCore.question2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("question2.png"),1.0f,1.0f);
		BoltTensionCore.tightTorque = bb_graphics.g_LoadImage("results_t.png",1,c_Image.m_DefaultFlags);
		BoltTensionCore.graph = bb_graphics.g_LoadImage("results_graph.png",1,c_Image.m_DefaultFlags);
		// The field, bar, box, error and digit sprites all start at x g_sw-61, which is 479, and y
		// 10.
		BoltTensionCore.fieldActive = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("fieldactive.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.fieldActive.p_oSetHandle(2);
		BoltTensionCore.fieldDisabled = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("fielddisabled.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.fieldDisabled.p_oSetHandle(2);
		BoltTensionCore.fieldActiveLarge = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("fieldactivelarge.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.fieldActiveLarge.p_oSetHandle(2);
		BoltTensionCore.fieldDisabledLarge = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("fielddisabledlarge.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.fieldDisabledLarge.p_oSetHandle(2);
		// results_bottom.png backs both g_bottombar and g_settingsbox. The settings box gets no
		// handle call, and update slides it with FxAnimator between x -450 when closed and x 0
		// when open.
		BoltTensionCore.g_bottombar = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("results_bottom.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.g_bottombar.p_oSetHandle(2);
		BoltTensionCore.g_sidebox = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("sidebox.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.g_sidebox.p_oSetHandle(2);
		BoltTensionCore.g_settingsbox = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("results_bottom.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		// The three pressure sprites and p100a start at the origin. pressureSpritePb is the one of
		// them that uses handle code 5.
		BoltTensionCore.p100a = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("100.png"),0.0f,0.0f);
		BoltTensionCore.p100a.p_oSetHandle(6);
		BoltTensionCore.pressureSpritePa = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("pressurea.png"),0.0f,0.0f);
		BoltTensionCore.pressureSpritePa.p_oSetHandle(6);
		BoltTensionCore.pressureSpritePb = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("pressureb.png"),0.0f,0.0f);
		BoltTensionCore.pressureSpritePb.p_oSetHandle(5);
		BoltTensionCore.pressureSpritePc = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("pressurec.png"),0.0f,0.0f);
		BoltTensionCore.pressureSpritePc.p_oSetHandle(6);
		// The bolt's handle is set directly instead of through p_oSetHandle. hx is half the frame
		// width, for example 20 for a frame 40 wide, and hy is a fixed 46 pixels.
		BoltTensionCore.g_bolt = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("bolt.png"),1.0f,1.0f);
		BoltTensionCore.g_bolt.m_hx = BoltTensionCore.g_bolt.m_spriteImage.m_frameWidth / 2;
		BoltTensionCore.g_bolt.m_hy = 46.0f;
		BoltTensionCore.pressurePic = Sprite.m_oCreate(BoltTensionCore.g_sprites_page3,BoltTensionCore.g_sprites_page3.p_oLookupSpritebyName("pressurespic.png"),1.0f,1.0f);
		BoltTensionCore.pressurePic.p_oSetHandle(2);
		BoltTensionCore.pressureTable = Sprite.m_oCreate(BoltTensionCore.g_sprites_page3,BoltTensionCore.g_sprites_page3.p_oLookupSpritebyName("results_tension_sequence.png"),1.0f,1.0f);
		BoltTensionCore.pressureTable.p_oSetHandle(2);
		BoltTensionCore.g_menu_tension = Sprite.m_oCreate(BoltTensionCore.g_sprites_page3,BoltTensionCore.g_sprites_page3.p_oLookupSpritebyName("menu_tension.png"),0.0f,0.0f);
		BoltTensionCore.g_menu_tension.p_oSetHandle(2);
		BoltTensionCore.g_menu_torque = Sprite.m_oCreate(BoltTensionCore.g_sprites_page3,BoltTensionCore.g_sprites_page3.p_oLookupSpritebyName("menu_torque.png"),0.0f,0.0f);
		BoltTensionCore.g_menu_torque.p_oSetHandle(2);
		// Both mode buttons sit at x 270-200 = 70, at y 300 and 600. p_OnRender places their
		// labels from each button's y plus 50 at x 320, so moving a button moves its label too.
		BoltTensionCore.tensionSelect =  SpriteButton.create(BoltTensionCore.g_sw/2-200,300,BoltTensionCore.g_menu_tension,1.0f,1.0f);
		BoltTensionCore.torqueSelect = SpriteButton.create(BoltTensionCore.g_sw/2-200,600,BoltTensionCore.g_menu_torque,1.0f,1.0f);
		BoltTensionCore.errorSpriteE1 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("error ref.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.errorSpriteE1.p_oSetHandle(2);
		BoltTensionCore.errorSpriteE2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("over95 error.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.errorSpriteE2.p_oSetHandle(2);
		BoltTensionCore.errorSpriteE3 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("exceeds pressure error.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.errorSpriteE3.p_oSetHandle(2);
		BoltTensionCore.num1 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("1.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.num1.p_oSetHandle(1);
		BoltTensionCore.num2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("2.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.num2.p_oSetHandle(1);
		BoltTensionCore.num3 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("3.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.num3.p_oSetHandle(1);
		BoltTensionCore.num4 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("4.png"),(float)(BoltTensionCore.g_sw-61),10.0f);
		BoltTensionCore.num4.p_oSetHandle(1);
		// The page5_* images come from the page2 sheet, so a file name's prefix does not say which
		// sheet holds it.
		BoltTensionCore.tightBack = Sprite.m_oCreate(BoltTensionCore.g_sprites_page2,BoltTensionCore.g_sprites_page2.p_oLookupSpritebyName("page5_back.png"),1.0f,1.0f);
		BoltTensionCore.page5BoltStrength = Sprite.m_oCreate(BoltTensionCore.g_sprites_page2,BoltTensionCore.g_sprites_page2.p_oLookupSpritebyName("page5_boltstrength.png"),1.0f,1.0f);
		BoltTensionCore.page5BoltLoad = Sprite.m_oCreate(BoltTensionCore.g_sprites_page2,BoltTensionCore.g_sprites_page2.p_oLookupSpritebyName("page5_boltload.png"),1.0f,1.0f);
		BoltTensionCore.page5BoltStress = Sprite.m_oCreate(BoltTensionCore.g_sprites_page2,BoltTensionCore.g_sprites_page2.p_oLookupSpritebyName("page5_boltstress.png"),1.0f,1.0f);
		BoltTensionCore.page5Torque = Sprite.m_oCreate(BoltTensionCore.g_sprites_page2,BoltTensionCore.g_sprites_page2.p_oLookupSpritebyName("page5_torque.png"),1.0f,1.0f);
		// Animation frames must be set up on the sheet before a Sprite is created from that name.
		// That is why keypad_down is set up before keysDown is made.
		BoltTensionCore.g_sprites_page4.p_oSetupAnimFrame("keypad_down.png",12,100,100);
		BoltTensionCore.keysUp = Sprite.m_oCreate(BoltTensionCore.g_sprites_page4,BoltTensionCore.g_sprites_page4.p_oLookupSpritebyName("keypad_up.png"),1.0f,1.0f);
		BoltTensionCore.keysDown = Sprite.m_oCreate(BoltTensionCore.g_sprites_page4,BoltTensionCore.g_sprites_page4.p_oLookupSpritebyName("keypad_down.png"),1.0f,1.0f);
		BoltTensionCore.sideSpriteS3 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("bolted.png"),1.0f,1.0f);
		BoltTensionCore.sideSpriteS4 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("blind and ruler.png"),1.0f,1.0f);
		BoltTensionCore.page8Thread = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_thread.png"),500.0f,100.0f);
		BoltTensionCore.page8Thread.p_oSetHandle(1);
		BoltTensionCore.page8Size = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_size.png"),1.0f,1.0f);
		BoltTensionCore.page8Size.p_oSetHandle(1);
		BoltTensionCore.share = Sprite.m_oCreate(BoltTensionCore.g_sprites_page3,BoltTensionCore.g_sprites_page3.p_oLookupSpritebyName("share.png"),1.0f,1.0f);
		// The share button sits 70 pixels from the right edge at the top, at x 470 and y 0.
		// p_OnRender draws it only on frames 9 and 5 in torque-only mode, or on side 5 of frame 6.
		BoltTensionCore.shareBut = SpriteButton.create(BoltTensionCore.g_sw-70,0,BoltTensionCore.share,1.0f,1.0f);
		// g_editbut is built here from edit.png before that name has animation frames. It is built
		// again after p_oSetupAnimFrame further down, and editButton is created from the later
		// object.
		BoltTensionCore.g_editbut = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("edit.png"),1.0f,1.0f);
		BoltTensionCore.guiRaise1 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("gasketDraw.png"),1.0f,1.0f);
		BoltTensionCore.guiRaise2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("rf.png"),1.0f,1.0f);
		BoltTensionCore.weldneck = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_weld_neck.png"),1.0f,1.0f);
		BoltTensionCore.swivel = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_swivel.png"),1.0f,1.0f);
		BoltTensionCore.weldneck2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_weld_bottom.png"),1.0f,1.0f);
		BoltTensionCore.swivel2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_swivel_bottom.png"),1.0f,1.0f);
		BoltTensionCore.blind = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_blind_bottom.png"),1.0f,1.0f);
		// blind and blind2 are separate Sprite objects from the same frame, so each keeps its own
		// x and y.
		BoltTensionCore.blind2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_blind_bottom.png"),1.0f,1.0f);
		BoltTensionCore.pipe = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_draw1.png"),1.0f,1.0f);
		BoltTensionCore.ringDraw = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_circle.png"),1.0f,1.0f);
		BoltTensionCore.gasketDraw = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_gasket.png"),1.0f,1.0f);
		BoltTensionCore.ringDraw.p_oSetHandle(1);
		BoltTensionCore.gasketDraw.p_oSetHandle(1);
		BoltTensionCore.weldneckDraw = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_draw_weld.png"),1.0f,1.0f);
		BoltTensionCore.swivelDraw = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_draw_swivel.png"),1.0f,1.0f);
		BoltTensionCore.blindDraw = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page8_draw_blind.png"),1.0f,1.0f);
		BoltTensionCore.weldneckDraw.p_oSetHandle(1);
		BoltTensionCore.swivelDraw.p_oSetHandle(1);
		BoltTensionCore.blindDraw.p_oSetHandle(1);
		BoltTensionCore.pipe.p_oSetHandle(1);
		// p_OnRender draws the header sprite twice on each finished frame, once at y 0 and once at
		// y g_sh-49, which is 906.
		BoltTensionCore.g_headerbar = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("header.png"),1.0f,1.0f);
		BoltTensionCore.g_headerbar.p_oSetHandle(2);
		BoltTensionCore.footerBar = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("footer.png"),1.0f,1.0f);
		BoltTensionCore.footerBar.p_oSetHandle(2);
		BoltTensionCore.g_item1 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("ansi.png"),1.0f,1.0f);
		BoltTensionCore.g_item1.p_oSetHandle(2);
		BoltTensionCore.g_item2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("api.png"),1.0f,1.0f);
		BoltTensionCore.g_item2.p_oSetHandle(2);
		BoltTensionCore.g_item3 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("api17.png"),1.0f,1.0f);
		BoltTensionCore.g_item3.p_oSetHandle(2);
		BoltTensionCore.g_item4 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("manual.png"),1.0f,1.0f);
		BoltTensionCore.g_item4.p_oSetHandle(2);
		BoltTensionCore.g_item5 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("vector.png"),1.0f,1.0f);
		BoltTensionCore.g_item5.p_oSetHandle(2);
		BoltTensionCore.g_item6 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("vectorspo.png"),1.0f,1.0f);
		BoltTensionCore.g_item6.p_oSetHandle(2);
		// Both edge arrows sit 44 pixels above the bottom, at y 911; the left one is at x 0 and
		// the right one at x 528. Their 24 by 50 collision boxes are separate from the 16 by 56
		// rectangles that update tests on a tap.
		BoltTensionCore.g_left_side = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("left_side.png"),0.0f,(float)(BoltTensionCore.g_sh-44));
		BoltTensionCore.g_left_side.p_oSetHandle(2);
		BoltTensionCore.g_right_side = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("right_side.png"),528.0f,(float)(BoltTensionCore.g_sh-44));
		BoltTensionCore.g_right_side.p_oSetHandle(2);
		BoltTensionCore.g_left_side.p_oSetCollisionBox(24,50);
		BoltTensionCore.g_right_side.p_oSetCollisionBox(24,50);
		// Menu entries use indices 1 to 6, and index 0 is not set here. update passes the same
		// index to bb_vb.g_jumppage, so entry i jumps to page i. The entries lie on one row at y
		// g_sh-32, which is 923.
		BoltTensionCore.g_menu_item[1] = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("bott_joint.png"),50.0f,(float)(BoltTensionCore.g_sh-32));
		BoltTensionCore.g_menu_item[2] = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("bott_define_joint.png"),135.0f,(float)(BoltTensionCore.g_sh-32));
		BoltTensionCore.g_menu_item[3] = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("bott_bolt.png"),230.0f,(float)(BoltTensionCore.g_sh-32));
		BoltTensionCore.g_menu_item[4] = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("bott_tensioner.png"),315.0f,(float)(BoltTensionCore.g_sh-32));
		BoltTensionCore.g_menu_item[5] = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("bott_tightness.png"),406.0f,(float)(BoltTensionCore.g_sh-32));
		BoltTensionCore.g_menu_item[6] = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("bott_results.png"),500.0f,(float)(BoltTensionCore.g_sh-32));
		BoltTensionCore.g_menu_item[1].m_text = "Joint Type";
		BoltTensionCore.g_menu_item[2].m_text = "Define Joint";
		BoltTensionCore.g_menu_item[3].m_text = "Bolt";
		BoltTensionCore.g_menu_item[4].m_text = "Tensioner";
		BoltTensionCore.g_menu_item[5].m_text = "Tightness";
		BoltTensionCore.g_menu_item[6].m_text = "Results";
		// Handle code 2 and a -1,-1 collision box are applied to all six entries. update hit-tests
		// them with p_oMouseOver2 while the settings menu is open.
		for(int i=1;i<=6;i=i+1){
			BoltTensionCore.g_menu_item[i].p_oSetHandle(2);
			BoltTensionCore.g_menu_item[i].p_oSetCollisionBox(-1,-1);
		}
		// These are two-frame strips for the header icons and buttons: 35x35 for the info and
		// settings icons, 45x45 for the ticks and cancel, and 35x20 for edit. The sprites that use
		// these names are created after this block, as the keypad_down rule requires.
		BoltTensionCore.g_sprites_page1.p_oSetupAnimFrame("i_noi.png",2,35,35);
		BoltTensionCore.g_sprites_page1.p_oSetupAnimFrame("settings_nosettings.png",2,35,35);
		BoltTensionCore.g_sprites_page1.p_oSetupAnimFrame("cancel.png",2,45,45);
		BoltTensionCore.g_sprites_page1.p_oSetupAnimFrame("tick.png",2,45,45);
		BoltTensionCore.g_sprites_page1.p_oSetupAnimFrame("edit.png",2,35,20);
		BoltTensionCore.g_sprites_page1.p_oSetupAnimFrame("tick_notick.png",2,45,45);
		BoltTensionCore.headerI = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("i_noi.png"),0.0f,0.0f);
		BoltTensionCore.headerI.p_oSetHandle(2);
		BoltTensionCore.g_settings = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("settings_nosettings.png"),0.0f,0.0f);
		BoltTensionCore.g_settings.p_oSetHandle(2);
		// The settings button at (10,8) toggles g_showmenu in update. It is polled only while no
		// drag, combo, keyboard, multi picker or page animation is active.
		BoltTensionCore.g_settingsbutton = Button.m_ocreate(10,8,BoltTensionCore.g_settings);
		BoltTensionCore.g_noticktick = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("tick_notick.png"),0.0f,0.0f);
		BoltTensionCore.g_noticktick.p_oSetHandle(2);
		BoltTensionCore.g_yesyes = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("tick.png"),0.0f,0.0f);
		BoltTensionCore.g_yesyes.p_oSetHandle(2);
		BoltTensionCore.g_nono = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("cancel.png"),0.0f,0.0f);
		BoltTensionCore.g_nono.p_oSetHandle(2);
		// Three yes/no pairs share one tick sprite and one cancel sprite. The first pair sits at y
		// g_sh/2-200, which is 277, with yes at x 480 and no at x 20. The second pair uses the
		// same x values at y 64. The third sits at y 500 with x 460 and 40.
		BoltTensionCore.yesButton = Button.m_ocreate(BoltTensionCore.g_sw-60,BoltTensionCore.g_sh/2-200,BoltTensionCore.g_yesyes);
		BoltTensionCore.noButton = Button.m_ocreate(20,BoltTensionCore.g_sh/2-200,BoltTensionCore.g_nono);
		BoltTensionCore.g_editbut = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("edit.png"),0.0f,0.0f);
		BoltTensionCore.g_editbut.p_oSetHandle(2);
		BoltTensionCore.editButton = Button.m_ocreate(BoltTensionCore.g_sw-50,10,BoltTensionCore.g_editbut);
		BoltTensionCore.yesButton2 = Button.m_ocreate(BoltTensionCore.g_sw-60,64,BoltTensionCore.g_yesyes);
		BoltTensionCore.noButton2 = Button.m_ocreate(20,64,BoltTensionCore.g_nono);
		BoltTensionCore.yesButton3 = Button.m_ocreate(BoltTensionCore.g_sw-80,500,BoltTensionCore.g_yesyes);
		BoltTensionCore.noButton3 = Button.m_ocreate(40,500,BoltTensionCore.g_nono);
		BoltTensionCore.g_gfx_page3_2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page1,BoltTensionCore.g_sprites_page1.p_oLookupSpritebyName("page3_2.png"),106.0f,(float)(BoltTensionCore.g_sh-400));
		BoltTensionCore.g_gfx_page3_2.p_oSetHandle(2);
		BoltTensionCore.g_gfx_page4 = Sprite.m_oCreate(BoltTensionCore.g_sprites_page3,BoltTensionCore.g_sprites_page3.p_oLookupSpritebyName("page4.png"),0.0f,50.0f);
		BoltTensionCore.g_gfx_page4.p_oSetHandle(2);
		BoltTensionCore.g_gfx_page4b = Sprite.m_oCreate(BoltTensionCore.g_sprites_page3,BoltTensionCore.g_sprites_page3.p_oLookupSpritebyName("page4b.png"),0.0f,50.0f);
		BoltTensionCore.g_gfx_page4b.p_oSetHandle(2);
		// The combo sheet is loaded only here, after the page sheets. Its two backgrounds start
		// centred at (270, 477).
		BoltTensionCore.g_sprites_combo = c_oSpriteSheet.m_oLoadSpriteSheet2("combo.txt");
		BoltTensionCore.g_gfx_comboback = Sprite.m_oCreate(BoltTensionCore.g_sprites_combo,BoltTensionCore.g_sprites_combo.p_oLookupSpritebyName("comboback1.png"),(float)(BoltTensionCore.g_sw/2),(float)(BoltTensionCore.g_sh/2));
		BoltTensionCore.g_gfx_comboback2 = Sprite.m_oCreate(BoltTensionCore.g_sprites_combo,BoltTensionCore.g_sprites_combo.p_oLookupSpritebyName("comboback2.png"),(float)(BoltTensionCore.g_sw/2),(float)(BoltTensionCore.g_sh/2));
		// The fonts must exist before the steps below, because the disclaimer uses gameFont18 and
		// the row heights use gameFont24.
		BoltTensionCore.gameFont9 = BitmapFont.m_Load("robofont9.txt",true);
		BoltTensionCore.gameFont10 = BitmapFont.m_Load("robofont10.txt",true);
		BoltTensionCore.gameFont14 = BitmapFont.m_Load("robofont14.txt",true);
		BoltTensionCore.gameFont18 = BitmapFont.m_Load("robofont18.txt",true);
		BoltTensionCore.gameFont20 = BitmapFont.m_Load("robofont20.txt",true);
		BoltTensionCore.gameFont24 = BitmapFont.m_Load("robofont24.txt",true);
		BoltTensionCore.gameFont32 = BitmapFont.m_Load("robofont32black.txt",true);
		BoltTensionCore.pdfFont = BitmapFont.m_Load("pdffont.txt",true);
		BoltTensionCore.g_showdisclaimer = false;
		// The disclaimer text is built only when DISCLAIMER has never been saved. Otherwise g_disclaimer
		// is left unset and is only drawn when g_showdisclaimer is true.
		if(BoltTensionCore.g_LoadStateExt("DISCLAIMER").compareTo("")==0){
			// On the first click, update clears g_showdisclaimer and saves DISCLAIMER as "YES", so
			// this text is built at most once per start and never after it has been accepted.
			BoltTensionCore.g_showdisclaimer = true;
			BoltTensionCore.g_disclaimer = ( new c_WordWrappedText()).m_WordWrappedText_new();
			BoltTensionCore.g_disclaimer.p_Font2(BoltTensionCore.gameFont18);
			// The wrap width is g_sw-100, which is 440 pixels, with a 400-pixel height cap.
			// p_OnRender draws the text inside a panel 520 wide that starts at y 200.
			BoltTensionCore.g_disclaimer.p_Width2(BoltTensionCore.g_sw-100);
			BoltTensionCore.g_disclaimer.p_Maxheight2(400);
			// Paragraphs are separated by blank lines. The closing line asks for a tap, which
			// matches the click handling in update.
			String t_disclaimer = "While Northbolt make every effort to deliver high quality products, we do not guarantee that our products are free from defects.  Our software is provided as is,  and you use the software at your own risk.\n\n";
			t_disclaimer = t_disclaimer+"We make no warranties as to performance, merchantability, fitness for a particular purpose,  or any other warranties whether expressed or implied.\n\n";
			t_disclaimer = t_disclaimer+"No oral or written communication from or information provided by Northbolt shall create a warranty.\n\n";
			t_disclaimer = t_disclaimer+"Under no circumstances shall Northbolt be liable for direct, indirect, special, incidental, or consequential damages resulting from the use, misuse, or inability to use this software\n\n";
			t_disclaimer = t_disclaimer+"\nPlease tap the screen to accept";
			BoltTensionCore.g_disclaimer.p_Text2(t_disclaimer);
		}
		BoltTensionCore.tickSize = 64;
		// Row height is the 24-pt font height plus 20. g_rowheight is that minus 7.
		BoltTensionCore.g_fontheight = BoltTensionCore.gameFont24.p_GetFontHeight()+20;
		// For a gameFont24 height of 30, g_fontheight is 50 and g_rowheight is 43.
		BoltTensionCore.g_rowheight = BoltTensionCore.g_fontheight-5-2;
		bb_vb.g_inspector.m_FlangespecNum = -1;
		// "loaded" is written last, so update enters the mode-screen branch only after every asset
		// above exists.
		BoltTensionCore.g_loadingStatus = "loaded";
		return 0;
	}
	/**
	 * Runs one frame of logic keyed on g_loadingStatus. Afterwards it always runs
	 * FxAnimator.g_oUpdateFX and the keyboard update, unless a drag snap-back returns early. Every
	 * path returns 0.
	 */
	public final int update(){
		// The millisecond clock is refreshed first, so the hold deadline below is compared against
		// this frame's time.
		c_OVINE.m_oCalcMillisecs();
		// g_backpressed is cleared before g_checkForBackPressed runs. Every branch below reads the
		// value that call leaves; p_OnBack sets the flag true between frames.
		BoltTensionCore.g_backpressed = false;
		BoltTensionCore.g_checkForBackPressed();
		String t_status=BoltTensionCore.g_loadingStatus;
		// A status of "loading" triggers load here, and p_OnRender shows the splash while that
		// status holds.
		if(t_status.compareTo("loading")==0){
			MyApp.load();
		}else{
			if(t_status.compareTo("loaded")==0){
				// oSetup runs on the first "loaded" frame. Touch input is not read in that
				// frame.
				if(!BoltTensionCore.g_appsetup){
					BoltTensionCore.oSetup();
				}else{
					// Touch is sampled once per frame, before the disclaimer and button checks
					// below read it.
					BoltTensionCore.g_oTouch.p_oUpdate();
					// While the disclaimer is up, the mode buttons are not polled. The first tap
					// therefore only accepts the disclaimer and cannot also pick a mode.
					if(BoltTensionCore.g_showdisclaimer){
						if(BoltTensionCore.g_oTouch.p_isclick()!=0){
							BoltTensionCore.g_SaveStateExt("DISCLAIMER","YES");
							BoltTensionCore.g_showdisclaimer = false;
						}
					}else{
						// Both buttons are polled each frame. If both fire in one frame, the
						// Torque branch runs second and its g_TORQUEONLY value stays. A
						// g_splashcounter of 999 is above splashMinTime.
						if(BoltTensionCore.tensionSelect.update()!=0){
							BoltTensionCore.g_TORQUEONLY = false;
							BoltTensionCore.g_splashcounter = 999;
							BoltTensionCore.g_loadingStatus = "finished";
							if(BoltTensionCore.g_appsetup){
								BoltTensionCore.g_clear_inspector();
							}
						}
						if(BoltTensionCore.torqueSelect.update()!=0){
							BoltTensionCore.g_TORQUEONLY = true;
							BoltTensionCore.g_splashcounter = 999;
							BoltTensionCore.g_loadingStatus = "finished";
							if(BoltTensionCore.g_appsetup){
								BoltTensionCore.g_clear_inspector();
							}
						}
					}
					// A back press on the mode screen calls bb_std_lang.error, whether or not the
					// disclaimer is shown.
					if(BoltTensionCore.g_backpressed){
						bb_std_lang.error("");
					}
				}
			}else{
				// In "finished", nothing runs until g_appsetup is true. Then touch, pages,
				// particles and the screen fade are updated, in that order, before any input is
				// routed.
				if(t_status.compareTo("finished")==0){
					if(BoltTensionCore.g_appsetup){
						BoltTensionCore.g_oTouch.p_oUpdate();
						PageType.m_Update();
						bb_oparticle.g_pManager.p_Update(1);
						FxAnimator.g_oUpdateScreenFade();
						// p_OnRender handles value 1 by drawing and grabbing page 9. Value 2 is
						// handled here: it opens g_SAVE_PATH/g_filename.bmp and resets the flag to
						// 0, so the viewer opens once per save.
						if(BoltTensionCore.g_savetorqueresults==2){
							tentec.LaunchViewPic(BoltTensionCore.g_SAVE_PATH+"/"+BoltTensionCore.g_filename+".bmp");
							BoltTensionCore.g_savetorqueresults = 0;
						}
						// Input is routed only when no page animation runs, no combo is open, the
						// keyboard is disabled and no multi picker is active. In any other case
						// the nested checks below are skipped for this frame.
						if(!BoltTensionCore.g_pagesanimated){
							if(BoltTensionCore.g_comboactive==0){
								if(BoltTensionCore.g_keyb.m_enabled==0){
									if(!BoltTensionCore.g_multiactive){
										if(!BoltTensionCore.g_dragging){
											// p_oUpdate2(false) reports a press. Each press flips
											// g_showmenu and slides g_settingsbox to x 0 to open
											// it or to x -450 to close it, using the same move
											// arguments in both directions.
											if(BoltTensionCore.g_settingsbutton.p_oUpdate2(false)!=0){
												if(BoltTensionCore.g_showmenu!=0){
													BoltTensionCore.g_showmenu = 0;
													FxAnimator.g_oFX_MoveTo(BoltTensionCore.g_settingsbox,-450.0f,0.0f,100,4,-1,0,0,0);
												}else{
													BoltTensionCore.g_showmenu = 1;
													FxAnimator.g_oFX_MoveTo(BoltTensionCore.g_settingsbox,0.0f,0.0f,100,4,-1,0,0,0);
												}
											}
										}
										// Back first closes an open settings menu. With the menu
										// closed, it calls selFrame(1), the same call a left-arrow
										// tap makes.
										if(BoltTensionCore.g_backpressed){
											if(BoltTensionCore.g_showmenu!=0){
												BoltTensionCore.g_showmenu = 0;
												FxAnimator.g_oFX_MoveTo(BoltTensionCore.g_settingsbox,-450.0f,0.0f,100,4,-1,0,0,0);
											}else{
												bb_vb.g_selFrame(1);
											}
										}
										// On release, a drag is either snapped back or left to
										// complete, and a plain tap is routed to the menu or the
										// edge arrows. g_dragging is cleared afterwards unless a
										// snap-back has already returned.
										if(BoltTensionCore.g_oTouch.p_oIsUp()!=0){
											if(BoltTensionCore.g_dragging){
												// Direction 1 began at the right edge. If the
												// incoming page's x is still past half the screen,
												// for example 300 against 270, the move is undone:
												// the current frame is restored, statuses 3 and 2
												// are set, and the method returns at once, skipping
												// g_oUpdateFX and the keyboard update for this
												// frame.
												if(BoltTensionCore.g_swipedir==1){
													if(BoltTensionCore.g_pages[BoltTensionCore.g_nextpage].m_x>(float)(BoltTensionCore.g_sw/2)){
														BoltTensionCore.g_dragging = false;
														BoltTensionCore.g_currentframe = BoltTensionCore.g_thispage;
														BoltTensionCore.g_pages[BoltTensionCore.g_thispage].m_status = 3;
														BoltTensionCore.g_pages[BoltTensionCore.g_nextpage].m_status = 2;
														return 0;
													}
												}else{
													// Direction 0 began at the left edge, so here the
													// current page's x is tested. Below 270 the move is
													// undone the same way, with statuses 4 and 1. When
													// neither test holds, the drag falls through and
													// only g_dragging is cleared.
													if(BoltTensionCore.g_pages[BoltTensionCore.g_thispage].m_x<(float)(BoltTensionCore.g_sw/2)){
														BoltTensionCore.g_dragging = false;
														BoltTensionCore.g_currentframe = BoltTensionCore.g_thispage;
														BoltTensionCore.g_pages[BoltTensionCore.g_thispage].m_status = 4;
														BoltTensionCore.g_pages[BoltTensionCore.g_nextpage].m_status = 1;
														return 0;
													}
												}
											}else{
												// With the menu open, taps at x up to 450, which
												// matches the settings box's -450 closed offset, are
												// checked against the six entries. The first hit
												// closes the menu and jumps to that entry's page. A
												// tap further right only closes the menu.
												if(BoltTensionCore.g_showmenu!=0){
													if(BoltTensionCore.g_oTouch.p_oGetLastX()<=450){
														for(int i=1;i<=6;i=i+1){
															if(BoltTensionCore.g_menu_item[i].p_oMouseOver2(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY())!=0){
																BoltTensionCore.g_showmenu = 0;
																FxAnimator.g_oFX_MoveTo(BoltTensionCore.g_settingsbox,-450.0f,0.0f,100,4,-1,0,0,0);
																bb_vb.g_jumppage(i);
																break;
															}
														}
													}else{
														BoltTensionCore.g_showmenu = 0;
														FxAnimator.g_oFX_MoveTo(BoltTensionCore.g_settingsbox,-450.0f,0.0f,100,4,-1,0,0,0);
													}
												}else{
													if(BoltTensionCore.g_showmenu==0){
														// On frame 6 only the backward move is offered. When
														// currentSide is 5, even the swipe is ignored and only
														// a tap on the left arrow works.
														if(BoltTensionCore.g_currentframe!=6){
															// The touch box is 16x16 at the last touch point.
															// The left target is 16x56 at the arrow's x and at
															// y-8, so for the arrow at (0, 911) it spans x 0 to
															// 16 and y 903 to 959. The right target is shifted 8
															// to the left, giving x 520 to 536 for the arrow at
															// 528. A left swipe or left tap calls selFrame(1); a
															// right swipe or right tap calls selFrame(0).
															if(BoltTensionCore.g_oTouch.p_oSwipedLeft()!=0 || c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),16,16,(int)BoltTensionCore.g_left_side.m_x,(int)(BoltTensionCore.g_left_side.m_y-8.0f),16,56)!=0){
																bb_vb.g_selFrame(1);
															}
															if(BoltTensionCore.g_oTouch.p_oSwipedRight()!=0 || c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),16,16,(int)(BoltTensionCore.g_right_side.m_x-8.0f),(int)(BoltTensionCore.g_right_side.m_y-8.0f),16,56)!=0){
																bb_vb.g_selFrame(0);
															}
														}else{
															if(BoltTensionCore.currentSide==5){
																if(c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),16,16,(int)BoltTensionCore.g_left_side.m_x,(int)(BoltTensionCore.g_left_side.m_y-8.0f),16,56)!=0){
																	bb_vb.g_selFrame(1);
																}
															}else{
																// On frame 6 with any side other than 5, the left
																// target is also shifted 8 pixels left, so its
																// rectangle starts at x -8 for the arrow at 0.
																if(BoltTensionCore.g_oTouch.p_oSwipedLeft()!=0 || c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(),BoltTensionCore.g_oTouch.p_oGetLastY(),16,16,(int)(BoltTensionCore.g_left_side.m_x-8.0f),(int)(BoltTensionCore.g_left_side.m_y-8.0f),16,56)!=0){
																	bb_vb.g_selFrame(1);
																}
															}
														}
													}
												}
												// The touch reader is reset after every release that
												// is not a drag, whether the tap went to the menu or
												// to the arrows.
												BoltTensionCore.g_oTouch.p_Reset();
											}
											BoltTensionCore.g_dragging = false;
										}else{
											// Holding near an edge starts a drag. The first down
											// frame sets a deadline 500 ms ahead. Once the clock
											// passes it, a touch at x 524 (g_sw-16) or more starts
											// direction 1 with selFrame(0), and a touch at x 16 or
											// less starts direction 0 with selFrame(1). Frame 6
											// never starts a drag.
											if(BoltTensionCore.g_oTouch.p_oIsDown()!=0){
												if(!BoltTensionCore.g_dragging){
													if(BoltTensionCore.g_currentframe!=6){
														if(BoltTensionCore.g_holddeadline==0){
															BoltTensionCore.g_holddeadline = c_OVINE.m_oMillisecs()+500;
														}
														if(BoltTensionCore.g_holddeadline<c_OVINE.m_oMillisecs()){
															if(BoltTensionCore.g_oTouch.p_oGetLastX()>=BoltTensionCore.g_sw-16){
																BoltTensionCore.g_dragging = true;
																BoltTensionCore.g_swipedir = 1;
																bb_vb.g_selFrame(0);
															}else{
																if(BoltTensionCore.g_oTouch.p_oGetLastX()<=16){
																	BoltTensionCore.g_dragging = true;
																	BoltTensionCore.g_swipedir = 0;
																	bb_vb.g_selFrame(1);
																}
															}
														}
													}
												}
											}else{
												// The deadline is cleared only when the touch is
												// neither up nor down, so a release frame leaves it
												// set until the next idle frame.
												BoltTensionCore.g_holddeadline = 0;
												if(BoltTensionCore.g_currentframe!=6){
													// Key 37 calls selFrame(1), like a left tap, and key
													// 39 calls selFrame(0), like a right tap. Frame 6
													// accepts only key 37, which matches its left-only
													// arrow.
													if(bb_input.g_KeyHit(37)!=0){
														bb_vb.g_selFrame(1);
													}
													if(bb_input.g_KeyHit(39)!=0){
														bb_vb.g_selFrame(0);
													}
												}else{
													if(bb_input.g_KeyHit(37)!=0){
														bb_vb.g_selFrame(1);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// These run in every status, so screen effects and the keyboard keep updating during
		// loading and on the mode screen.
		FxAnimator.g_oUpdateFX();
		if(BoltTensionCore.g_keyb.m_enabled!=0){
			BoltTensionCore.g_keyb.p_oUpdate();
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		// Async events are pumped before the frame's logic, so update sees their results in the
		// same frame.
		bb_asyncevent.g_UpdateAsyncEvents();
		update();
		return 0;
	}
	/**
	 * Returns 0 and leaves all handling of the back press to update.
	 */
	@Override
	public final int p_OnBack(){
		BoltTensionCore.g_backpressed = true;
		return 0;
	}
	/**
	 * Draws the splash at the screen origin if it was loaded; with a null splash it draws nothing.
	 */
	public static int drawSplash(){
		if((BoltTensionCore.g_splash)!=null){
			bb_graphics.g_DrawImage(BoltTensionCore.g_splash,0.0f,0.0f,0);
		}
		return 0;
	}
	/**
	 * Draws one frame. Screen captures run first, outside OGfx scaling. Then the scaled frame is
	 * cleared to white and drawn according to g_loadingStatus, and an enabled keyboard is drawn
	 * last, on top, in every status.
	 */
	@Override
	public final int p_OnRender(){
		// Result captures are drawn before OGfx.m_oStartRender, outside the scaled frame.
		// Each one clears to white first.
		if(BoltTensionCore.saveResults){
			bb_graphics.g_Cls(255.0f,255.0f,255.0f);
			BoltTensionCore.grabResultsScreen();
		}
		// Value 1 draws page 9 alone on white and grabs it. update then turns value 2 into opening
		// the saved bitmap.
		if(BoltTensionCore.g_savetorqueresults==1){
			bb_graphics.g_Cls(255.0f,255.0f,255.0f);
			BoltTensionCore.g_pages[9].p_oDrawMe();
			BoltTensionCore.grabResultsScreenT();
		}
		OGfx.m_oStartRender();
		// Every scaled frame starts white, so the splash and the pages draw over white.
		bb_graphics.g_Cls(255.0f,255.0f,255.0f);
		String t_status=BoltTensionCore.g_loadingStatus;
		if(t_status.compareTo("loading")==0){
			MyApp.drawSplash();
		}else{
			// The mode screen shows the splash, then two labels placed from the button positions
			// at x 320 and y 350 and 650, then a small footer line at g_sh-18, which is 937. The
			// colour is reset to white before the buttons are drawn, so the black text colour does
			// not carry over.
			if(t_status.compareTo("loaded")==0){
				MyApp.drawSplash();
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				BoltTensionCore.gameFont32.p_DrawText2("Tension",BoltTensionCore.g_sw/2+50,BoltTensionCore.tensionSelect.m_y+50);
				BoltTensionCore.gameFont32.p_DrawText2("Torque",BoltTensionCore.g_sw/2+50,BoltTensionCore.torqueSelect.m_y+50);
				BoltTensionCore.gameFont14.p_DrawText2("Copyright 2017 v1.1",BoltTensionCore.g_sw-150,(float)(BoltTensionCore.g_sh-18));
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				BoltTensionCore.tensionSelect.draw();
				BoltTensionCore.torqueSelect.draw();
				// The disclaimer panel is a grey rectangle at 0.9 alpha, starting at (10, 200),
				// 520 wide and g_sh-300 (655) tall, with a black outline. Its title is drawn at y
				// 200, and the wrapped text is drawn through p_PartialDraw.
				if(BoltTensionCore.g_showdisclaimer){
					bb_graphics.g_SetAlpha(0.9f);
					bb_graphics.g_SetColor(192.0f,192.0f,192.0f);
					bb_graphics.g_DrawRect(10.0f,200.0f,(float)(BoltTensionCore.g_sw-20),(float)(BoltTensionCore.g_sh-300));
					bb_graphics.g_SetAlpha(1.0f);
					bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
					bb_gui.g_drawbox(10,200,BoltTensionCore.g_sw-20,BoltTensionCore.g_sh-300);
					BoltTensionCore.gameFont24.p_DrawText2("Disclaimer",20.0f,200.0f);
					BoltTensionCore.g_disclaimer.p_PartialDraw(0,20,20,240,1);
					bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				}
				BoltTensionCore.g_splashfaded = 0;
				if(BoltTensionCore.g_splashfaded==0 && FxAnimator.g_screenFadeAlpha==0.0f && BoltTensionCore.g_splashcounter>=BoltTensionCore.splashMinTime){
				}
			}else{
				if(t_status.compareTo("finished")==0){
					// When g_splashfaded is 1, the splash stays up until the screen fade alpha is
					// exactly 1.0. Then a fade-in set up with 0.015 is started and the flag is
					// cleared, so the pages are drawn from the next frame.
					if(BoltTensionCore.g_splashfaded==1){
						MyApp.drawSplash();
						if(FxAnimator.g_screenFadeAlpha==1.0f){
							FxAnimator.g_oSetUpScreenFade(0.015f,0,0,0);
							FxAnimator.g_oScreenFadeIn();
							BoltTensionCore.g_splashfaded = 0;
						}
					}else{
						// Pages are drawn first, then the header band at y 0 and again at g_sh-49
						// (906), then the settings button and the page titles. Colour and alpha
						// are reset to white and 1 around these calls, so page drawing cannot tint
						// them.
						if(BoltTensionCore.g_appsetup){
							bb_graphics.g_Cls(255.0f,255.0f,255.0f);
							PageType.m_Draw();
							bb_graphics.g_SetAlpha(1.0f);
							bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
							BoltTensionCore.g_headerbar.p_oDrawSprite(0,0,1.0f,1.0f,-999.0f);
							BoltTensionCore.g_headerbar.p_oDrawSprite(0,BoltTensionCore.g_sh-49,1.0f,1.0f,-999.0f);
							BoltTensionCore.g_settingsbutton.p_oDraw();
							PageType.m_DrawTitles();
							bb_graphics.g_SetAlpha(1.0f);
							bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
							// Outside frame 6, the edge arrows are shown only in the state where
							// update accepts arrow taps: no drag, animation, combo, multi picker
							// or open menu.
							if(BoltTensionCore.g_currentframe!=6){
								if(!BoltTensionCore.g_dragging){
									if(!BoltTensionCore.g_pagesanimated){
										if(BoltTensionCore.g_comboactive==0){
											if(!BoltTensionCore.g_multiactive){
												if(BoltTensionCore.g_showmenu==0){
													if(BoltTensionCore.g_currentframe!=6){
														BoltTensionCore.g_left_side.p_oDraw();
														// In torque-only mode the right arrow is not drawn
														// on frame 9. On every other frame both arrows are
														// drawn.
														if(!BoltTensionCore.g_TORQUEONLY){
															BoltTensionCore.g_right_side.p_oDraw();
														}else{
															if(BoltTensionCore.g_currentframe==9){
															}else{
																BoltTensionCore.g_right_side.p_oDraw();
															}
														}
													}
												}
											}
										}
									}
								}
								BoltTensionCore.menuTab.p_oDraw();
								bb_graphics.g_SetAlpha(1.0f);
								bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
								// Frames 9 and 5 get a footer naming the torque method. When
								// g_torque_rule reads "K Factor", the nut factor line shows K from
								// g_inspector.m_aol_k to 2 decimals; otherwise the standards line
								// is shown.
								if(BoltTensionCore.g_currentframe==9 || BoltTensionCore.g_currentframe==5){
									if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
										BoltTensionCore.gameFont14.p_DrawText3("Torque calc based on NUT FACTOR (K= "+bb_vb.g_dpstring(bb_vb.g_inspector.m_aol_k,2)+")",BoltTensionCore.g_sw/2,BoltTensionCore.g_sh-42,2);
										BoltTensionCore.gameFont14.p_DrawText3("'An introduction to the Design and Behaviour of Bolted Joints' Bickford, p. 233.",BoltTensionCore.g_sw/2,BoltTensionCore.g_sh-40+14,2);
									}else{
										BoltTensionCore.gameFont14.p_DrawText3("Torque calc based on EN 1591-1, ISO 27509, and VDI 2230.",BoltTensionCore.g_sw/2,BoltTensionCore.g_sh-35,2);
									}
									if(BoltTensionCore.g_TORQUEONLY){
										bb_graphics.g_SetAlpha(1.0f);
										bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
										BoltTensionCore.shareBut.draw();
									}
								}
								// An open combo and the multi picker are drawn after the footer,
								// so they cover it.
								if(BoltTensionCore.g_comboactive!=0 && BoltTensionCore.g_activecombo!=null){
									BoltTensionCore.g_activecombo.p_oDrawfullscreen();
								}
								if(BoltTensionCore.g_multiactive){
									BoltTensionCore.g_flange_multi.p_oDraw();
									BoltTensionCore.g_flange_multi2.p_oDraw();
								}
							}else{
								// Frame 6 has its own chrome: a bottom bar at g_sh-57 (898), the
								// side box, the tab and only the left arrow, matching the
								// left-only input in update. The share button shows only on side
								// 5.
								bb_graphics.g_SetAlpha(1.0f);
								bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
								BoltTensionCore.g_bottombar.p_oDrawSprite(0,BoltTensionCore.g_sh-57,1.0f,1.0f,-999.0f);
								BoltTensionCore.g_sidebox.p_oDraw();
								BoltTensionCore.menuTab.p_oDraw();
								if(BoltTensionCore.currentSide==5){
									bb_graphics.g_SetAlpha(1.0f);
									bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
									BoltTensionCore.shareBut.draw();
								}
								BoltTensionCore.g_left_side.p_oDraw();
								if(BoltTensionCore.g_comboactive!=0 && BoltTensionCore.g_activecombo!=null){
									BoltTensionCore.g_activecombo.p_oDrawfullscreen();
								}
							}
							bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
							// Particles are drawn above the pages and chrome. The screen fade is
							// drawn after them, over everything except the keyboard.
							bb_oparticle.g_pManager.p_Draw(1);
						}
						FxAnimator.g_oDrawScreenFade();
						// The last touch is copied only when its x is above 0. A zero x leaves the
						// previous lastX and lastY in place.
						if(BoltTensionCore.g_oTouch.p_oGetLastX()>0){
							BoltTensionCore.lastX = BoltTensionCore.g_oTouch.p_oGetLastX();
							BoltTensionCore.lastY = BoltTensionCore.g_oTouch.p_oGetLastY();
						}
					}
				}
			}
		}
		// The keyboard is drawn last in every status, so it covers pages, combos and the fade.
		if(BoltTensionCore.g_keyb.m_enabled!=0){
			BoltTensionCore.g_keyb.p_oDraw();
		}
		OGfx.m_oEndRender();
		return 0;
	}
}
