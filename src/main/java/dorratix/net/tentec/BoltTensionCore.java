/*
 * Holds the app's shared state as static fields, plus the top-level routines that act on that
 * state. bbInit gives the globals their start values, including the 540 x 960 screen size, the "<"
 * and ">" state delimiters and the array capacities; bbMain creates the app object. oSetup builds
 * pages 1 to 9 and the header menu and computes the first results, and g_rst puts user input back
 * to its defaults. g_LoadStateExt and g_SaveStateExt keep named values as name<value> pairs inside
 * the single saved state string. results draws the datasheet through drw, grabResultsScreen draws
 * it four times with shifted origins to fill a 760 x 1074 pixel buffer for BmpFile, and drawTable
 * draws the on-screen results table from col1 to col7 and g_info.
 */
package dorratix.net.tentec;

class BoltTensionCore {

    /**
     * Assigned only by bbMain and set to null by bbInit, so bbMain has to run after bbInit for the
     * reference to survive.
     */
    static MyApp         thisApp;

    static String        g_SAVE_PATH;
    static String        g_LOAD_PATH;
    /**
     * stateString and workString are shared scratch strings for g_LoadStateExt and g_SaveStateExt.
     * Both are overwritten on every call, so neither keeps a value between calls.
     */
    static String        stateString;
    static String        workString;
    /**
     * startChar and endChar enclose each saved value, and bbInit sets them to "<" and ">". A
     * stored value that contains endChar would be read back only up to that character.
     */
    static String        startChar;
    static String        endChar;
    static c_coords[]      g_boltcoords;

    static int           g_numsizes;
    static c_Image       g_splash;
    static int           g_splashfaded;
    static int           g_splashcounter;
    static int           splashMinTime;
    static int           assetsLoaded;
    static String        g_loadingStatus;
    /**
     * g_currentscale and panX and panY are the zoom and drag state that resetDragZoom sets back to
     * scale 1 around a point near the screen centre.
     */
    static float         g_scalefactor;
    static float         g_currentscale;
    static int           halfWidth;
    static int           halfHeight;
    static int           panX;
    static int           panY;

    static boolean       g_backpressed;
    static c_oTouchClass    g_oTouch;

    static c_Image       outputBack;
    static c_Image       page8Back;

    static c_oSpriteSheet   g_sprites_page1;
    static c_oSpriteSheet   g_sprites_page2;
    static c_oSpriteSheet   g_sprites_page3;
    static c_oSpriteSheet   g_sprites_page4;
    static c_oSpriteSheet   g_sprites_page5;
    static c_oSpriteSheet   g_sprites_page6;

    static c_Image       manualBack;
    static Sprite        logo;
    static Sprite        g_gfx_airbac;
    static Sprite        g_gfx_ctst;
    static Sprite        g_gfx_vseries;
    static Sprite        g_gfx_force10;
    static Sprite        g_gfx_rt;
    static Sprite        g_gfx_rtx;
    static Sprite        ruler;
    static Sprite        g_throughpic;
    static Sprite        g_blindpic;
    static c_Image       resultsThread;
    static Sprite        table;
    static Sprite        question;
    static Sprite        question2;
    static c_Image       tightTorque;
    static c_Image       graph;

    static Sprite        fieldActive;
    static Sprite        fieldDisabled;
    static Sprite        fieldActiveLarge;
    static Sprite        fieldDisabledLarge;

    static Sprite        g_bottombar;
    static Sprite        g_sidebox;
    static Sprite        g_settingsbox;

    static Sprite        p100a;
    static Sprite        pressureSpritePa;
    static Sprite        pressureSpritePb;
    static Sprite        pressureSpritePc;
    static Sprite        g_bolt;
    static Sprite        pressurePic;
    static Sprite        pressureTable;
    static Sprite        g_menu_tension;
    static Sprite        g_menu_torque;
    static SpriteButton  tensionSelect;
    static SpriteButton  torqueSelect;
    static Sprite        errorSpriteE1;
    static Sprite        errorSpriteE2;
    static Sprite        errorSpriteE3;
    static Sprite        num1;
    static Sprite        num2;
    static Sprite        num3;
    static Sprite        num4;

    static Sprite        tightBack;
    static Sprite        page5BoltStrength;
    static Sprite        page5BoltLoad;
    static Sprite        page5BoltStress;
    static Sprite        page5Torque;
    static Sprite        keysUp;
    static Sprite        keysDown;
    static Sprite        sideSpriteS3;
    static Sprite        sideSpriteS4;
    static Sprite        page8Thread;

    static Sprite        page8Size;
    static Sprite        share;
    static SpriteButton  shareBut;
    static Sprite        g_editbut;
    static Sprite        guiRaise1;
    static Sprite        guiRaise2;

    static Sprite        weldneck;
    static Sprite        swivel;
    static Sprite        weldneck2;
    static Sprite        swivel2;
    static Sprite        blind;
    static Sprite        blind2;
    static Sprite        pipe;
    static Sprite        ringDraw;
    static Sprite        gasketDraw;

    static Sprite        weldneckDraw;
    static Sprite        swivelDraw;
    static Sprite        blindDraw;

    static Sprite        g_headerbar;
    static Sprite        footerBar;

    static Sprite        g_item1;
    static Sprite        g_item2;
    static Sprite        g_item3;
    static Sprite        g_item4;
    static Sprite        g_item5;
    static Sprite        g_item6;

    static Sprite        g_left_side;
    static Sprite        g_right_side;
    static Sprite[]      g_menu_item;
    static Sprite        headerI;

    static Sprite        g_settings;
    static Button        g_settingsbutton;

    static Sprite        g_noticktick;
    static Sprite        g_yesyes;
    static Sprite        g_nono;
    static Button        yesButton;
    static Button        noButton;

    static Button        editButton;

    static Button        yesButton2;
    static Button        noButton2;

    static Button        yesButton3;
    static Button        noButton3;

    static Sprite        g_gfx_page3_2;
    static Sprite        g_gfx_page4;
    static Sprite        g_gfx_page4b;

    static c_oSpriteSheet   g_sprites_combo;
    static Sprite        g_gfx_comboback;
    static Sprite        g_gfx_comboback2;

    static BitmapFont  gameFont9;
    static BitmapFont  gameFont10;
    static BitmapFont  gameFont14;
    static BitmapFont  gameFont18;
    static BitmapFont  gameFont20;
    static BitmapFont  gameFont24;
    static BitmapFont  gameFont32;
    static BitmapFont  pdfFont;

    static boolean g_showdisclaimer;
    static c_WordWrappedText g_disclaimer;
    static float [] g_k;
    static float [] g_j;
    static float [] g_l;
    static float [] g_m;
    static float [] g_n;

    static int      tickSize;

    static int      g_fontheight;
    static int g_rowheight;
    static int g_sw;                                              // screen width
    static int g_sh;                                              // screen height
    static boolean widescreen;

    static boolean        g_appsetup;                         // flag when starts up

    /**
     * bbInit allocates 12 slots and oSetup fills slots 1 to 9, so slot 0 and slots 10 and 11 stay
     * null. Any loop over g_pages must keep to 1 to 9.
     */
    static PageType[]     g_pages;
    static PageType       menuTab;                               // the top side menu

    static int              g_toolcount;

    static c_comboboxtype     g_toollist;     // the tool list

    static boolean          g_TORQUEONLY;

    static c_comboboxtype     g_CALCULATOR;
    static TextEntryType    g_hpa;
    static c_comboboxtype     g_numbolts;
    static c_comboboxtype     g_numtools;
    static c_comboboxtype     g_aol_tpi;
    static c_comboboxtype     g_combo1;

    static TextEntryType    g_inches;
    static c_comboboxtype     g_act_bolt_list;
    static float            boltRadiusX;
    static float            boltRadiusY;

    static SpriteButton     selectButtonA1;
    static SpriteButton     selectButtonA2;
    static SpriteButton     selectButtonB1;
    static SpriteButton     selectButtonB2;
    static SpriteButton     selectButtonB3;
    static SpriteButton     selectButtonC1;
    static SpriteButton     selectButtonC2;

