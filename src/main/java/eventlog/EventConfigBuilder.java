package eventlog;

/**
 * Collects the values of an EventConfig before it is built. Values left unset stay null.
 */
public final class EventConfigBuilder {
    public Object timestamp;
    public Object payload;
    public Object coldCall;
    public Object cacheHit;
    public Object fromCache;
}
