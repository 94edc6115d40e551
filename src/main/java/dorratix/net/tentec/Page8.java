/*
 * Runs the joint-definition page, where the user picks a flange spec, the two flange ends (weld
 * neck, swivel or blind) and, for specs not starting with "api", a ring or gasket spacer. p_oSetup
 * creates the combos, sprite buttons and two read-only clamp-length fields. p_oUpdateMe turns
 * clicks into g_inspector.m_flange1, m_flange2 and m_spacer, and calls calcClamp after each
 * change. p_oDrawMe reads that same inspector state every frame to stack a joint drawing and to
 * show or hide buttons. The buttons and fields are shared globals, so p_oSetup has to run before
 * either of the other two.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;
import static dorratix.net.tentec.bb_vb.*;

class Page8 extends PageType {
    /**
     * Runs the base page setup and returns this, so creation and init can be chained in one
     * expression.
     */
    public final Page8 init() {
        super.m_Pagetype_new();
        return this;
    }

    @Override
    public final int p_oSetup() {

        // p_oUpdateMe compares g_currentframe with 8 to decide when to open the two flange combos.
        m_pagenum = 8;

        g_FLANGE = c_comboboxtype.m_ocreate("Flange", g_sw - 100, 68, 250, 18, "flange", 2, 100);
        g_flange_multi = c_comboboxflange.m_ocreate("1", 0, 68, 200, 18, "1");
        g_flange_multi2 = c_comboboxflange.m_ocreate("2", 0, 68, 200, 18, "2");

        // The list is cleared before filling, so a repeated setup does not add the entries twice.
        g_flange_multi2.p_clear();

        // The bound is inclusive, which gives 101 entries, "0" through "100".
        for (int t = 0; t <= 100; t++) {
            g_flange_multi2.p_additem(String.valueOf(t));
        }

        // The two combos split the row. The first covers x 0 to 200 and the second covers 200 to
        // the screen edge, since g_sw - 200 + 200 is g_sw.
        g_flange_multi.m_thisx = 0;
        g_flange_multi.m_thisx2 = 200;
        g_flange_multi2.m_thisx = 200;
        g_flange_multi2.m_thisx2 = g_sw - 200 + 200;


        // The A row at y 104 sets flange 1, the B row at y 625 sets flange 2, and the C row near
        // the bottom sets the spacer, as the handlers in p_oUpdateMe show.
        selectButtonA1 = SpriteButton.create(10, 104, weldneck, 1, 1);
        selectButtonA2 = SpriteButton.create(360, 104, swivel, 1, 1);
        selectButtonB1 = SpriteButton.create(10, 625, weldneck2, 1, 1);
        selectButtonB2 = SpriteButton.create(185, 625, swivel2, 1, 1);
        selectButtonB3 = SpriteButton.create(360, 625, blind2, 1, 1);

        selectButtonC1 = SpriteButton.create(10, g_sh - 58 - 100, guiRaise1, 1, 1);
        selectButtonC2 = SpriteButton.create(180, g_sh - 58 - 100, guiRaise2, 1, 1);

        selectButtonA1.ribbon = true;
        selectButtonA2.ribbon = true;
        selectButtonA1.status = 1;
        selectButtonA2.status = 1;
        selectButtonB1.status = 1;
        selectButtonB2.status = 1;
        selectButtonB3.status = 1;

        selectButtonB1.ribbon = true;
        selectButtonB2.ribbon = true;
        selectButtonB3.ribbon = true;

        selectButtonC1.ribbon = true;
        selectButtonC2.ribbon = true;

        // The clamp-length fields only display values. With isEnabled false,
        // TextEntryType.p_oUpdate returns 0 before reading touches, and drawBackground 0 skips the
        // field image. Their text starts empty.
        clampLenIn = TextEntryType.create("clamplen", gameFont20, 300, 5, g_sw / 2 + 180 + 20, 402, "", "", 0);
        clampLenIn.m_canedit = false;
        clampLenIn.isEnabled = false;
        clampLenIn.m_noborder = true;
        clampLenIn.drawBackground = 0;


        // This field has the same x as the inch field and sits 24 pixels lower, level with the
        // "mm" label drawn at y 428.
        clampLenMm = TextEntryType.create("clamplen", gameFont20, 300, 5, g_sw / 2 + 180 + 20, 426, "", "", 0);
        clampLenMm.m_canedit = false;
        clampLenMm.isEnabled = false;
        clampLenMm.m_noborder = true;
        clampLenMm.drawBackground = 0;

        return 0;
    }


    @Override
    public final int p_oDrawMe() {
        // The background is drawn every frame; everything else appears only once m_CurrentFlange is
        // above zero.
        bb_graphics.g_DrawImage(page8Back, 0, 49, 0);

        // m_CurrentFlange and m_FlangespecNum index g_flangearray below, so nothing that depends
        // on the flange is drawn until one is set.
        if (g_inspector.m_CurrentFlange > 0) {
            bb_graphics.g_SetColor(255f, 255f, 255f);
            g_FLANGE.p_oDraw();
            selectButtonA1.draw();
            // The swivel buttons are hidden every frame and shown again only when the flange
            // entry's m_sw is positive, so their visibility follows the current flange.
            selectButtonA2.visible = false;
            selectButtonB2.visible = false;

            if (g_flangearray[g_inspector.m_FlangespecNum][g_inspector.m_CurrentFlange].m_sw > 0) {
                selectButtonA2.draw();
                selectButtonB2.draw();
                selectButtonA2.visible = true;
                selectButtonB2.visible = true;
            }

            selectButtonB1.draw();
            selectButtonB3.draw();
            // The spacer buttons work the same way: C1 depends on m_rtj and C2 on m_rf.
            selectButtonC1.visible = false;
            selectButtonC2.visible = false;


            if (g_flangearray[g_inspector.m_FlangespecNum][g_inspector.m_CurrentFlange].m_rtj > 0) {
                selectButtonC1.draw();
                selectButtonC1.visible = true;
            }

            if (g_flangearray[g_inspector.m_FlangespecNum][g_inspector.m_CurrentFlange].m_rf > 0) {
                selectButtonC2.draw();
                selectButtonC2.visible = true;
            }

            bb_graphics.g_SetColor(255f, 255f, 255f);

            // adjY is the running y of the joint drawing. For example, if m_flange1 is "WN", the
            // pipe is drawn at 296 and adjY becomes 334, then the weld neck is drawn at 379 and
            // adjY becomes 426.
            int adjY = 256;

            if (g_inspector.m_flange1.compareTo("") != 0) {
                if (g_inspector.m_flange1.compareTo("BL") == 0) {
                    // A blind end has no pipe, so it advances adjY by only 40.
                    blindDraw.p_oDrawSprite(g_sw / 2 - 100, adjY + 20, 1, 1, -999);
                    adjY += 40;
                } else {
                    pipe.p_oDrawSprite(g_sw / 2 - 100, adjY + 40, 1, 1, -999);
                    adjY += 38 + 40;

                    if (g_inspector.m_flange1.compareTo("WN") == 0) {
                        weldneckDraw.p_oDrawSprite(g_sw / 2 - 100, adjY + 45, 1, 1, -999);
                        adjY += 92;
                    }

                    if (g_inspector.m_flange1.compareTo("SW") == 0) {
                        swivelDraw.p_oDrawSprite(g_sw / 2 - 100, adjY + 45, 1, 1, -999);
                        adjY += 92;
                    }
                }
            }

            // mid is the y where the two flanges meet. The spacer and thread sprites are drawn
            // there.
            int mid = adjY;

            if (g_inspector.m_flange2.compareTo("") != 0) {

                if (g_inspector.m_flange2.compareTo("BL") == 0) {
                    // Flange 2 passes -1 in the fourth argument where flange 1 passes 1.
                    blindDraw.p_oDrawSprite(g_sw / 2 - 100, adjY + 20, 1, -1, -999);
                    adjY += 40;
                } else {
                    if (g_inspector.m_flange2.compareTo("WN") == 0) {
                        weldneckDraw.p_oDrawSprite(g_sw / 2 - 100, adjY + 45, 1, -1, -999);
                    }

                    if (g_inspector.m_flange2.compareTo("SW") == 0) {
                        swivelDraw.p_oDrawSprite(g_sw / 2 - 100, adjY + 45, 1, -1, -999);
                    }
                    // Any non-blind value advances adjY by 108 and puts the pipe below it.
                    // Continuing the example, a "WN" second end is drawn at 471 and its pipe at
                    // 554.
                    adjY += 108;
                    pipe.p_oDrawSprite(g_sw / 2 - 100, adjY + 20, 1, -1, -999);
                }

            }

            // The spacer, size graphic, clamp fields and threads need both ends to be chosen.
            if ((g_inspector.m_flange1.compareTo("") != 0) && (g_inspector.m_flange2.compareTo("") != 0)) {

                // m_Left takes the first three characters of the spec name, and the comparison is
                // case-sensitive.
                if (c_OVINE.m_Left(g_inspector.m_flangespec, 3).compareTo("api") != 0) {

                    //select spacer
                    if (g_inspector.m_spacer.compareTo("") == 0) {
                        // A pair with no spacer defaults to RF. The C buttons are synced to match,
                        // and the clamp is recomputed because the spacer changed.
                        g_inspector.m_spacer = "RF";
                        selectButtonC1.selected = 0;
                        selectButtonC2.selected = 1;
                        calcClamp();
                    }

                    if (g_inspector.m_spacer.compareTo("RTJ") == 0) {
                        ringDraw.p_oDrawSprite(g_sw / 2 - 50 - 100, mid, 1, 1, -999);
                        ringDraw.p_oDrawSprite(g_sw / 2 + 50 - 100, mid, 1, 1, -999);
                    }

                    if (g_inspector.m_spacer.compareTo("RF") == 0) {
                        gasketDraw.p_oDrawSprite(g_sw / 2 - 50 - 100, mid, 1, 1, -999);
                        gasketDraw.p_oDrawSprite(g_sw / 2 + 50 - 100, mid, 1, 1, -999);
                    }
                } else {
                    // For "api" specs the spacer is forced to RF every frame, and p_oUpdateMe offers
                    // no ring buttons.
                    g_inspector.m_spacer = "RF";
                }


                page8Size.p_oDrawSprite(396, 430, 1, 1, -999);

                gameFont18.p_DrawText2("in", g_sw - 52, 404);
                gameFont18.p_DrawText2("mm", g_sw - 52, 428);

                // The colour is set to black before each field because TextEntryType.p_oDraw ends
                // by resetting it to white.
                bb_graphics.g_SetColor(0f, 0f, 0f);
                clampLenIn.p_oDraw();
                bb_graphics.g_SetColor(0f, 0f, 0f);
                clampLenMm.p_oDraw();

                bb_graphics.g_SetColor(255f, 255f, 255f);

                page8Thread.p_oDrawSprite((g_sw / 2 + 50 - 100) - 152, mid, 1, 1, -999);
                page8Thread.p_oDrawSprite(g_sw / 2 + 50 - 47, mid, 1, 1, -999);

            }
        }

        // The title is set on every frame, whether or not a flange is chosen.
        m_pagetitle = "Define the Joint";
        return 0;
    }

    @Override
    public final int p_oUpdateMe() {


        // Until chosenFlange is set, and while the main flange combo is not the active one, each
        // update on frame 8 turns both multi combos back on and sets g_multiactive.
        if ((g_currentframe == 8) && (!chosenFlange)) {
            if (g_activecombo != g_FLANGE) {
                g_flange_multi.p_turnon2();
                g_flange_multi2.p_turnon2();
                g_multiactive = true;
            }
        }

        // The spec combo is always updated. The end and spacer buttons respond only once it has
        // non-empty text.
        g_FLANGE.p_oUpdate();

        if (g_FLANGE.m_text.compareTo("") != 0) {
            // A nonzero return from update() counts as a click. Each row is exclusive: the handler
            // stores the choice, clears selected on the row's other buttons and recalculates the
            // clamp.
            if (selectButtonA1.update() != 0) {
                g_inspector.m_flange1 = "WN";
                selectButtonA2.selected = 0;
                calcClamp();
            }

            if (selectButtonA2.update() != 0) {
                g_inspector.m_flange1 = "SW";
                selectButtonA1.selected = 0;
                calcClamp();
            }

            if (selectButtonB1.update() != 0) {
                g_inspector.m_flange2 = "WN";
                selectButtonB2.selected = 0;
                selectButtonB3.selected = 0;
                calcClamp();
            }

            if (selectButtonB2.update() != 0) {
                g_inspector.m_flange2 = "SW";
                selectButtonB1.selected = 0;
                selectButtonB3.selected = 0;
                calcClamp();
            }

            if (selectButtonB3.update() != 0) {
                g_inspector.m_flange2 = "BL";
                selectButtonB1.selected = 0;
                selectButtonB2.selected = 0;
                calcClamp();
            }

            // Same "api" test as p_oDrawMe: ring buttons take clicks only for other specs.
            if (c_OVINE.m_Left(g_inspector.m_flangespec, 3).compareTo("api") != 0) {
                if (selectButtonC1.update() != 0) {
                    g_inspector.m_spacer = "RTJ";
                    selectButtonC2.selected = 0;
                    calcClamp();
                }

                if (selectButtonC2.update() != 0) {
                    g_inspector.m_spacer = "RF";
                    selectButtonC1.selected = 0;
                    calcClamp();
                }
            }

        }

        // The clamp field is updated only when both ends are chosen, matching the condition under
        // which p_oDrawMe draws it.
        if ((g_inspector.m_flange1.compareTo("") != 0) && (g_inspector.m_flange2.compareTo("") != 0)) {
            clampLenIn.p_oUpdate();
        }


        return 0;
    }


}