    static c_comboboxtype     g_activecombo;

//--- Page 2 --------------------------
    static c_oareabutton       g_at1;
    static c_oareabutton       g_at2;
    static c_oareabutton       g_at3;
    static c_oareabutton       g_at5;
    static c_oareabutton       g_at6;

//--- Page 3 --------------------------
    static c_oareabutton       g_at4;
    static TextEntryType    g_af;
//--- Page 4 --------------------------

    static c_comboboxtype     kfact;
    static c_comboboxtype     lubeCombo;    // lube list

// --- Page 6
    static TextEntryType    pumpPsi;
    static TextEntryType    pumpBar;
    static int              paY;
    static int              pbY;
    static int              pcY;

    static String           g_aol_defined;
    static c_comboboxtype     g_FLANGE;
    static String           g_lFlange;
    static boolean          chosenFlange;
    static TextEntryType    clampLenMm;
    static TextEntryType    clampLenIn;
    static String           specialHpa;
    static String           specialMwp;

    static TextEntryType    tight1;
    static TextEntryType    tight2;
    static TextEntryType    tight3;
    static TextEntryType    tight4;
    static TextEntryType    tight5;
    static TextEntryType    tight6;
    static TextEntryType    tight7;
    static boolean          tight1Tick;
    static boolean          tight2Tick;
    static boolean          tight3Tick;
    static boolean          tight4Tick;

    static TextEntryType    pumpEntryP1;
    static TextEntryType    pumpEntryP2;
    static TextEntryType    pumpEntryP3;
    static TextEntryType    pumpEntryP4;

    static TextEntryType    g_mwp;
    static c_comboboxtype     g_torque_rule;
    static int              currentSide;

    /**
     * Flags read by drawTable. A 1 at index 0, 1 or 2 puts a gold backing behind that row's col5
     * cell, and a 1 at index 3 or 4 puts a red backing behind a check pressure. Any positive sum
     * over indices 0 to 4 also shows errorSpriteE1.
     */
    static int[]            g_info;
    /**
     * col1 to col7 hold the text of the result cells, 50 entries each from bbInit. results and
     * drawTable read them only by fixed index, for example col7[5] and col7[10] for the
     * full-pressure psi and bar values on the datasheet.
     */
    static String[]         col1;
    static String[]         col2;
    static String[]         col3;
    static String[]         col4;
    static String[]         col5;
    static String[]         col6;
    static String[]         col7;

    static c_ohighbutton       g_t1;
    static c_ohighbutton       g_t2;

    static c_Keybtype         g_keyb;

    static boolean          subscreen;  // am i on a sub screen or the root screen

    static boolean g_pagesanimated;
    static boolean g_dragging;       // when dragging finger
    static int     g_thispage;
    static int     g_swipedir;
    static int     g_nextpage;
    static int     g_showmenu;
    static int     moveSpeed;
//---------
    static int     g_comboactive;
    static boolean g_multiactive;
    static c_comboboxflange g_flange_multi;
    static c_comboboxflange g_flange_multi2;

    static String g_lMode;

    static int     g_savetorqueresults;
    static String  g_filename;
    static int     g_currentframe;
    static int     g_menuvisible;
    static int     g_holddeadline;
    /**
     * Set back to false by grabResultsScreen once the image has been saved.
     */
    static boolean saveResults;
    static c_Image resultsBmp;
    static int     lastX;
    static int     lastY;
    static int     startX;
    static int     startY;
    /**
     * htmlReplace reads this string but never assigns it, so a caller keeps a substitution only by
     * storing the returned string.
     */
    static String  pass;
    static int     lastUpTime;

//------------------------------------------------------------
    public static int bbMain(){
        // bbInit sets thisApp to null, so this call must come after bbInit for thisApp to stay
        // set.
        thisApp = new MyApp().m_MyApp_new();
        return 0;
    }

    /**
     * Finds extname, lowercased, followed by startChar in the saved state and returns the text up
     * to the next endChar. For example, with state "units<metric>bolts<8>",
     * g_LoadStateExt("Bolts") splits on "bolts<" to get "8>", then splits on ">" to get "8". It
     * returns "" when the name is absent or when no endChar follows it.
     */
    static public String g_LoadStateExt( String extname ){
        extname = extname.toLowerCase();
        stateString = bb_app.g_LoadState();
        // The name is matched anywhere in the state string, and index 1 of the split is the text
        // after the first occurrence of name plus startChar.
        if( stateString.indexOf( extname + startChar ) != -1 ){
            workString = bb_std_lang.split( stateString, extname + startChar )[1];
            if( workString.indexOf( endChar ) != -1 ){
                workString = bb_std_lang.split( workString, endChar )[0];
                return workString;
            }
            else{
                return "";
            }
        }
        return "";
    }

    /**
     * Writes value under extname, lowercased, in the same name<value> format that g_LoadStateExt
     * reads. An existing entry has its old value replaced in place, and a new name is appended.
     * For example, saving "Bolts" = "8" into "units<metric>" gives "units<metric>bolts<8>".
     */
    static public void g_SaveStateExt( String extname, String value){
        extname = extname.toLowerCase();
        stateString = bb_app.g_LoadState();
        // The replace target is rebuilt from the old value read here, so it matches the stored
        // entry exactly.
        if( stateString.indexOf( extname + startChar ) != -1 ){
            workString = bb_std_lang.split( stateString, extname + startChar )[1];
            if( workString.indexOf( endChar ) != -1 ){
                workString = bb_std_lang.split( workString, endChar )[0];
                stateString = bb_std_lang.replace( stateString, extname + startChar + workString + endChar, extname + startChar + value + endChar );
            }
            else return;

        }
        else{
            stateString+= ( extname + startChar + value + endChar );
        }
        // The whole state string is written back each time, including entries this call did not
        // touch.
        bb_app.g_SaveState( stateString );
    }
    public static int g_checkForBackPressed(){
        // Key code 27 is Escape. g_backpressed is only set here, never cleared, so the reader must
        // reset it.
        if( bb_input.g_KeyHit( 27 ) != 0 ){
            g_backpressed = true;
            return 1;
        }
        else{
            return 0;
        }
    }

