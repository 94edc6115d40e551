/*
 * Pairs a name with one float; m_lubetype_new returns this unchanged.
 */
package dorratix.net.tentec;

class c_lubetype {
    String m_name = "";
    float m_u = 0.0f;

    public final c_lubetype m_lubetype_new() {
        return this;
    }
}
