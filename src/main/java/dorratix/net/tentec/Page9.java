/*
 * Shows the torque pump pressure page on top of page 5: each frame draws and updates g_pages[5],
 * then adds a tool chooser, three read-only result fields (psi, bar and A/F) and a tool picture.
 * The result fields are created disabled, so they only display values and draw with the disabled
 * background.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;

class Page9 extends PageType {
    /**
     * adj shifts the page's own items down. With 160, the tool list sits at y 500 and the fields
     * at y 580, 640 and 700.
     */
    int adj = 160;

    public final Page9 init() {
        super.m_Pagetype_new();
        return this;
    }

    @Override
    public final int p_oSetup() {

        m_pagenum = 10;

        // isEnabled false makes TextEntryType.p_oUpdate return 0 at once, and makes p_oDraw use
        // the disabled background.
        pumpPsi = TextEntryType.create("Pump Pressure Psi", gameFont20, 200, 12, 400, adj + 420, "", "", 100);
        pumpPsi.isEnabled = false;

        pumpBar = TextEntryType.create("Pump Pressure Bar", gameFont20, 200, 12, 400, adj + 480, "", "", 100);
        pumpBar.isEnabled = false;

        g_af = TextEntryType.create("AF", gameFont20, 200, 12, 400, adj + 540, "", "", 100);
        g_af.isEnabled = false;

        return 0;
    }


    @Override
    public final int p_oDrawMe() {

        // The tool list's y is reset every frame before drawing: 160 + 360 - 20 gives 500.
        g_toollist.m_y = adj + 360 - 20;

        // Page 5 is drawn first so that this page's items appear on top of it.
        g_pages[5].p_oDrawMe();

        // The tool list and fields show only with no subscreen and when g_info[0] to g_info[4] sum to
        // zero. p_oUpdateMe uses the same test, so the list takes no input while hidden.
        if ((!subscreen) && (g_info[0] + g_info[1] + g_info[2] + g_info[3] + g_info[4] == 0)) {

            g_toollist.p_oDraw();
            pumpPsi.p_oDraw();
            pumpBar.p_oDraw();
            g_af.p_oDraw();

            bb_graphics.g_SetColor(0f, 0f, 0f);

            gameFont20.p_DrawText2("Choose a tool", 40, adj + 310 - 20);
            gameFont20.p_DrawText2("Pump Pressure (Psi)", 40, adj + 423);
            gameFont20.p_DrawText2("Pump Pressure (Bar)", 40, adj + 483);
            gameFont20.p_DrawText2("A/F", 40, adj + 543);

            bb_graphics.g_SetColor(255f, 255f, 255f);

            // Tool names containing "X" show g_gfx_rtx; any other non-empty name shows g_gfx_rt.
            if (g_toollist.m_text.indexOf("X") != -1) g_gfx_rtx.p_oDrawat(g_sw / 2, 830);
            else if (g_toollist.m_text.compareTo("") != 0) g_gfx_rt.p_oDrawat(g_sw / 2, 830);

            bb_graphics.g_SetColor(0f, 0f, 0f);

            gameFont14.p_DrawText3("Area based on " + g_CALCULATOR.m_text, g_sw / 2, g_sh - 70, 2);
            bb_graphics.g_SetColor(255f, 255f, 255f);


        }


        m_pagetitle = "Torque Pump Pressure";
        return 0;
    }


    @Override
    public final int p_oUpdateMe() {


        // The tool list takes input before page 5 runs its own update.
        if ((!subscreen) && (g_info[0] + g_info[1] + g_info[2] + g_info[3] + g_info[4] == 0)) {
            g_toollist.p_oUpdate();
        }

        g_pages[5].p_oUpdateMe();

        // Sharing only raises g_savetorqueresults.
        if (shareBut.update() != 0) {
            g_savetorqueresults = 1;
        }

        return 0;
    }


}
