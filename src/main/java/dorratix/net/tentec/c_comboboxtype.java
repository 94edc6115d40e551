/*
 * Implements a touch combo box: a field drawn in place that, when tapped, opens a full-screen
 * scrolling picker over a dimmed screen and writes the chosen entry back into m_text and
 * m_ListIndex. p_oUpdate drives it each frame. While closed, it watches for a release over the
 * field and opens the picker through p_makesearch and p_On. While open, it applies scroll
 * momentum, then closes through p_Off on back, an outside tap, the no button, the yes button or a
 * tap on the centre band. A pick runs p_Onclick, which dispatches on m_name to update shared
 * inspector state, save the choice and rerun calculations; BoltTensionCore.g_activecombo must be
 * null before any closed field will open.
 */
package dorratix.net.tentec;

import com.monkey.LangUtil;

class c_comboboxtype
{
    int m_Drawbackgroundx = 0;
    /**
     * When true, p_oDraw draws the text in black at m_x plus m_width minus 40 instead of at m_x.
     */
    boolean m_drawblack = false;
    /**
     * Scroll velocity in pixels per update; set from a drag, then damped by 0.8 each update until
     * it falls below 1 in magnitude.
     */
    float m_tp = 0.0f;
    /**
     * Lowest allowed m_adjy, set by p_makesearch; m_adjy stays between this and three and a half
     * rows.
     */
    int m_mMax = 0;
    /**
     * Millisecond time before which the closed field ignores taps; set 250 ms ahead whenever the
     * picker opens or closes, so the same release cannot reopen it.
     */
    int m_lastpush = 0;
    /**
     * When true, dragging does not scroll the open list.
     */
    boolean m_single = false;
    String m_text = "";
    /**
     * Entries in display order; m_ListIndex indexes this and is -1 when nothing is chosen.
     */
    String[] m_selection = bb_std_lang.emptyStringArray;
    int m_ListIndex = -1;
    /**
     * Chooses which branch of p_Onclick runs; the value flange opens the multi selectors instead
     * of the list picker.
     */
    String m_name = "";
    /**
     * Nonzero while the picker is open; p_oUpdate and p_oDrawfullscreen both branch on it.
     */
    int m_enabled = 0;
    /**
     * True until the first drawn frame of an opened picker has scrolled to the current text.
     */
    boolean m_firstin = true;
    /**
     * Vertical scroll offset added to every row position in the open list.
     */
    int m_adjy = 0;
    /**
     * Screen y of the first row at zero scroll, fixed at creation.
     */
    int m_topline = 0;
    String m_label = "combo";
    /**
     * When false, p_oUpdate does nothing and p_oDraw uses the disabled field images.
     */
    boolean m_isenabled = true;
    int m_x = 0;
    int m_y = 0;
    int m_width = 100;
    int m_height = 27;
    /**
     * Background style: 0 draws none, 1 the normal field image, any other positive value the large
     * image at m_Drawbackgroundx.
     */
    int m_Drawbackground = 1;

    /**
     * Empties the list and the selection together so m_ListIndex never points past the end.
     */
    public final int p_clear() {
        this.m_selection = bb_std_lang.resize(this.m_selection, 0);
        this.m_ListIndex = -1;
        this.m_text = "";
        return 0;
    }

    /**
     * Appends by growing the array to length plus one and storing at the last index; duplicates
     * are allowed, and p_SetText then picks the first match.
     */
    public final int p_additem(String t_txt) {
        this.m_selection = bb_std_lang.resize(this.m_selection, bb_std_lang.length(this.m_selection) + 1);
        this.m_selection[bb_std_lang.length(this.m_selection) - 1] = t_txt;
        return 0;
    }

    public final int p_ListCount() {
        return bb_std_lang.length(this.m_selection);
    }

    /**
     * No bounds check: t_num must be 0 to p_ListCount() minus 1, or the array access throws.
     */
    public final String p_List(int t_num) {
        return this.m_selection[t_num];
    }

    /**
     * Any index outside the list, including -1, clears both text and index instead of throwing.
     */
    public final int p_setitem(int t_num) {
        if (t_num < 0 || t_num >= bb_std_lang.length(this.m_selection)) {
            this.m_text = "";
            this.m_ListIndex = -1;
        } else {
            this.m_text = this.m_selection[t_num];
            this.m_ListIndex = t_num;
        }
        return 0;
    }

