package app.core2;

/**
 * The session feature a rate limit applies to; V3_SESSION is the V3 sessions batch sync.
 */
public enum SessionVersion {
    V3_SESSION
}
