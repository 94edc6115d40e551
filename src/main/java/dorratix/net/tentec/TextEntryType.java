/*
 * A single-line field that draws an optional background image, an optional label and its text, and
 * opens the shared keyboard g_keyb when tapped inside its hit box. p_oUpdate returns 1 for a tap
 * when canOnlyClick is set, and returns 1 once when finished is true; otherwise it returns 0.
 */
package dorratix.net.tentec;

import static dorratix.net.tentec.BoltTensionCore.*;

class TextEntryType {
    String m_text = "";
    float m_value = 0;
    boolean m_canedit = true;
    boolean isEnabled = true;
    boolean finished = false;
    String m_name = "";
    int m_x = 0;
    int m_y = 0;
    String label = "";
    int max = 0;
    int hotspotX = 0;
    BitmapFont font = null;
    int m_width = 100;
    int m_height = 8;
    int drawBackground = 1;
    boolean canOnlyClick = false;
    int lastPush = 0;
    int enabled = 1;
    boolean m_number = true;
    boolean m_noborder = true;

    public final TextEntryType init() {


        return this;
    }


    /**
     * size becomes max, the length limit handed to the keyboard. hot widens the hit box. m_height
     * is taken from the font, which replaces the default of 8.
     */
    public static TextEntryType create(String name, BitmapFont font, int width, int size, int x, int y, String text, String label, int hot) {
        TextEntryType entry = new TextEntryType().init();

        entry.m_x = x;
        entry.m_y = y;
        entry.m_text = text;
        entry.label = label;
        entry.max = size;
        entry.m_name = name;

        entry.hotspotX = hot;

        entry.font = font;
        entry.m_width = width;
        entry.m_height = font.p_GetFontHeight();

        return entry;
    }

    public final int p_oDraw() {


        // drawBackground 0 draws no image, 1 draws the small image, and any other positive value
        // draws the large one, at x m_x - m_width + 38.
        if (drawBackground > 0) {
            if (isEnabled) {
                if (drawBackground == 1) fieldActive.p_oDrawat(m_x - m_width + 38, m_y - 12);
                else fieldActiveLarge.p_oDrawat(m_x - m_width + 38, m_y - 12);
            } else {
                if (drawBackground == 1) {
                    fieldDisabled.p_oDrawat(m_x - m_width + 38, m_y - 12);
                    bb_graphics.g_SetColor(0f, 0f, 0f);
                } else {
                    fieldDisabledLarge.p_oDrawat(m_x - m_width + 38, m_y - 12);
                }
            }
        }

        if (label.compareTo("") != 0) gameFont24.p_DrawText3(label, m_x + m_width, m_y, 1);
        // The text is drawn at m_x and the label at m_x + m_width. The colour is then reset to
        // white for whatever draws next.
        font.p_DrawText3(m_text, m_x, m_y, 3);

        bb_graphics.g_SetColor(255f, 255f, 255f);
        return 0;
    }

    public final int p_oUpdate() {


        // An open combo takes priority, so a field ignores touches while any combo is active.
        if (g_activecombo != null) return 0;

        if (!isEnabled) return 0;


        if ((g_keyb.m_enabled == 0) && (!finished)) {
            if (canOnlyClick) {
                // lastPush acts as a time gate. A release is ignored until the clock passes it,
                // and it is pushed 200 ms ahead when the keyboard opens.
                if ((g_oTouch.p_oIsUp() != 0) && (lastPush < c_OVINE.m_oMillisecs())) {
                    // The touch point is tested as a 4 by 4 box against a rectangle starting at
                    // m_x - m_width and hotspotX + m_width wide. For pumpPsi (x 400, width 200,
                    // hot 100), that covers x 200 to 500.
                    if ((c_OVINE.m_RectsOverlap(g_oTouch.p_oGetLastX(), g_oTouch.p_oGetLastY(), 4, 4, m_x - m_width, m_y, hotspotX + m_width, m_height)) != 0) return 1;
                }

                return 0;
            }

            if (!isEnabled) {
                if ((g_oTouch.p_oIsUp() != 0) && (lastPush < c_OVINE.m_oMillisecs())) {
                    if ((c_OVINE.m_RectsOverlap(g_oTouch.p_oGetLastX(), g_oTouch.p_oGetLastY(), 4, 4, m_x - m_width, m_y, hotspotX + m_width, m_height)) != 0) return 1;
                }

                return 0;
            } else {

                if ((g_oTouch.p_oIsUp() != 0) && (lastPush < c_OVINE.m_oMillisecs())) {
                    if ((c_OVINE.m_RectsOverlap(g_oTouch.p_oGetLastX(), g_oTouch.p_oGetLastY(), 4, 4, m_x - m_width, m_y, hotspotX + m_width, m_height)) != 0) {
                        enabled = 1;
                        finished = false;

                        // The keyboard receives the limit, the current text and the field name
                        // before it is turned on with this field.
                        g_keyb.m_max = max;
                        g_keyb.m_typed = m_text;
                        g_keyb.m_fieldname = m_name;

                        g_keyb.p_turnon(this);
                        lastPush = c_OVINE.m_oMillisecs() + 200;
                        // The touch is reset so the same release is not handled again on the next
                        // frame.
                        g_oTouch.p_Reset();
                    }
                }
            }

        } else {
            // This is reached while the keyboard is on or once finished is set. finished is
            // cleared, so the completion is reported only once.
            if (finished) {
                finished = false;

                return 1;
            }
        }


        return 0;

    }


}