    /**
     * Each branch reads the text of the matching BoltTensionCore widget rather than this.m_text;
     * names that match no branch do nothing.
     */
    public final int p_Onclick() {
        if (this.m_name.compareTo("combo1") == 0) {
            bb_vb.g_makevars();
            bb_vb.g_boltstress();
        }
        // Maps the four calculator strings to option codes 1, 3, 0 and 2; text matching none
        // leaves m_Option1 as it was, yet it is still saved under CALC and the calculation reruns.
        if (this.m_name.compareTo("option") == 0) {
            if (BoltTensionCore.g_CALCULATOR.m_text.compareTo("Minor Dia Area (BS1580/BS3643)") == 0) {
                bb_vb.g_inspector.m_Option1 = 1;
            }
            if (BoltTensionCore.g_CALCULATOR.m_text.compareTo("Minor Dia Area (ASME PCC-1)") == 0) {
                bb_vb.g_inspector.m_Option1 = 3;
            }
            if (BoltTensionCore.g_CALCULATOR.m_text.compareTo("Tensile Stress Area (BS1580/BS3643)") == 0) {
                bb_vb.g_inspector.m_Option1 = 0;
            }
            if (BoltTensionCore.g_CALCULATOR.m_text.compareTo("Tensile Stress Area (ASME PCC-1)") == 0) {
                bb_vb.g_inspector.m_Option1 = 2;
            }
            BoltTensionCore.g_SaveStateExt("CALC", String.valueOf(bb_vb.g_inspector.m_Option1));
            bb_vb.g_runcalc();
        }
        if (this.m_name.compareTo("lube") == 0) {
            // The coefficient is parsed from the trimmed text, but the untrimmed text is what gets
            // saved under COEFF.
            bb_vb.g_inspector.m_coeff = LangUtil.parseFloat(BoltTensionCore.lubeCombo.m_text.trim());
            BoltTensionCore.g_SaveStateExt("COEFF", BoltTensionCore.lubeCombo.m_text);
            bb_vb.g_runcalc();
        }
        if (this.m_name.compareTo("kfact") == 0) {
            bb_vb.g_inspector.m_aol_k = LangUtil.parseFloat(BoltTensionCore.kfact.m_text.trim());
            BoltTensionCore.g_SaveStateExt("KFACT", BoltTensionCore.kfact.m_text);
            bb_vb.g_runcalc();
        }
        // Saves the rule first, then repeats the bolt-list lookups so g_runcalc follows them.
        if (this.m_name.compareTo("kfactor") == 0) {
            BoltTensionCore.g_SaveStateExt("TORQUE_RULE", BoltTensionCore.g_torque_rule.m_text);
            bb_vb.g_lookuptpi(BoltTensionCore.g_act_bolt_list.m_text);
            bb_vb.g_lookuptool();
            bb_vb.g_runcalc();
        }
        // Copies the chosen flange into inspector and core state, then rebuilds bolt size, tool,
        // bolt list and stress in that order, calling the bolt-list combo's own p_Onclick to rerun
        // its lookups.
        if (this.m_name.compareTo("flange") == 0) {
            bb_vb.g_inspector.m_FLANGE = BoltTensionCore.g_FLANGE.m_text;
            BoltTensionCore.g_lFlange = BoltTensionCore.g_FLANGE.m_text;
            BoltTensionCore.chosenFlange = true;
            bb_gui.g_DefaultFlange();
            bb_vb.g_LookupBoltSize(BoltTensionCore.g_act_bolt_list.m_text);
            bb_vb.g_lookuptool();
            BoltTensionCore.g_act_bolt_list.p_Onclick();
            bb_vb.g_populateBoltList();
            bb_vb.g_boltstress();
            // If either flange type is empty, both default to WN with buttons to match; the spacer
            // becomes RTJ unless the first three characters of m_flangespec are exactly api.
            if (bb_vb.g_inspector.m_flange1.compareTo("") == 0 || bb_vb.g_inspector.m_flange2.compareTo("") == 0) {
                BoltTensionCore.selectButtonA1.selected = 1;
                BoltTensionCore.selectButtonB1.selected = 1;
                bb_vb.g_inspector.m_flange1 = "WN";
                bb_vb.g_inspector.m_flange2 = "WN";
                bb_vb.g_inspector.m_spacer = "";
                if (c_OVINE.m_Left(bb_vb.g_inspector.m_flangespec, 3).compareTo("api") != 0) {
                    bb_vb.g_inspector.m_spacer = "RTJ";
                    BoltTensionCore.selectButtonC2.selected = 0;
                }
            }
            // Clamp calculation runs last, after any defaulting above.
            bb_vb.calcClamp();
        }
        if (this.m_name.compareTo("act_bolt_list") == 0) {
            bb_vb.g_lookuptpi(BoltTensionCore.g_act_bolt_list.m_text);
            bb_vb.g_lookuptool();
        }
        if (this.m_name.compareTo("numbolts") == 0) {
            bb_vb.g_ratio();
        }
        if (this.m_name.compareTo("toollist") == 0) {
            bb_vb.g_showtooldata();
        }
        return 0;
    }

