/*
 * An effect record: a sprite, name, start time, duration, type code, nine float parameters and two
 * int flags. It also keeps the c_Node4 that holds it in a c_List3, which c_Enumerator2 walks.
 */
package dorratix.net.tentec;

/**
 * Plain value holder with no behaviour; init does no setup and returns this for chaining.
 */
class c_tSC_FX {
    Sprite sprite = null;
    String name = "";
    int startTime = 0;
    int duration = 0;

    c_Node4 node = null;

    int type = 0;

    float a = 0;
    float b = 0;
    float c = 0;
    float d = 0;
    float e = 0;
    float f = 0;
    float g = 0;
    float h = 0;
    float i = 0;
    int paused = 0;

    int flag = 0;

    public final c_tSC_FX init() {
        return this;
    }


}
