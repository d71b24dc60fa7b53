package anr;

/**
 * What a request reporting one ANR carries: the ANR it reports.
 */
public final class AnrRequestData {
    public final AnrRecord payload;

    public AnrRequestData(AnrRecord payload) {
        this.payload = payload;
    }
}
