/*
 * Builds and runs a settings menu page whose widgets live in shared BoltTensionCore statics.
 * p_oSetup creates the area-basis combo, the torque-rule combo and the lubricant and K factor
 * combos, and restores each selection from saved state. p_oDrawMe draws a white panel that follows
 * g_settingsbox.m_x, with a logo and six menu items, then draws the combos and their labels
 * shifted by the panel's x. p_oUpdateMe passes input to the area and rule combos and to whichever
 * of the pair the rule text selects.
 */
package dorratix.net.tentec;

import com.monkey.LangUtil;

class c_menumenu extends PageType{
    public final c_menumenu m_menumenu_new(){
        super.m_Pagetype_new();
        return this;
    }
    @Override
    public final int p_oSetup(){
        BoltTensionCore.g_CALCULATOR = c_comboboxtype.m_ocreate("Type", 30, 680, 400, 18, "option", 0, 0);
        BoltTensionCore.g_CALCULATOR.m_Drawbackgroundx = 20;
        BoltTensionCore.g_CALCULATOR.m_height = 54;
        BoltTensionCore.g_CALCULATOR.p_additem("Minor Dia Area (BS1580/BS3643)");
        BoltTensionCore.g_CALCULATOR.p_additem("Minor Dia Area (ASME PCC-1)");
        BoltTensionCore.g_CALCULATOR.p_additem("Tensile Stress Area (BS1580/BS3643)");
        BoltTensionCore.g_CALCULATOR.p_additem("Tensile Stress Area (ASME PCC-1)");
        BoltTensionCore.g_CALCULATOR.m_drawblack = true;
        // Any other saved code leaves g_CALCULATOR with no text selected.
        int t_calc = LangUtil.parseInt(BoltTensionCore.g_LoadStateExt("CALC").trim());
        // Saved codes do not follow the item order: 1 and 3 pick the minor diameter entries, and 0
        // and 2 pick the tensile stress ones.
        if(t_calc==1){
            BoltTensionCore.g_CALCULATOR.p_SetText("Minor Dia Area (BS1580/BS3643)");
        }
        if(t_calc==3){
            BoltTensionCore.g_CALCULATOR.p_SetText("Minor Dia Area (ASME PCC-1)");
        }
        if(t_calc==0){
            BoltTensionCore.g_CALCULATOR.p_SetText("Tensile Stress Area (BS1580/BS3643)");
        }
        if(t_calc==2){
            BoltTensionCore.g_CALCULATOR.p_SetText("Tensile Stress Area (ASME PCC-1)");
        }
        BoltTensionCore.g_CALCULATOR.m_isenabled = true;
        // The torque rule text decides which of the two combos below is shown. Only the exact
        // string "K Factor" selects kfact.
        BoltTensionCore.g_torque_rule = c_comboboxtype.m_ocreate("Torque", 180, 780, 248, 100, "kfactor", 0, 0);
        BoltTensionCore.g_torque_rule.m_Drawbackgroundx = 185;
        BoltTensionCore.g_torque_rule.m_height = 54;
        BoltTensionCore.g_torque_rule.m_drawblack = true;
        BoltTensionCore.g_torque_rule.p_additem("Co-efficient of friction");
        BoltTensionCore.g_torque_rule.p_additem("K Factor");
        // The saved text is applied as is, so any value other than the exact K Factor string, an
        // empty one included, leaves draw and update on lubeCombo.
        BoltTensionCore.g_torque_rule.p_SetText(BoltTensionCore.g_LoadStateExt("TORQUE_RULE"));
        BoltTensionCore.g_torque_rule.m_isenabled = true;
        // lubeCombo and kfact share one position, so only one of them may be drawn or updated
        // in a frame.
        BoltTensionCore.lubeCombo = c_comboboxtype.m_ocreate("Lubricant", 350, 840, 200, BoltTensionCore.g_fontheight, "lube", 1, -1);
        bb_vb.g_populate(BoltTensionCore.lubeCombo, "LUBE");
        BoltTensionCore.lubeCombo.p_SetText(BoltTensionCore.g_LoadStateExt("COEFF"));
        BoltTensionCore.kfact = c_comboboxtype.m_ocreate("K Factor", 350, 840, 200, BoltTensionCore.g_fontheight, "kfact", 1, -1);
        // kfact is filled from the same LUBE list as lubeCombo; the two differ only in the saved
        // key, KFACT or COEFF, that restores their text.
        bb_vb.g_populate(BoltTensionCore.kfact, "LUBE");
        BoltTensionCore.kfact.p_SetText(BoltTensionCore.g_LoadStateExt("KFACT"));
        return 0;
    }
    @Override
    public final int p_oDrawMe(){
        // The panel's x is copied from the settings box on every frame, so the page slides along
        // with it.
        m_x = (int)(BoltTensionCore.g_settingsbox.m_x);
        // The background, logo and menu items are skipped once m_x is -396 or less, since -396 +
        // 400 = 4 is not above 4; the combos below are still drawn.
        if(m_x+400>4){
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
            bb_graphics.g_SetAlpha(0.3f);
            // A 4-pixel strip at 30% black runs along the panel's right edge at x + 450 and is
            // drawn before the white panel.
            bb_graphics.g_DrawRect((float)(m_x+450), 0.0f, 4.0f, (float)(BoltTensionCore.g_sh));
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            bb_graphics.g_SetAlpha(1.0f);
            bb_graphics.g_DrawRect((float)(m_x), 0.0f, 450.0f, (float)(BoltTensionCore.g_sh));
            BoltTensionCore.logo.m_x = m_x+20;
            BoltTensionCore.logo.p_oDraw();
            // t_p is created on each frame and holds only zeros, with index 0 unused, so each item
            // takes the black, 400 by 60 hit-box branch.
            int[] t_p = new int[7];
            for(int t_t=1;t_t<=6;t_t=t_t+1){
                BoltTensionCore.g_menu_item[t_t].m_x = m_x+20;
                // Items are 80 pixels apart: item 1 sits at y 120 and item 6 at y 520.
                BoltTensionCore.g_menu_item[t_t].m_y = t_t*80+40;
                if(t_p[t_t]==0){
                    bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
                    BoltTensionCore.g_menu_item[t_t].p_oSetCollisionBox(400, 60);
                }else{
                    bb_graphics.g_SetColor(192.0f, 192.0f, 192.0f);
                    BoltTensionCore.g_menu_item[t_t].p_oSetCollisionBox(-1, -1);
                }
                BoltTensionCore.g_menu_item[t_t].p_oDraw();
                BoltTensionCore.gameFont24.p_DrawText2(BoltTensionCore.g_menu_item[t_t].m_text, BoltTensionCore.g_menu_item[t_t].m_x+50.0f, BoltTensionCore.g_menu_item[t_t].m_y+16.0f);
            }
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        }
        // Translating by m_x lets the combos and labels below use panel-local coordinates;
        // PopMatrix undoes it so later drawing is not shifted.
        bb_graphics.g_PushMatrix();
        bb_graphics.g_Translate((float)(m_x), 0.0f);
        BoltTensionCore.question2.p_oDrawat(30, BoltTensionCore.g_CALCULATOR.m_y-17);
        BoltTensionCore.g_CALCULATOR.p_oDraw();
        if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
            BoltTensionCore.kfact.p_oDraw();
        }else{
            BoltTensionCore.lubeCombo.p_oDraw();
        }
        BoltTensionCore.question.p_oDrawat(185, BoltTensionCore.g_torque_rule.m_y-17);
        BoltTensionCore.g_torque_rule.p_oDraw();
        bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
        BoltTensionCore.gameFont20.p_DrawText2("Area Based on", 30.0f, (float)(BoltTensionCore.g_CALCULATOR.m_y-50));
        BoltTensionCore.gameFont20.p_DrawText2("Default Torque Calculation Based on", 20.0f, (float)(BoltTensionCore.g_torque_rule.m_y-50));
        if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
            // Labels sit left of the combo: with the combo at local x 350, K Factor starts at 110
            // and the longer friction label starts at 0.
            BoltTensionCore.gameFont18.p_DrawText2("K Factor", (float)(BoltTensionCore.kfact.m_x-240), (float)(BoltTensionCore.kfact.m_y));
        }else{
            BoltTensionCore.gameFont18.p_DrawText2("Co-efficient of friction", (float)(BoltTensionCore.lubeCombo.m_x-350), (float)(BoltTensionCore.lubeCombo.m_y));
        }
        bb_graphics.g_PopMatrix();
        return 0;
    }
    @Override
    public final int p_oUpdateMe(){
        // The rule combo updates before the choice below, so if this update changes its text, the
        // newly chosen combo is the one updated in the same call.
        BoltTensionCore.g_CALCULATOR.p_oUpdate();
        BoltTensionCore.g_torque_rule.p_oUpdate();
        if(BoltTensionCore.g_torque_rule.m_text.compareTo("K Factor")==0){
            BoltTensionCore.kfact.p_oUpdate();
        }else{
            BoltTensionCore.lubeCombo.p_oUpdate();
        }
        return 0;
    }
}
