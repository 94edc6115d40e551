package dorratix.net.tentec;

import static dorratix.net.tentec.Globals.*;

/**
 * Single-line field that hands itself to the keyboard on tap and reports a finished edit from
 * update.
 */
class TextEntryType {
    String text = "";
    float value = 0;
    boolean canEdit = true;
    boolean isEnabled = true;
    boolean finished = false;
    String name = "";
    int x = 0;
    int y = 0;
    String label = "";
    int max = 0;
    int hotspotX = 0;
    BitmapFont font = null;
    int width = 100;
    int height = 8;
    int drawBackground = 1;
    boolean canOnlyClick = false;
    int lastPush = 0;
    int enabled = 1;
    boolean number = true;
    boolean noBorder = true;

    public final TextEntryType init() {


        return this;
    }


    /**
     * size becomes max, which is passed to the keyboard; height comes from the font. hot widens
     * the tap area to the right of x.
     */
    public static TextEntryType create(String name, BitmapFont font, int width, int size, int x, int y, String text, String label, int hot) {
        TextEntryType temp = new TextEntryType().init();

        temp.x = x;
        temp.y = y;
        temp.text = text;
        temp.label = label;
        temp.max = size;
        temp.name = name;

        String txt = "";

        for (int t = 1; t <= size; t++) {
            txt += "9";
        }

        temp.hotspotX = hot;

        temp.font = font;
        temp.width = width;
        temp.height = font.getFontHeight();

        return temp;
    }

    public final int draw() {


        // drawBackground 0 draws no box, 1 draws the normal box, and any other positive value
        // draws the large one.
        if (drawBackground > 0) {
            if (isEnabled) {
                if (drawBackground == 1) fieldActive.drawAt(x - width + 38, y - 12);
                else fieldActiveLarge.drawAt(x - width + 38, y - 12);
            } else {
                if (drawBackground == 1) {
                    fieldDisabled.drawAt(x - width + 38, y - 12);
                    Graphics.setColor(0f, 0f, 0f);
                } else {
                    fieldDisabledLarge.drawAt(x - width + 38, y - 12);
                }
            }
        }

        // The label sits right of the field at x + width.
        if (label.compareTo("") != 0) gameFont24.drawText3(label, x + width, y, 1);
        font.drawText3(text, x, y, 3);

        // Colour is reset to white so later drawing is not tinted.
        Graphics.setColor(255f, 255f, 255f);
        return 0;
    }

    /**
     * Returns 1 on a tap when canOnlyClick is set, or once when an edit finishes; otherwise
     * returns 0.
     */
    public final int update() {


        // No input while any combo is active.
        if (activeCombo != null) return 0;

        if (!isEnabled) return 0;


        if ((keyboard.enabled == 0) && (!finished)) {
            if (canOnlyClick) {
                if ((touch.isUp() != 0) && (lastPush < Ovine.millisecs())) {
                    // The tap area starts at x - width and spans hotspotX + width pixels. Example:
                    // x 400, width 200, hot 100 covers 200 to 500.
                    if ((Ovine.rectsOverlap(touch.getLastX(), touch.getLastY(), 4, 4, x - width, y, hotspotX + width, height)) != 0) return 1;
                }

                return 0;
            }

            if (!isEnabled) {
                if ((touch.isUp() != 0) && (lastPush < Ovine.millisecs())) {
                    if ((Ovine.rectsOverlap(touch.getLastX(), touch.getLastY(), 4, 4, x - width, y, hotspotX + width, height)) != 0) return 1;
                }

                return 0;
            } else {

                if ((touch.isUp() != 0) && (lastPush < Ovine.millisecs())) {
                    if ((Ovine.rectsOverlap(touch.getLastX(), touch.getLastY(), 4, 4, x - width, y, hotspotX + width, height)) != 0) {
                        enabled = 1;
                        finished = false;

                        // The keyboard receives max, the current text and the field name.
                        keyboard.max = max;
                        keyboard.typed = text;
                        keyboard.txt = name;

                        keyboard.turnOn(this);
                        // Taps are ignored for 200 ms, and the touch is reset so this release is
                        // not handled again.
                        lastPush = Ovine.millisecs() + 200;
                        touch.reset();
                    }
                }
            }

        } else {
            // The flag is cleared so a completed edit is reported only once.
            if (finished) {
                finished = false;

                return 1;
            }
        }


        return 0;

    }


}
