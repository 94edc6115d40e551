/*
 * A material record whose fields callers set directly after m_materialtype_new, which does no
 * setup and returns this.
 */
package dorratix.net.tentec;

/**
 * Holds a name, a material type and four diameter and yield pairs, all zero until set.
 */
class c_materialtype {
    String m_name = "";
    float m_dia1 = 0.0f;
    float m_yield1 = 0.0f;
    float m_dia2 = 0.0f;
    float m_yield2 = 0.0f;
    float m_dia3 = 0.0f;
    float m_yield3 = 0.0f;
    float m_dia4 = 0.0f;
    float m_yield4 = 0.0f;
    String m_materialtype = "";

    public final c_materialtype m_materialtype_new() {
        return this;
    }
}
