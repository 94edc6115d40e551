package dorratix.net.tentec;

/**
 * Plain value holder; init does no setup and returns this for chaining.
 */
class ToolType {
    String htt = "";
    float tpa = 0;
    float wp = 0;
    String bsize = "";
    String ttype = "";

    public final ToolType init() {

        return this;
    }
}
