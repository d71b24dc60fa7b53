package eventcodes;

/** The code of a diagnostic event: 4 is a termination that was synced. */
public final class EventCode {
    public final int code;

    public EventCode(int code) {
        this.code = code;
    }
}
