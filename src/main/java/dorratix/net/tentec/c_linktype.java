/*
 * Eight string fields, all starting empty, with no logic; m_linktype_new returns this for
 * chaining.
 */
package dorratix.net.tentec;

class c_linktype {
    String m_size = "";
    String m_sizem = "";
    String m_link2 = "";
    String m_link4 = "";
    String m_link8 = "";
    String m_link14 = "";
    String m_link18 = "";
    String m_link30 = "";

    public final c_linktype m_linktype_new() {
        return this;
    }
}
