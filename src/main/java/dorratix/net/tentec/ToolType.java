/*
 * Holds one tool's three name strings and two float values; init returns this.
 */
package dorratix.net.tentec;

class ToolType {
    String htt = "";
    float m_tpa = 0;
    float m_wp = 0;
    String bsize = "";
    String ttype = "";

    public final ToolType init() {

        return this;
    }
}
