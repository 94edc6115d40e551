/*
 * Holds two float points, an int and a string; m_coords_new returns this.
 */
package dorratix.net.tentec;

class c_coords {
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_x2 = 0.0f;
    float m_y2 = 0.0f;
    int m_num = 0;
    String m_text = "";

    public final c_coords m_coords_new() {
        return this;
    }
}