    /**
     * Builds pages 1 to 9 and the header menu, then loads flange and tool data and computes the
     * first result tables. g_settingsbox, g_numbolts and g_numtools must already exist when this runs.
     * g_appsetup becomes true only after every step has finished.
     */
    static public int oSetup(){
        // Slot 0 of g_pages is left unused. The pages are numbered 1 to 9 to match page ids.
        g_pages[1] = new c_page1().m_page1_new();
        g_pages[2] = new c_page2().m_page2_new();
        g_pages[3] = new c_page3().m_page3_new();
        g_pages[4] = new c_page4().m_page4_new();
        g_pages[5] = new c_page5().m_page5_new();
        g_pages[6] = new Page6().initPage6();
        g_pages[7] = new Page7().initPage7();
        g_pages[8] = new Page8().init();
        g_pages[9] = new Page9().init();
     // The menu is created after all nine pages, and its p_oSetup runs after every page's p_oSetup
     // has finished.
     menuTab = new c_menumenu().m_menumenu_new();  // header menu

         // Places the settings box 400 pixels left of the screen's left edge.
         g_settingsbox.m_x = -400;
        //=========
        for (int m = 1; m <= 9; m++) {
            // Every page is parked at x = g_sw, just off the right edge, before its own setup runs.
            g_pages[m].m_x = g_sw;
            g_pages[m].p_oSetup();
        }
        menuTab.p_oSetup();

        g_pages[1].m_x = 0;               // reposition just page 1 to root 0


        // Fills all ten slots of g_tooldata (indices 0 to 9), matching the size of 10 set in bbInit.
        for(int m = 0;m<=9;m++){
            bb_vb.g_tooldata[m] = new ToolType().init();
        }

        // Flange data must be loaded before the tool range is read and looked up. g_ratio() runs
        // last because it reads the bolt count and tool choice set just above.
        bb_vb.g_loadflange();


        bb_vb.g_GetInData("Topside CTST Range");
        bb_vb.g_lookuptool2();
        // Default of 8 bolts, the same value g_rst() restores.
        g_numbolts.m_text = "8";
        // g_numtools and g_numbolts must already be non-null here, since both are written without
        // a null check.
        g_numtools.m_ListIndex = 1;

        bb_vb.g_ratio();   // update output tables
        // Set after g_ratio() has run, and g_clear_inspector does not reset this field.
        bb_vb.g_inspector.m_userboltstressCalc = 3;


        g_appsetup = true;

        return 0;
    }
    /**
     * Blanks the inspector's flange, spacer, tool and flange spec strings and zeroes its stress,
     * torque, force and clamp numbers, with m_FlangespecNum set to -1. It returns 0 and recomputes
     * nothing. Fields such as m_ratio, m_clamp1 and the pressures are left as they were.
     */
    static public int g_clear_inspector(){
        bb_vb.g_inspector.m_flange1 = "";
        bb_vb.g_inspector.m_flange2 = "";
        bb_vb.g_inspector.m_spacer  = "";
        bb_vb.g_inspector.m_userboltstress  = 0.0f;
        bb_vb.g_inspector.m_def_userboltstress = 0.0f;
        bb_vb.g_inspector.m_text3 = 0.0f;
        bb_vb.g_inspector.m_aol_defined  = "";
        bb_vb.g_inspector.m_userTorque = 0.0f;
        bb_vb.g_inspector.m_aol_af = "";
        bb_vb.g_inspector.m_torque = 0.0f;
        bb_vb.g_inspector.m_defaultclamp = 0.0f;
        bb_vb.g_inspector.m_flange1 = "";
        bb_vb.g_inspector.m_flange2 = "";
        bb_vb.g_inspector.m_boltstress = 0.0f;
        bb_vb.g_inspector.m_force = 0.0f;
        bb_vb.g_inspector.m_tool = "";
        bb_vb.g_inspector.m_FLANGE = "";
        bb_vb.g_inspector.m_flangespec = "";
        bb_vb.g_inspector.m_FlangespecNum = -1;
        bb_vb.g_inspector.m_Act_bolt = 0;
        bb_vb.g_inspector.m_act_bolt_list = "";
        return 0;
    }
    //--
    static public int resetDragZoom(){
        // set centre
        panX = halfWidth+10;
        // The drag centre is set 10 right of halfWidth and 20 above halfHeight, and the scale goes
        // back to 1 with no zoom.
        panY = halfHeight-20;
        g_currentscale = 1;
        return 0;
    }
    //---
    // an empty cell id draws plain text, otherwise the text is drawn aligned (columns F, G and H with a smaller offset)
    public static int drw(String cellId, int xx, int yy, String text){
        // compareTo("") == 0 is true only for an empty cell id. Such text is drawn at xx with
        // p_DrawText2 and no offset.
        if( cellId.compareTo( "" ) == 0 ) pdfFont.p_DrawText2( text, xx,yy );
            else{
            // Only the first character of the id, as returned by c_OVINE.m_Left, picks the offset.
            // For example, drw("A5", 210, 166, s) draws at x 255, and drw("F1", 510, y, s) draws
            // at x 535.
            if(c_OVINE.m_Left( cellId, 1 ).compareTo( "F" ) == 0
             ||c_OVINE.m_Left( cellId, 1 ).compareTo( "G" ) == 0
             ||c_OVINE.m_Left( cellId, 1 ).compareTo( "H" ) == 0 ) pdfFont.p_DrawText3( text, xx + 25, yy ,2 );
            else{
                pdfFont.p_DrawText3( text, xx + 45, yy ,2 );
            }
        }
        return 0;
    }