    /**
     * Draws nothing unless the picker is open; rows are drawn before the second frame image, so
     * that image covers them.
     */
    public final int p_oDrawfullscreen() {
        if (this.m_enabled != 0) {
            if (this.m_firstin) {
                // Scroll so that the current selection starts on the centre line
                this.m_adjy = BoltTensionCore.g_rowheight * 3 + (BoltTensionCore.g_rowheight / 2);
                // Linear search for the current text: with rowheight 40 and the text at index 2,
                // m_adjy becomes 140 minus 80, so 60; no match keeps 140.
                int t_t = 0;
                while (true) {
                    if (t_t > bb_std_lang.length(this.m_selection) - 1) {
                        break;
                    } else if (this.m_text.compareTo(this.m_selection[t_t]) == 0) {
                        this.m_adjy -= BoltTensionCore.g_rowheight * t_t;
                        break;
                    } else {
                        t_t++;
                    }
                }
                this.m_firstin = false;
            }
            bb_graphics.g_SetAlpha(0.7f);
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
            // Dims the whole screen at alpha 0.7 before the panel is drawn.
            bb_graphics.g_DrawRect(0.0f, 0.0f, (float) BoltTensionCore.g_sw, (float) BoltTensionCore.g_sh);
            bb_graphics.g_SetAlpha(1.0f);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            BoltTensionCore.g_gfx_comboback.p_oDrawat((BoltTensionCore.g_sw / 2) - 273, (BoltTensionCore.g_sh / 2) - 221);
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
            int t_t2 = 0;
            while (true) {
                if (t_t2 > bb_std_lang.length(this.m_selection) - 1) {
                    break;
                }
                // Row t sits at m_topline plus t rows plus m_adjy; rows above m_topline are
                // skipped, and the loop stops at the first row past screen centre plus 221 minus
                // one row.
                int t_posy = this.m_topline + (BoltTensionCore.g_rowheight * t_t2) + this.m_adjy;
                if (t_posy > ((BoltTensionCore.g_sh / 2) + 221) - BoltTensionCore.g_rowheight) {
                    break;
                }
                if (t_posy >= this.m_topline) {
                    BoltTensionCore.gameFont24.p_DrawText3(this.m_selection[t_t2], BoltTensionCore.g_sw / 2, t_posy, 2);
                }
                t_t2++;
            }
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            BoltTensionCore.g_gfx_comboback2.p_oDrawat((BoltTensionCore.g_sw / 2) - 270, ((BoltTensionCore.g_sh / 2) - 100) - 42);
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
            BoltTensionCore.gameFont24.p_DrawText3(this.m_label, BoltTensionCore.g_sw / 2, (BoltTensionCore.g_sh / 2) - 205, 2);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            BoltTensionCore.yesButton.p_oDraw();
            BoltTensionCore.noButton.p_oDraw();
            return 0;
        }
        return 0;
    }

    /**
     * Returns the same object so creation can be chained after new; it sets nothing.
     */
    public final c_comboboxtype m_comboboxtype_new() {
        return this;
    }

