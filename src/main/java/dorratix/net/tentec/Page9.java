package dorratix.net.tentec;

import static dorratix.net.tentec.Globals.*;

/**
 * Torque pump pressure page. It draws page 5 first and runs page 5's update every frame.
 */
class Page9 extends PageType {
    /**
     * Vertical offset added to the y of every field and label on this page.
     */
    int adj = 160;

    public final Page9 init() {
        super.init();
        return this;
    }

    @Override
    public final int setup() {

        pageNum = 10;

        // Pump and area fields are disabled, so they only show values.
        pump = TextEntryType.create("Pump Pressure Psi", gameFont20, 200, 12, 400, adj + 420, "", "", 100);
        pump.isEnabled = false;

        pump2 = TextEntryType.create("Pump Pressure Bar", gameFont20, 200, 12, 400, adj + 480, "", "", 100);
        pump2.isEnabled = false;

        areaFactorField = TextEntryType.create("AF", gameFont20, 200, 12, 400, adj + 540, "", "", 100);
        areaFactorField.isEnabled = false;

        return 0;
    }


    @Override
    public final int drawMe() {

        toolList.y = adj + 360 - 20;

        pages[5].drawMe();

        // The tool list and fields show only with no subscreen and when info[0] to info[4] sum to
        // zero. updateMe uses the same test, so the list takes no input while hidden.
        if ((!subscreen) && (info[0] + info[1] + info[2] + info[3] + info[4] == 0)) {

            toolList.draw();
            pump.draw();
            pump2.draw();
            areaFactorField.draw();

            Graphics.setColor(0f, 0f, 0f);

            gameFont20.drawText2("Choose a tool", 40, adj + 310 - 20);
            gameFont20.drawText2("Pump Pressure (Psi)", 40, adj + 423);
            gameFont20.drawText2("Pump Pressure (Bar)", 40, adj + 483);
            gameFont20.drawText2("A/F", 40, adj + 543);

            Graphics.setColor(255f, 255f, 255f);

            // Tool names containing "X" show gfxRtx; any other non-empty name shows gfxRt.
            if (toolList.text.indexOf("X") != -1) gfxRtx.drawAt(screenWidth / 2, 830);
            else if (toolList.text.compareTo("") != 0) gfxRt.drawAt(screenWidth / 2, 830);

            Graphics.setColor(0f, 0f, 0f);

            gameFont14.drawText3("Area based on " + calculator.text, screenWidth / 2, screenHeight - 70, 2);
            Graphics.setColor(255f, 255f, 255f);


        }


        pageTitle = "Torque Pump Pressure";
        return 0;
    }


    @Override
    public final int updateMe() {


        if ((!subscreen) && (info[0] + info[1] + info[2] + info[3] + info[4] == 0)) {
            toolList.update();
        }

        pages[5].updateMe();

        // Sharing only raises saveTorqueResults.
        if (shareButton.update() != 0) {
            saveTorqueResults = 1;
        }

        return 0;
    }


}