    /**
     * Draws the whole datasheet at fixed coordinates, inside a push and pop around a translate of
     * (10, 20). Because of that pair, any translate a caller has set, as grabResultsScreen does,
     * combines with this one. Labels pass an empty cell id, and values pass an id that selects the
     * right-aligned offset in drw. Section titles are drawn in white and rows in black.
     */
    static public int results(){
        bb_graphics.g_SetColor( 255,255,255 );
        bb_graphics.g_DrawImage( outputBack, 0, 0, 0 );
        bb_graphics.g_PushMatrix();

        bb_graphics.g_Translate(10, 20 );
        // Column x positions. a is the label column, b the first value, c and e the unit labels,
        // and d the second value. c2, d2, e2 and f2 are the four value columns after b in the
        // five-column T1, T2 and pressure rows.
        int a=38;
        int b=210;
        int c=303;
        int d=320;
        int e=405;
        int c2=310;
        int d2=400;
        int e2=500;
        int f2=595;


        bb_graphics.g_SetColor( 255,255,255 );

        // The title is drawn while the colour is still white, and the colour changes to black only
        // afterwards.
        drw( "", a,81, "Bolt Tensioning Datasheet" );
        bb_graphics.g_SetColor( 0,0,0 );               // <----------- BLACK

        drw( "", a,99, "Flange");
        drw( "A2", 260, 99, col7[11] );
        drw( "", a,114, "Specification");
        drw( "A3", b,114, "-");
        drw( "", a,130, "Ident");
        drw( "A4", b,130, "APPLICATION");


        bb_graphics.g_SetColor( 255,255,255 );           // title - white text
        drw( "", a,148, "Joint Information");

        bb_graphics.g_SetColor( 0,0,0 );
        drw( "", a,166, "Nom Thread Size");
        drw("A5", b,166, col7[14]);
        drw("", 300,166, "    Flange Configuration");

        // rowY is the y of the current row. It is a local, so the static g_rowheight is never changed
        // here.
        int rowY = 185;
        drw("", a,rowY, "TPI");
        drw("A6", b,rowY, col7[30]);
        drw("", c,rowY, "F1");
        // m_clamp1 is turned into a string, parsed back to a float by g_getfloat, and formatted to
        // 2 decimals by g_dpstring. m_clamp2 goes through the same steps further down.
        drw("B6", d,rowY, bb_vb.g_dpstring( bb_vb.g_getfloat( String.valueOf( bb_vb.g_inspector.m_clamp1 ) ), 2 ) );
        drw("", e,rowY, bb_vb.g_inspector.m_flange1+"-"+bb_vb.g_inspector.m_spacer );

        rowY = 204;
        drw("", a,rowY, "Num Bolts");
        drw("A7", b,rowY, col7[29]);
        drw("", c,rowY, "Gap");
        drw("B7", d,rowY, String.valueOf( bb_vb.g_inspector.m_gasket ) );

        rowY = 223;
        drw("", a,rowY, "Bolt to Tensioning Ratio");
        drw("A8", b,rowY, String.valueOf( bb_vb.g_inspector.m_ratio ) + "%" );
        drw("", c,rowY, "F2");
        drw("B8", d,rowY, bb_vb.g_dpstring( bb_vb.g_getfloat( String.valueOf( bb_vb.g_inspector.m_clamp2 ) ), 2 ) );
        drw("", e,rowY, bb_vb.g_inspector.m_flange2+"-"+bb_vb.g_inspector.m_spacer );

        rowY = 242;
        drw("", a,rowY, "Load Transfer Factor LTF");
        drw("A9", b,rowY, bb_vb.g_dpstring( bb_vb.g_getfloat( bb_vb.g_inspector.m_aol_loadtran ) , 4 ) );

        rowY = 258;
        drw("", a,rowY, "Clamp Length");
        drw("A10", b,rowY, col7[18] );
        drw("", c,rowY, "In");
        drw("B10", d,rowY, col7[19] );
        drw("", e,rowY, "mm");

        bb_graphics.g_SetColor( 255,255,255 );
        drw("", a,277, "Tensioning Tool Information");
        bb_graphics.g_SetColor( 0,0,0 );

        rowY = 296;
        drw("", a,rowY, "Proposed Tensioning Tool");
        drw("", b,rowY, bb_vb.g_inspector.m_tool );

        rowY = 315;
        drw("", a,rowY, "Tool Pressure Area");
        drw("A12", b,rowY, col7[21] );
        drw("", c,rowY, "In");
        drw("B12", d,rowY, col7[22] );
        drw("", e,rowY, "mm2");

        bb_graphics.g_SetColor( 255,255,255 );
        drw("", a,347, "Bolt Information");
        bb_graphics.g_SetColor( 0,0,0 );

        rowY = 366;
        drw("", a,rowY, "Bolt Material");
        drw("", b,rowY, col7[1] );
       rowY = 385;
       drw("", a,rowY, "Bolt Yield Strength");
       drw("A14", b,rowY, bb_vb.g_dpstring( bb_vb.g_inspector.m_materialYield , 0 ) );
       drw("", c,rowY, "Lb/In2");
       drw("B14", d,rowY, col7[6] );
       drw("", e,rowY, "N/mm2");

       rowY = 404;
       drw("", a,rowY, "Tensile Stress Area");
       drw("A15", b,rowY, col7[2] );
       drw("", c,rowY, "In2");
       drw("B15", d,rowY, col7[7] );
       drw("", e,rowY, "mm2");

       rowY = 422;
       drw("", a,rowY, "Bolt Length");
       drw("A16", b,rowY, col7[8] );
       drw("", c,rowY, "In");
       drw("B16", d,rowY, col7[3] );
       drw("", e,rowY, "mm");

       bb_graphics.g_SetColor( 255,255,255 );
       drw("", a,441, "Torque Information");
       bb_graphics.g_SetColor( 0,0,0 );

       rowY = 458;
       drw("", a,rowY, "Torque" );
       drw("A17", b,rowY, col6[0] );
       drw("", c,rowY, "ft.lb" );
       drw("B17", d,rowY, col6[1] );
       drw("", e,rowY, "N.m" );

       rowY = 478;

       // The label depends on an exact match with "K Factor". Any other torque rule text gets the
       // friction label, while the value in col6[2] is drawn the same either way.
       if( g_torque_rule.m_text.compareTo( "K Factor" ) == 0 ) drw("", a,rowY, "K Factor" );
          else drw("", a,rowY, "Coefficient of Friction" );

       drw("A18", b,rowY, col6[2] );     // A18 - k fact / co eff

       rowY = 498;
       bb_graphics.g_SetColor( 255,255,255 );
       drw("", 280,rowY, "Bolt Stress");
       drw("", 475,rowY, "Bolt Load" );
       drw("", 597,rowY, "% of Bolt Yield" );
       bb_graphics.g_SetColor( 0,0,0 );

       // At a ratio of exactly 100 the T1 row is skipped and row y 517 stays blank. The T2 and T2
       // Residual rows are drawn at every ratio.
       if( bb_vb.g_inspector.m_ratio != 100 ){     // no T1 row at 100%
           rowY = 517;
           drw("", a,rowY, "T1 @ A Pressure");
           drw("A19", b,rowY, col1[0] );
           drw("B19", c2,rowY, col2[0] );
           drw("C19", d2,rowY, col3[0] );
           drw("D19", e2,rowY, col4[0] );
           drw("E19", f2,rowY, col5[0] );
       }

       rowY = 536;
       drw("", a,rowY, "T2 @ A Pressure");
       drw("A20", b,rowY, col1[1] );
       drw("B20", c2,rowY, col2[1] );
       drw("C20", d2,rowY, col3[1] );
       drw("D20", e2,rowY, col4[1] );
       drw("E20", f2,rowY, col5[1] );

       rowY = 555;
       drw("", a,rowY, "T2 Residual");
       drw("A21", b,rowY, col1[2] );
       drw("B21", c2,rowY, col2[2] );
       drw("C21", d2,rowY, col3[2] );
       drw("D21", e2,rowY, col4[2] );
       drw("E21", f2,rowY, col5[2]);

       rowY = 614;
       bb_graphics.g_SetColor( 255,255,255 );
       drw("", a, rowY, "Tensioning Pressures");
       drw("", 280,rowY, "1st Pass");
       drw("", 475,rowY, "2nd Pass" );
       drw("", 597,rowY, "% of Bolt Yield" );
       bb_graphics.g_SetColor( 0,0,0 );

       rowY = 635;
       drw("", 250,rowY, "psi");
       drw("", 350,rowY, "bar");
       drw("", 440,rowY, "psi");
       drw("", 540,rowY, "bar");
       drw("", 635,rowY, "%");

       rowY = 652;
       drw("", a,rowY, "100% Tensioning Pressures");
       // The 100% row shows dashes in the second-pass columns. The 50% row puts the full-pressure
       // values col7[5] and col7[10] into its second pass.
       drw("A23", b,rowY, col7[5] );
       drw("B23", c2,rowY, col7[10] );
       drw("C23", d2,rowY, "-");
       drw("D23", e2,rowY, "-");
       drw("E23", f2,rowY, col5[1] );

        rowY = 672;
       drw("", a,rowY, "50% Tensioning Pressures");
       drw("A24", b,rowY, col7[4] );
       drw("B24", c2,rowY, col7[9] );
       drw("C24", d2,rowY, col7[5] );
       drw("D24", e2,rowY, col7[10] );
       drw("E24", f2,rowY, col5[0] );

    // right side table of tensioner passes
    int tCol1 = a + 417;
    int tCol2 = b + 300;
    int tCol3 = c2 + 255;
    int tCol4 = d2 + 220;

    rowY = 314;
    drw( "", tCol1 - 5, rowY, "Tensioner" );
    drw( "", tCol1 + 115, rowY, "Applied Pressure" );
    rowY += 20;

    drw( "", tCol1 + 10, rowY, "Pass" );
    drw( "", tCol1 + 65, rowY, "Bolt");
    drw( "", tCol1 + 120, rowY, "psi");
    drw( "", tCol1 + 175, rowY, "bar");

    rowY += 19;


    // The three checks are separate, and only a ratio of 100, 50 or 25 draws pass rows. 100 gives
    // one pass at full pressure. 50 gives pass 1 at the reduced pressure col7[4] and col7[9], then
    // pass 2 at full pressure. 25 gives two reduced passes, then two full ones. Any other ratio
    // leaves this block empty below the headings.
    if( bb_vb.g_inspector.m_ratio == 100 ){  // SINGLE PASS

        drw( "", tCol1, rowY, "Pass 1" );
        drw( "F1", tCol2, rowY, "1" );
        drw( "G1", tCol3, rowY, col7[ 5 ] );
        drw( "H1", tCol4, rowY, col7[ 10 ] );
    }
    if( bb_vb.g_inspector.m_ratio == 50 ){ // 2 PASSES = PASS 1 , PASS 2
        drw( "", tCol1, rowY, "Pass 1" );
        drw( "F1", tCol2, rowY, "1" );
        drw( "G1", tCol3, rowY, col7[ 4 ] );
        drw( "H1", tCol4, rowY, col7[ 9 ] );

        // Each new pass row sits 19 below the last. For example, at ratio 25 the rows fall at y
        // 353, 372, 391 and 410.
        rowY += 19;

        drw( "", tCol1, rowY, "Pass 2" );
        drw( "F2", tCol2, rowY, "2" );
        drw( "G2", tCol3, rowY, col7[ 5 ] );
        drw( "H2", tCol4, rowY, col7[ 10 ] );

    }

    if( bb_vb.g_inspector.m_ratio == 25 ){ // 4 PASSES = PASS 1 , PASS 2, PASS 3, PASS 4

        drw( "", tCol1, rowY, "Pass 1" );
        drw( "F1", tCol2, rowY, "1" );
        drw( "G1", tCol3, rowY, col7[ 4 ] );
        drw( "H1", tCol4, rowY, col7[ 9 ] );

        rowY += 19;
        drw( "", tCol1, rowY, "Pass 2" );
        drw( "F2", tCol2, rowY, "2" );
        drw( "G2", tCol3, rowY, col7[ 4 ] );
        drw( "H2", tCol4, rowY, col7[ 9 ] );
        rowY += 19;

        drw( "", tCol1, rowY, "Pass 3" );
        drw( "F3", tCol2, rowY, "3" );
        drw( "G3", tCol3, rowY, col7[ 5 ] );
        drw( "H3", tCol4, rowY, col7[ 10 ] );
        rowY += 19;

        drw( "", tCol1, rowY, "Pass 4" );
        drw( "F4", tCol2, rowY, "4" );
        drw( "G4", tCol3, rowY, col7[ 5 ] );
        drw( "H4", tCol4, rowY, col7[ 10 ] );

    }

    rowY = 429;

    bb_graphics.g_SetColor( 255,255,255 );
    drw( "", tCol1,rowY, "Checking Pass" );
    bb_graphics.g_SetColor( 0,0,0 );

    // At ratio 100 only the Checking Pass heading is drawn. Otherwise two rows follow, both at
    // full pressure.
    if( bb_vb.g_inspector.m_ratio != 100 ){            // dont show on 100%

        rowY += 19;
        drw( "", tCol1, rowY, "Pass 1" );
        drw( "F5", tCol2, rowY, "1" );
        drw( "G5", tCol3, rowY, col7[ 5 ] );
        drw( "H5", tCol4, rowY, col7[ 10 ] );


        rowY += 19;
        drw( "", tCol1, rowY, "Pass 2" );
        // The id F5 is reused for the second row. drw reads only the first letter, so the offset
        // is the same as for the first row.
        drw( "F5", tCol2, rowY, "2" );
        drw( "G5", tCol3, rowY, col7[ 5 ] );
        drw( "H5", tCol4, rowY, col7[ 10 ] );

    }


      // With the 20 offset above, these footer lines sit at y 1030 and 1046. That is below g_sh =
      // 960, so only the vertical grab passes capture them.
      if(g_torque_rule.m_text.compareTo( "K Factor" ) == 0 ){
          drw("", 40, 1010, "Torque calc based on NUT FACTOR (K= "+ bb_vb.g_dpstring( bb_vb.g_inspector.m_aol_k , 2 ) +") - An introduction to the Design and Behaviour of Bolted Joints' Bickford, p. 233.");
      }
      else drw("", 40, 1010, "Torque calc based on EN 1591-1, ISO 27509, and VDI 2230.");

      // The area note is drawn under both torque rules and uses the calculator combo's current
      // text.
      drw("", 40, 1026, "Area based on "+g_CALCULATOR.m_text);


    // Restores the matrix pushed at the top, so the (10, 20) translate does not carry over to
    // later drawing.
    bb_graphics.g_PopMatrix();

        return 0;
    }
    // renders the results page four times with different offsets and copies each screen into a 760 x 1074 buffer
    static public int grabResultsScreen() {
        // Builds a 760 x 1074 image from four captures of the 540 x 960 screen: unshifted, 220
        // left, 114 up, and 220 left plus 114 up. The captures overlap, and where they do the
        // later capture overwrites the same pixels. The layout assumes g_sw = 540 and g_sh = 960, so
        // that g_sw + 220 = 760 and every write stays inside savepix.
        BmpFile bmp = new BmpFile().init();
        resultsBmp = null;
        // Pass 1 uses this unshifted drawing, made before any translate is pushed.
        results();

        bb_graphics.g_PushMatrix();
        int ii = 0;
        int i2 = 0;                    // destination index

        // 760 x 1074 = 816240 ints, one per output pixel, and a new array is allocated on each
        // call.
        BmpFile.savepix = new int[ 816240 ];
        // One screen's worth of pixels, 540 x 960 = 518400, reused by all four reads.
        BmpFile.pixels = new int[( g_sw * g_sh )];

        bb_graphics.g_ReadPixels(BmpFile.pixels, 0, 0, g_sw, g_sh, 0, 0);
        for (int y1 = 0; y1 <= g_sh-1; y1++) {
            for (int x1 = 0; x1 <= g_sw-1; x1++) {
                BmpFile.savepix[ i2 ] = BmpFile.pixels[ ii ];
                ii= ii + 1;
                i2= i2 + 1;
            }
            // After each 540-pixel screen row the index skips 220, so the buffer's row stride is
            // 760. Screen row y lands at index y * 760.
            i2= i2 + 220;
        }

        bb_graphics.g_PopMatrix();
        //-------- pass 2 --------
        bb_graphics.g_PushMatrix();

        // Shifting the drawing 220 left puts content x 220 at screen x 0. Starting the destination
        // at column 220 then gives buffer column = content x again.
        bb_graphics.g_Translate( -220, 0 );
        results();
        ii = 0;
        i2 = 220;

        bb_graphics.g_ReadPixels(BmpFile.pixels, 0, 0, g_sw, g_sh, 0, 0);
        for (int y1 = 0; y1 <= g_sh-1; y1++) {
            for (int x1 = 0; x1 <= g_sw-1; x1++) {
                BmpFile.savepix[ i2 ] = BmpFile.pixels[ ii ];
                ii= ii + 1;
                i2= i2 + 1;
            }
            i2= i2 + 220;
        }

        bb_graphics.g_PopMatrix();



        // extended vertical
        bb_graphics.g_PushMatrix();

        // 1074 - 960 = 114, so the drawing moves up 114. Content y 114 reaches screen row 0, and
        // the rows with y 960 to 1073, including the footer notes, come into view.
        bb_graphics.g_Translate( 0, -( 1074 - g_sh ) );
        results();

        ii = 0;
        // 114 * 760 = 86640, the start of buffer row 114, so buffer row = content y for this pass.
        i2 = ( 1074 - g_sh ) * 760;
        bb_graphics.g_ReadPixels(BmpFile.pixels, 0, 0, g_sw, g_sh, 0, 0);
        for (int y1 = 0; y1 <= g_sh-1; y1++) {
            for (int x1 = 0; x1 <= g_sw-1; x1++) {
                BmpFile.savepix[ i2 ] = BmpFile.pixels[ ii ];
                ii= ii + 1;
                i2= i2 + 1;
            }
            i2= i2 + 220;
        }
        bb_graphics.g_PopMatrix();



            // extended vertical and shifted left
        bb_graphics.g_PushMatrix();

        bb_graphics.g_Translate( -220, -( 1074 - g_sh ) );
        results();

        ii = 0;
        // 86640 + 220 = 86860. The last pixel written is 86860 + 959 * 760 + 539 = 816239, the
        // final index of savepix, so this pass exactly fills the bottom-right corner.
        i2 = (( 1074 - g_sh ) * 760) + 220;
        bb_graphics.g_ReadPixels(BmpFile.pixels, 0, 0, g_sw, g_sh, 0, 0);
        for (int y1 = 0; y1 <= g_sh-1; y1++) {
            for (int x1 = 0; x1 <= g_sw-1; x1++) {
                BmpFile.savepix[ i2 ] = BmpFile.pixels[ ii ];
                ii= ii + 1;
                i2= i2 + 1;
            }
            i2= i2 + 220;
        }


        bb_graphics.g_PopMatrix();

        // Runs only after all four passes have filled BmpFile.savepix.
        bmp.save();
        // The last pass left a shifted datasheet on screen, and the clear removes it.
        bb_graphics.g_Cls( 0,0,0 );

        saveResults  = false;
        return 0;
    }

