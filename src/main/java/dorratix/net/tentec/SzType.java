package dorratix.net.tentec;

/**
 * Plain value holder; init does no setup and returns this for chaining.
 */
class SzType {
    float act = 0;
    String actFriendly = "";
    float itpi = 0;
    float actm = 0;
    String friendly = "";
    float mtpi = 0;

    public final SzType init() {
        return this;
    }
}
