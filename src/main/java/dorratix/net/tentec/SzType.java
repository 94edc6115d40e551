/*
 * Holds a size's display names and four float values; init only returns this.
 */
package dorratix.net.tentec;

class SzType {
    float m_act = 0;
    String m_actFriendly = "";
    float m_itpi = 0;
    float m_actm = 0;
    String m_friendly = "";
    float m_mtpi = 0;

    public final SzType init() {
        return this;
    }
}