    /**
     * Height starts at 23; styles 1 and 2 override width to 236 or 420 and height to 53.
     */
    public static c_comboboxtype m_ocreate(String t_label, int t_xx, int t_yy, int t_w, int t_h, String t_n, int t_backGFX, int t_backX) {
        c_comboboxtype t_temp = new c_comboboxtype().m_comboboxtype_new();
        t_temp.m_x = t_xx;
        t_temp.m_y = t_yy;
        t_temp.m_width = t_w;
        t_temp.m_height = 23;
        t_temp.m_text = "";
        t_temp.m_label = t_label;
        t_temp.m_name = t_n;
        t_temp.m_Drawbackground = t_backGFX;
        t_temp.m_Drawbackgroundx = t_backX;
        if (t_backGFX == 1) {
            t_temp.m_width = 236;
            t_temp.m_height = 53;
        }
        if (t_backGFX == 2) {
            t_temp.m_width = 420;
            t_temp.m_height = 53;
        }
        // A non-positive t_backX becomes the left edge p_oDraw uses for style 1: m_x 300 with
        // style 1 gives 300 minus 236 plus 80, so 144. This edge also places the tap area in
        // p_oUpdate.
        if (t_backX <= 0) {
            t_temp.m_Drawbackgroundx = (t_xx - t_temp.m_width) + 80;
        }
        // Taken from g_sh at creation, so a later change of g_sh does not move the list.
        t_temp.m_topline = (BoltTensionCore.g_sh / 2) - 144;
        return t_temp;
    }

    /**
     * Draws the closed field: background by style and enabled state, then the current text, and
     * finally restores white for later drawing.
     */
    public final int p_oDraw() {
        if (this.m_Drawbackground > 0) {
            if (this.m_Drawbackground == 1) {
                if (this.m_isenabled) {
                    // Style 1 places its image from m_x and m_width and ignores m_Drawbackgroundx.
                    BoltTensionCore.fieldActive.p_oDrawat((this.m_x - this.m_width) + 80, this.m_y - 16);
                } else {
                    BoltTensionCore.fieldDisabled.p_oDrawat((this.m_x - this.m_width) + 80, this.m_y - 16);
                    bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
                }
            } else if (this.m_isenabled) {
                BoltTensionCore.fieldActiveLarge.p_oDrawat(this.m_Drawbackgroundx, this.m_y - 16);
            } else {
                BoltTensionCore.fieldDisabledLarge.p_oDrawat(this.m_Drawbackgroundx, this.m_y - 16);
            }
        }
        if (this.m_drawblack) {
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
            // Text starting with Co uses gameFont18 instead of gameFont20.
            if (c_OVINE.m_Left(this.m_text, 2).compareTo("Co") == 0) {
                bb_gui.g_drawWrappedText(BoltTensionCore.gameFont18, this.m_text, (this.m_x + this.m_width) - 40, this.m_y, this.m_width, 0);
            } else {
                bb_gui.g_drawWrappedText(BoltTensionCore.gameFont20, this.m_text, (this.m_x + this.m_width) - 40, this.m_y, this.m_width, 0);
            }
        } else {
            bb_gui.g_drawWrappedText(BoltTensionCore.gameFont20, this.m_text, this.m_x, this.m_y, this.m_width, 0);
        }
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        return 0;
    }

    /**
     * Closes the picker and clears the shared active flags so other combos may open; m_firstin is
     * cleared so no later frame rescrolls.
     */
    public final int p_Off() {
        this.m_tp = 0.0f;
        this.m_adjy = 0;
        this.m_enabled = 0;
        this.m_firstin = false;
        BoltTensionCore.g_comboactive = 0;
        BoltTensionCore.g_activecombo = null;
        return 0;
    }

    /**
     * Prepares scrolling before p_On: with rowheight 40 and five entries the lowest offset is 140
     * minus 160, so -20; with one entry it equals the top bound of 140, so the list cannot move.
     */
    public final int p_makesearch() {
        this.m_firstin = true;
        // Lowest scroll offset: last item on the centre line
        this.m_mMax = (BoltTensionCore.g_rowheight * 3) + (BoltTensionCore.g_rowheight / 2) - ((bb_std_lang.length(this.m_selection) - 1) * BoltTensionCore.g_rowheight);
        return 0;
    }