    /**
     * Saves the current screen as it stands, with no redraw, offset or padding. savepix is exactly
     * g_sw x g_sh here.
     */
    static public int grabResultsScreenT() {
        BmpFile bmp = new BmpFile().init();

        int ii = 0;
        int i2 = 0;                    // destination index

        BmpFile.savepix = new int[ ( g_sw * g_sh ) ];
        BmpFile.pixels = new int[( g_sw * g_sh )];


        bb_graphics.g_PushMatrix();
        // The push and pop add no transform. The copy runs 1:1 with row length g_sw, so savepix
        // ends up identical to pixels.
        bb_graphics.g_ReadPixels(BmpFile.pixels, 0, 0, g_sw, g_sh, 0, 0);
        for (int y1 = 0; y1 <= g_sh-1; y1++) {
            for (int x1 = 0; x1 <= g_sw-1; x1++) {
                BmpFile.savepix[ i2 ] = BmpFile.pixels[ ii ];
                ii= ii + 1;
                i2= i2 + 1;
            }
        }

        bb_graphics.g_PopMatrix();



        bmp.save();

        return 0;
    }



    /**
     * Clears user input on the pages and the selection state, then rebuilds the flange data from
     * scratch. g_makenewflange runs last, after every field it may read has been cleared.
     */
    static public int g_rst(){
        // g_at3 and g_at6 are not reset here.
        g_at1.m_v = 0;
        g_at2.m_v = 0;
        g_at4.m_v = 0;
        g_at5.m_v = 0;

        pumpEntryP1.m_text = "";
        pumpEntryP2.m_text = "";
        pumpEntryP3.m_text = "";
        pumpEntryP4.m_text = "";
        tight1.m_text = "";
        tight2.m_text = "";
        tight3.m_text = "";
        tight4.m_text = "";
        tight5.m_text = "";
        tight6.m_text = "";
        tight7.m_text = "";
        tight1.m_value = 0.0f;
        tight2.m_value = 0.0f;
        tight3.m_value = 0.0f;
        tight4.m_value = 0.0f;
        tight5.m_value = 0.0f;
        tight6.m_value = 0.0f;
        tight7.m_value = 0.0f;

        // Only the two stress fields and the flange and spacer names are cleared on the inspector,
        // not the wider set that g_clear_inspector clears.
        bb_vb.g_inspector.m_userboltstress = 0;
        bb_vb.g_inspector.m_def_userboltstress = 0;
        selectButtonA1.selected = 0;
        selectButtonA2.selected = 0;
        selectButtonB1.selected = 0;
        selectButtonB2.selected = 0;
        selectButtonB3.selected = 0;
        bb_vb.g_inspector.m_flange1 = "";
        bb_vb.g_inspector.m_flange2 = "";
        bb_vb.g_inspector.m_spacer = "";
        selectButtonC1.selected = 0;
        selectButtonC2.selected = 0;

        // Nulling g_activecombo means no combo box is the active one after a reset.
        g_activecombo = null;
        chosenFlange = false;

        g_aol_tpi.m_text = "";
        g_numbolts.m_text = "8";
        g_toollist.p_clear();
        pumpPsi.m_text = "";
        pumpBar.m_text = "";
        g_af.m_text = "";
        bb_vb.g_makenewflange();  // put all bolts stuff and pressure info etc back to square one
        return 0;
    }