    /**
     * The flange combo builds a new flange and turns on both multi selectors instead of the list;
     * either way the touch state is reset so the opening tap is not reused.
     */
    public final int p_On() {
        if (this.m_name.compareTo("flange") != 0) {
            this.m_firstin = true;
            this.m_tp = 0.0f;
            this.m_adjy = 0;
            this.m_enabled = 1;
            BoltTensionCore.g_comboactive = 1;
        } else {
            bb_vb.g_makenewflange();
            BoltTensionCore.g_flange_multi.p_turnon2();
            BoltTensionCore.g_flange_multi2.p_turnon2();
            BoltTensionCore.g_multiactive = true;
            BoltTensionCore.g_multiactive = true;
        }
        BoltTensionCore.g_oTouch.p_Reset();
        return 0;
    }

    /**
     * Returns 1 when this update opened or closed the picker, otherwise 0.
     */
    public final int p_oUpdate() {
        if (!this.m_isenabled) {
            return 0;
        }
        if (this.m_enabled != 0) {
            if (bb_std_lang.length(this.m_selection) <= 0) {
                return 0;
            }
            // Scroll momentum, damped and clamped to the list bounds
            if (this.m_tp != 0.0f) {
                // Velocity is damped before use: a drag of 10 moves 8, then 6.4, which moves 6
                // after the int cast.
                this.m_tp *= 0.8f;
                this.m_adjy = (int) (((float) this.m_adjy) + this.m_tp);
                if (this.m_adjy > (BoltTensionCore.g_rowheight * 3) + (BoltTensionCore.g_rowheight / 2)) {
                    this.m_adjy = (BoltTensionCore.g_rowheight * 3) + (BoltTensionCore.g_rowheight / 2);
                    this.m_tp = 0.0f;
                }
                if (this.m_adjy <= this.m_mMax) {
                    this.m_adjy = this.m_mMax;
                    this.m_tp = 0.0f;
                }
            }
            // Stops any velocity below 1 in magnitude, including one just damped under it.
            if (bb_math.g_Abs2(this.m_tp) < 1.0f) {
                this.m_tp = 0.0f;
            }
            // While the keyboard is open, the picker only scrolls and takes no taps or back
            // presses.
            if (BoltTensionCore.g_keyb.m_enabled != 0) {
                return 0;
            }
            // Panel spans 221 pixels above and below screen centre; back, or a click outside that
            // band, closes without changing the selection.
            int min = (BoltTensionCore.g_sh / 2) - 221;
            int max = (BoltTensionCore.g_sh / 2) + 221;
            if (BoltTensionCore.g_checkForBackPressed() != 0 || (BoltTensionCore.g_oTouch.p_isclick() != 0 && (BoltTensionCore.g_oTouch.p_oGetLastY() < min || BoltTensionCore.g_oTouch.p_oGetLastY() > max))) {
                p_Off();
                BoltTensionCore.g_oTouch.p_Reset();
                this.m_lastpush = c_OVINE.m_oMillisecs() + 250;
                return 1;
            } else if (BoltTensionCore.g_oTouch.p_oIsUp() != 0 && BoltTensionCore.g_oTouch.m_swiped == 0) {
                if (BoltTensionCore.yesButton.p_oUpdate2(true) != 0) {
                    // Item on the centre line
                    int t_cl = (((BoltTensionCore.g_sh / 2) + BoltTensionCore.g_rowheight) - this.m_adjy) - this.m_topline;
                    // Since m_topline is sh/2 minus 144, the offset is 144 plus rowheight minus
                    // m_adjy: rowheight 40 and m_adjy 60 give 124, row 3. Division truncates
                    // toward zero, so offsets -39 to 39 give row 0.
                    int t_row = t_cl / BoltTensionCore.g_rowheight;
                    if (t_row < bb_std_lang.length(this.m_selection) && t_row >= 0) {
                        this.m_ListIndex = t_row;
                        this.m_text = this.m_selection[this.m_ListIndex];
                        p_Onclick();
                        p_Off();
                        BoltTensionCore.g_oTouch.p_Reset();
                        this.m_lastpush = c_OVINE.m_oMillisecs() + 250;
                    }
                    // Whether or not the row was in range, the picker closes and reports 1.
                    p_Off();
                    BoltTensionCore.g_oTouch.p_Reset();
                    this.m_lastpush = c_OVINE.m_oMillisecs() + 250;
                    return 1;
                } else if (BoltTensionCore.noButton.p_oUpdate2(true) != 0) {
                    p_Off();
                    BoltTensionCore.g_oTouch.p_Reset();
                    this.m_lastpush = c_OVINE.m_oMillisecs() + 250;
                    return 1;
                } else {
                    // Only taps within 30 pixels of screen centre pick directly; elsewhere inside
                    // the panel a tap does nothing.
                    if (BoltTensionCore.g_oTouch.p_isclick() != 0 && BoltTensionCore.g_oTouch.p_oGetLastY() > (BoltTensionCore.g_sh / 2) - 30 && BoltTensionCore.g_oTouch.p_oGetLastY() < (BoltTensionCore.g_sh / 2) + 30) {
                        // Item under the tap
                        int t_tapOffset = ((BoltTensionCore.g_oTouch.p_oGetLastY() + BoltTensionCore.g_rowheight) - this.m_adjy) - this.m_topline;
                        // Same row formula with the tap y in place of screen centre; an
                        // out-of-range row falls through and leaves the picker open.
                        int t_tapRow = t_tapOffset / BoltTensionCore.g_rowheight;
                        if (t_tapRow < bb_std_lang.length(this.m_selection) && t_tapRow >= 0) {
                            this.m_ListIndex = t_tapRow;
                            this.m_text = this.m_selection[this.m_ListIndex];
                            p_Onclick();
                            p_Off();
                            BoltTensionCore.g_oTouch.p_Reset();
                            this.m_lastpush = c_OVINE.m_oMillisecs() + 250;
                            return 1;
                        }
                    }
                }
            }
            if (!this.m_single) {
                float t_dd = 0.0f;
                if (t_dd != 0.0f) {
                    this.m_adjy = (int) (((float) this.m_adjy) + (((float) (BoltTensionCore.g_rowheight * 2)) * t_dd));
                }
                // A held drag sets the velocity to the distance since the last reset, then resets
                // the drag, so each update adds only new movement.
                if (BoltTensionCore.g_oTouch.m_down && BoltTensionCore.g_oTouch.p_oGetDragYDistance(0) != 0) {
                    this.m_tp = (float) BoltTensionCore.g_oTouch.p_oGetDragYDistance(0);
                    BoltTensionCore.g_oTouch.p_resetdrag();
                }
            }
        } else if (BoltTensionCore.g_keyb.m_enabled == 0 && BoltTensionCore.g_activecombo == null && p_ListCount() > 0 && BoltTensionCore.g_oTouch.p_oIsUp() != 0 && this.m_lastpush < c_OVINE.m_oMillisecs() && this.m_enabled == 0 && c_OVINE.m_RectsOverlap(BoltTensionCore.g_oTouch.p_oGetLastX(), BoltTensionCore.g_oTouch.p_oGetLastY(), 4, 4, this.m_Drawbackgroundx, this.m_y - 20, this.m_width, this.m_height) != 0) {
            this.m_lastpush = c_OVINE.m_oMillisecs() + 250;
            this.m_tp = 0.0f;
            BoltTensionCore.g_oTouch.p_Reset();
            // The flange combo skips scroll setup and does not become g_activecombo, since p_On
            // hands it to the multi selectors.
            if (this.m_name.compareTo("flange") != 0) {
                p_makesearch();
                BoltTensionCore.g_activecombo = this;
            }
            p_On();
            return 1;
        }
        return 0;
    }

    /**
     * Selects the first entry equal to t_text; with no match, text and index stay as they were.
     */
    public final int p_SetText(String t_text) {
        int t_t = 0;
        while (true) {
            if (t_t > bb_std_lang.length(this.m_selection) - 1) {
                break;
            } else if (t_text.compareTo(this.m_selection[t_t]) == 0) {
                p_setitem(t_t);
                break;
            } else {
                t_t++;
            }
        }
        return 0;
    }
}