    // draws a thick line as a grid of offset thin lines, detail is the step between them
    public static void drawLineWidth( float xx1,float yy1,float xx2,float yy2,float width,float detail ){

        // The offsets run from -width/2 up to but not including +width/2, in steps of detail, on
        // both axes. For example, width 4 and detail 1 give offsets -2, -1, 0 and 1, so 16 lines.
        // Width 0 draws nothing, and detail must be positive or the loops never finish.
        float startx = 0-(width/2);
        float starty = 0-(width/2);
        float endx = width/2;
        float endy = width/2;

        for(float y = starty; y < endy; y+=detail){
            for(float x = startx; x < endx; x+=detail){
                bb_graphics.g_DrawLine(xx1+x,yy1+y,xx2+x,yy2+y);
            }
        }

    }

    /**
     * Draws the results table with its cells offset by offsetX and offsetY. Cells flagged in g_info
     * get a gold or red backing and white text. The tool name, check pressures and error sprites use
     * fixed positions and do not move with offsetX or offsetY.
     */
    public static int drawTable( int offsetX, int offsetY ){

        table.p_oDrawat3( 0 + offsetX, 60 + offsetY );

        // With g_TORQUEONLY set, rows 0 and 1 are skipped and only row 2 and the torque values are
        // drawn. Row 0 also needs a ratio other than 100.
        if( g_TORQUEONLY == false ){
            if( bb_vb.g_inspector.m_ratio != 100 ){
                gameFont14.p_DrawText3( col1[0], 152 + offsetX, 205+ offsetY,2 );
                gameFont14.p_DrawText3( col2[0], 210 + offsetX, 205+ offsetY,2 );
                gameFont14.p_DrawText3( col3[0], 263 + offsetX, 205+ offsetY,2 );
                gameFont14.p_DrawText3( col4[0], 318 + offsetX, 205+ offsetY,2 );
                if( g_info[0] == 1 ){
                    bb_graphics.g_SetColor( 255,192,0 );        // gold
                    // The 54-wide rect starts 29 left of the text x, covering x 456 to 510 at zero
                    // offset. Its top is 9 above row 0's text, 5 above row 1's and 6 above row
                    // 2's.
                    bb_graphics.g_DrawRect( 485 - 29 + offsetX,205-9 + offsetY,54,28 );   // gold backing
                    // The colour stays white after a highlighted cell, so later text is drawn in
                    // white until the colour is set again.
                    bb_graphics.g_SetColor( 255,255,255 );
                    gameFont14.p_DrawText3( col5[0], 485 + offsetX,205+ offsetY,2 );
                }
                else{
                   gameFont14.p_DrawText3( col5[0], 485 + offsetX,205+ offsetY,2 );
                }
            }

            gameFont14.p_DrawText3( col1[1], 152 + offsetX,230+ offsetY,2 );
            gameFont14.p_DrawText3( col2[1], 210+ offsetX,230+ offsetY,2 );
            gameFont14.p_DrawText3( col3[1], 263+ offsetX,230+ offsetY,2 );
            gameFont14.p_DrawText3( col4[1], 318+ offsetX,230+ offsetY,2 );
            if( g_info[1] == 1 ){
                bb_graphics.g_SetColor( 255,192,0 );        // gold
                bb_graphics.g_DrawRect( 485-29+offsetX,230-5+offsetY,54,28 );   // gold backing
                bb_graphics.g_SetColor( 255,255,255 );
                gameFont14.p_DrawText3( col5[1], 485+offsetX,230+offsetY,2 );
            }
            else{
                gameFont14.p_DrawText3( col5[1], 485+offsetX,230+offsetY,2 );
            }
        }

        gameFont14.p_DrawText3( col1[2], 152+offsetX,260+offsetY,2 );
        gameFont14.p_DrawText3( col2[2], 210+offsetX,260+offsetY,2 );
        gameFont14.p_DrawText3( col3[2], 263+offsetX,260+offsetY,2 );
        gameFont14.p_DrawText3( col4[2], 318+offsetX,260+offsetY,2 );

        // The two torque values, col6[0] and col6[1], are drawn on row 2 whether or not
        // torque-only mode is on.
        gameFont14.p_DrawText3( col6[0], 375+offsetX,260+offsetY,2 );
        gameFont14.p_DrawText3( col6[1], 430+offsetX,260+offsetY,2 );

        gameFont18.p_DrawText3( bb_vb.g_inspector.m_tool, 200,420,1 );         // <-- tool

        if( g_info[2] == 1 ){
            bb_graphics.g_SetColor( 255,192,0 );        // gold
            bb_graphics.g_DrawRect( 485-29+offsetX,260-6+offsetY,54,28 );   // gold backing
            bb_graphics.g_SetColor( 255,255,255 );
            gameFont14.p_DrawText3( col5[2], 485+offsetX,260+offsetY,2 );
        }
        else{
                gameFont14.p_DrawText3( col5[2], 485+offsetX,260+offsetY,2 );
        }
        // The pass 1 check pressure and its bar value col7[9] are hidden at ratio 100. Pass 2 and
        // col7[10] are always drawn.
        if( bb_vb.g_inspector.m_ratio != 100 ){
            if( g_info[3] == 1 ){
                bb_graphics.g_SetColor( 255,0,0 );          // --- CHECK PRESSURE PASS 1 WITH RED BACKING ---
                bb_graphics.g_DrawRect( 178,360,169,27 );
                bb_graphics.g_SetColor( 255,255,255 );
                // The number is drawn straight from the inspector float through String.valueOf,
                // with no rounding, unlike the col7 text beside it.
                gameFont18.p_DrawText3( String.valueOf( bb_vb.g_inspector.m_pressurea ), 280, 365, 2 );
            }
            else{
                gameFont18.p_DrawText3( String.valueOf( bb_vb.g_inspector.m_pressurea ), 280, 365, 2 );
            }
            gameFont18.p_DrawText3( col7[9], 430,363,2 );
        }

        if( g_info[4] == 1 ){
                bb_graphics.g_SetColor( 255,0,0 );          // --- CHECK PRESSURE PASS 2 WITH RED BACKING ---
                bb_graphics.g_DrawRect( 178,389,169,27 );
                bb_graphics.g_SetColor( 255,255,255 );
                gameFont18.p_DrawText3( String.valueOf( bb_vb.g_inspector.m_pressureb ), 280, 395, 2 );
        }
        else{
                gameFont18.p_DrawText3( String.valueOf( bb_vb.g_inspector.m_pressureb ), 280, 395, 2 );
        }
        gameFont18.p_DrawText3( col7[10], 430,395,2 );


        bb_graphics.g_SetColor( 0,0,0 );
        // The colour ends up white, and the error sprites below are drawn with it.
        bb_graphics.g_SetColor( 255,255,255 );
        // errorY stacks the sprites. If any of g_info[0] to g_info[2] is set, E2 goes at y 632 and
        // E3 at 682. Otherwise E3 moves up to 632.
        int errorY = 632;
        if( ( g_info[0] + g_info[1] + g_info[2] + g_info[3] + g_info[4]  ) >  0 ) errorSpriteE1.p_oDrawat( 20, 600 );
        if( ( g_info[0] + g_info[1] + g_info[2] ) >  0 ){
            errorSpriteE2.p_oDrawat( 20, errorY );
            errorY+=50;
        }
        if( ( g_info[3] + g_info[4]  ) >  0 ){
            errorSpriteE3.p_oDrawat( 20, errorY );
        }

        return 0;
    }

    /**
     * Returns pass with every "#find#" swapped for repl, leaving pass itself unchanged. For
     * example, with pass "Bolts: #n#", htmlReplace("n", "8") returns "Bolts: 8".
     */
    static public String htmlReplace( String find,String repl ){
        return bb_std_lang.replace( pass, "#"+find+"#",repl );
    }

//------------------------------------------------------------
    public static int bbInit(){
        // Drops the app, delegate, devices and display modes and creates a fresh graphics context,
        // so whatever these held before this call is no longer referenced.
        bb_app.g__app = null;
        bb_app.g__delegate = null;
        bb_app.g__game = BBGame.Game();
        thisApp = null;

        bb_graphics.g_device = null;
        bb_graphics.g_context = new c_GraphicsContext().m_GraphicsContext_new();
        c_Image.m_DefaultFlags = 0;
        bb_audio.g_device = null;
        bb_input.g_device = null;

        bb_app.g__devWidth = 0;
        bb_app.g__devHeight = 0;
        bb_app.g__displayModes = new c_DisplayMode[0];
        bb_app.g__desktopMode = null;

        bb_graphics.g_renderDevice = null;

        widescreen        = false;
        // A 540 x 960 screen. grabResultsScreen's 220 and 1074 - g_sh offsets depend on these sizes.
        g_sw = 540;
        g_sh = 960;

        bb_ogfx.g_DEVICE_WIDTH = 0.0f;
        bb_ogfx.g_DEVICE_HEIGHT = 0.0f;
        OGfx.m_SCREEN_HEIGHT = 0;
        OGfx.m_SCREEN_WIDTH = 0;

        bb_ogfx.g_SCREEN_WIDTH2 = 0.0f;
        bb_ogfx.g_SCREEN_HEIGHT2 = 0.0f;
        // Virtual resolution starts on with screen ratios of 1, and aspect-ratio handling starts
        // off.
        bb_ogfx.g_SCREENX_RATIO = 1.0f;
        bb_ogfx.g_SCREENY_RATIO = 1.0f;
        OGfx.m_virtualResOn = true;
        OGfx.m_aspectRatioOn = false;

        OGfx.m_aspectRatio = 0.0f;
        bb_app.g__updateRate = 0;

        g_SAVE_PATH = "";
        g_LOAD_PATH = "";

        c_Deque.m_NIL = "";
        stateString = "";
        // The delimiters are set here because g_LoadStateExt and g_SaveStateExt build their search
        // strings from them.
        startChar = "<";
        workString = "";
        endChar = ">";

        // The bolt, lube, material and size arrays get fixed capacities of 100, 30, 50 and 50, and
        // their counters are reset to 0 alongside them.
        g_boltcoords      = new c_coords[100];

        bb_vb.g_lube            = new c_lubetype[30];
        bb_vb.g_lubecount       = 0;

        bb_vb.g_Material        = new c_materialtype[50];
        bb_vb.g_materialcount   = 0;

        bb_vb.g_sizes           = new SzType[50];
        g_numsizes        = 0;

        g_splash          = null;
        g_splashfaded     = 0;
        g_splashcounter   = 0;
        splashMinTime   = 1;
        assetsLoaded    = 0;
        g_loadingStatus   = "";
        g_scalefactor     = 1.0f;
        g_currentscale    = 1.0f;

        halfWidth         = 0;
        halfHeight        = 0;
        panX         = 0;
        panY         = 0;

        bb_asyncevent.g__current = null;
        bb_asyncevent.g__sources = new c_Stack3().m_Stack_new();
        c_Stack3.m_NIL = null;

        c_OVINE.m__AdjustMillisecs = 0;
        c_OVINE.m_ovine_millisecs  = 0;

        g_backpressed     = false;
        g_oTouch          = null;

        outputBack      = null;
        page8Back       = null;

        g_sprites_page1    = null;
        g_sprites_page2    = null;
        g_sprites_page3    = null;
        g_sprites_page4    = null;
        g_sprites_page5    = null;
        g_sprites_page6    = null;

        manualBack      = null;
        logo            = null;
        g_gfx_airbac       = null;
        g_gfx_ctst         = null;
        g_gfx_vseries      = null;
        g_gfx_force10      = null;
        g_gfx_rt           = null;
        g_gfx_rtx          = null;
        ruler           = null;
        g_throughpic    = null;
        g_blindpic    = null;
        resultsThread   = null;
        table           = null;
        question        = null;
        question2       = null;
        tightTorque     = null;
        graph           = null;

        fieldActive     = null;
        fieldDisabled   = null;
        fieldActiveLarge   = null;
        fieldDisabledLarge = null;

        g_bottombar         = null;
        g_sidebox         = null;
        g_settingsbox     = null;

        p100a           = null;
        pressureSpritePa = null;
        pressureSpritePb = null;
        pressureSpritePc = null;
        g_bolt   = null;
        pressurePic     = null;
        pressureTable   = null;
        g_menu_tension     = null;
        g_menu_torque      = null;
        tensionSelect   = null;
        torqueSelect    = null;
        errorSpriteE1   = null;
        errorSpriteE2   = null;
        errorSpriteE3   = null;
        num1            = null;
        num2            = null;
        num3            = null;
        num4            = null;

        tightBack       = null;
        page5BoltStrength = null;
        page5BoltLoad   = null;
        page5BoltStress = null;
        page5Torque     = null;
        keysUp          = null;
        keysDown        = null;
        sideSpriteS3    = null;
        sideSpriteS4    = null;
        page8Thread     = null;
        page8Size       = null;
        share           = null;
        shareBut        = null;
        g_editbut         = null;
        guiRaise1       = null;
        guiRaise2       = null;

        weldneck        = null;
        swivel          = null;
        weldneck2       = null;
        swivel2         = null;
        blind           = null;
        blind2          = null;
        pipe            = null;
        ringDraw             = null;
        gasketDraw             = null;
        weldneckDraw    = null;
        swivelDraw      = null;
        blindDraw       = null;

        g_headerbar       = null;
        footerBar       = null;

        g_item1           = null;
        g_item2           = null;
        g_item3           = null;
        g_item4           = null;
        g_item5           = null;
        g_item6           = null;

        g_left_side        = null;
        g_right_side       = null;
        // Seven empty slots are allocated for the menu item sprites, and the sprites themselves
        // are assigned later.
        g_menu_item        = new Sprite[7];
        headerI         = null;

        g_settings        = null;
        g_settingsbutton  = null;

        g_noticktick      = null;
        g_yesyes          = null;
        g_nono            = null;
        yesButton       = null;
        noButton        = null;

        editButton      = null;

        yesButton2      = null;
        noButton2       = null;

        yesButton3      = null;
        noButton3       = null;

        g_gfx_page3_2      = null;
        g_gfx_page4        = null;
        g_gfx_page4b       = null;

        g_sprites_combo    = null;
        g_gfx_comboback    = null;
        g_gfx_comboback2   = null;

        gameFont9      = null;
        gameFont10     = null;
        gameFont14     = null;
        gameFont18     = null;
        gameFont20     = null;
        gameFont24     = null;
        gameFont32     = null;
        pdfFont        = null;

        g_showdisclaimer  = false;
        g_disclaimer = null;

        // tickSize starts at 64.
        tickSize       = 64;

        g_fontheight     = 0;
        g_rowheight        = 0;


        bb_vb.g_inspector   = new c_JointInspector().m_JointInspector_new();             // main inspector - all bolt calcs use it
        //--------
        g_appsetup  = false;                         // flag when starts up

        // 12 slots, of which oSetup fills only 1 to 9.
        g_pages      = new PageType[12];
        menuTab    = null;                               // the top side menu

        bb_vb.g_tooldata   = new ToolType[10];
        // Starts with no flange rows, and bb_vb.g_loadflange, called in oSetup, runs later.
        bb_vb.g_flangearray = new c_flangedatatype[0][];

        bb_vb.g_flangename = new c_FlangeList[20];

        // The tool table and torque data each get 500 entries, with their counts set to 0.
        bb_vb.g_tooltable = new c_datatype2[500];
        g_toolcount = 0;

        bb_vb.g_torquedata = new c_datatype2[500];
        bb_vb.g_NUMBEROFTORQUETOOLS = 0;
        bb_vb.g_linkdata  = new c_linktype[100];
        bb_vb.g_NUM_OF_LINKS = 0;
        bb_vb.g_toolbank   = 0;

        g_toollist = null;     // the tool list

        g_TORQUEONLY = false;

        g_CALCULATOR  = null;
        g_hpa = null;
        g_numbolts = null;
        g_numtools = null;
        g_aol_tpi = null;
        g_combo1 = null;

        g_inches = null;
        g_act_bolt_list = null;
        bb_vb.g_boltscale = 1.0f;
    //---------------------------------------
        boltRadiusX = 0;
        boltRadiusY = 0;
        g_aol_defined = "";

        bb_vb.g_ymax = 0;
        bb_vb.g_llines = 0;

        tight1 = null;
        tight2 = null;
        tight3 = null;
        tight4 = null;
        tight5 = null;
        tight6 = null;
        tight7 = null;

        pumpEntryP1 = null;
        pumpEntryP2 = null;
        pumpEntryP3 = null;
        pumpEntryP4 = null;

        currentSide = 1;

        FxAnimator.g_ovineFX = new c_List3().m_List_new();

        g_mwp = null;
        g_torque_rule = null;
        // drawTable reads indices 0 to 4 of g_info.
        g_info = new int[10];
        // col1 to col7 and g_k to g_n all get 50 entries, more than the fixed indices that results
        // and drawTable read.
        col7 = bb_std_lang.stringArray(50);
        g_k = new float[50];
        g_j = new float[50];
        g_l = new float[50];
        g_m = new float[50];
        g_n = new float[50];
        col1 = bb_std_lang.stringArray(50);
        col2 = bb_std_lang.stringArray(50);
        col3 = bb_std_lang.stringArray(50);
        col4 = bb_std_lang.stringArray(50);
        col5 = bb_std_lang.stringArray(50);
        g_af = null;
        col6 = bb_std_lang.stringArray(50);

        kfact = null;
        lubeCombo = null;    // lube list
    // --- Page 6
        pumpPsi = null;
        pumpBar = null;
        paY = 0;
        pbY = 0;
        pcY = 0;

        g_FLANGE = null;
        g_lFlange = "";
        chosenFlange = false;
        // Only some select buttons are nulled here, and the rest (A2, B2, B3, C1) are nulled
        // further down.
        selectButtonA1 = null;
        selectButtonB1 = null;
        selectButtonC2 = null;
        clampLenMm = null;
        clampLenIn = null;

        specialHpa = "";
        specialMwp = "";
        OGfx.m_multi = 0.0f;


        g_activecombo = null;
        // The keyboard object is the one object in this group created here rather than set to
        // null.
        g_keyb = new c_Keybtype().m_Keybtype_new();

         //--------------
        g_pagesanimated = false;
        g_dragging      = false;
        g_thispage      = 0;
        g_swipedir      = 0;
        g_nextpage      = 0;
        g_showmenu      = 0;
        // moveSpeed starts at 32.
        moveSpeed     = 32;
    //---------
        g_comboactive = 0;
        g_multiactive = false;
        g_flange_multi = null;
        g_flange_multi2 = null;
        g_lMode = "";
        bb_oparticle.g_pManager = new c_ParticleManager().m_ParticleManager_new();
        bb_oparticle.g_Emitters  = new c_List4().m_List_new();
        // The random seed is fixed at 1234 rather than taken from the clock.
        bb_random.g_Seed = 1234;
        FxAnimator.g_screenFadeDirection = 1;
        FxAnimator.g_screenFadeAlpha = 0.0f;
        // The screen fade starts at alpha 0, with direction 1 and a rate of 0.010.
        FxAnimator.g_screenFadeRate  = 0.010f;


        g_savetorqueresults = 0;
        g_filename = "";

        subscreen = false;

        c_page2.m_chosen = false;

        g_currentframe = 1;
        g_menuvisible = 1;

        g_holddeadline = 0;
        FxAnimator.g_scNow = 0;
        FxAnimator.g_scDif = 0;
        FxAnimator.g_fxCounter = 0;

        // The unit system starts as "METRIC".
        bb_vb.g_conv = "METRIC";

        saveResults = false;

        resultsBmp     = null;
        // One-element arrays until grabResultsScreen or grabResultsScreenT allocates full-size
        // ones.
        BmpFile.savepix = new int[ 1 ];
        BmpFile.pixels = new int[ 1 ];
        OGfx.m_lastDeviceWidth = 0;
        OGfx.m_lastDeviceHeight = 0;
        OGfx.m_deviceChanged = 0;
        OGfx.m_heightBorder = 0.0f;
        OGfx.m_widthBorder = 0.0f;
        OGfx.m_vsx = 0.0f;
        OGfx.m_vsy = 0.0f;
        OGfx.m_vsw = 0.0f;
        OGfx.m_vsh = 0.0f;
        OGfx.m_virtualScaledW = 0.0f;
        OGfx.m_virtualScaledH = 0.0f;
        OGfx.m_virtualXOff = 0.0f;
        OGfx.m_virtualYOff = 0.0f;
        FxAnimator.g_screenFadeR = 0;
        FxAnimator.g_screenFadeG = 0;
        FxAnimator.g_screenFadeB = 0;
        Sprite.m_lastR = 255;
        Sprite.m_lastG = 255;
        Sprite.m_lastB = 255;
        lastX = 0;
        lastY = 0;

        g_at1 = null;
        g_at2 = null;
        g_at3 = null;
        g_at5 = null;
        g_at6 = null;
        g_at4 = null;

        selectButtonA2 = null;
        selectButtonB2 = null;
        selectButtonB3 = null;
        selectButtonC1 = null;

        g_t1    = null;
        g_t2    = null;

        tight1Tick = false;
        tight2Tick = false;
        tight3Tick = false;
        tight4Tick = false;

        // startX and startY start at -1, while lastX and lastY start at 0.
        startX = -1;
        startY = -1;

        pass = "";

        lastUpTime  = 0;

        return 0;
    }
}
