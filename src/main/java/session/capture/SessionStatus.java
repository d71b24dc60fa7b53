/*
 * Lifecycle states of a captured session: started, failed or completed.
 */
package session.capture;

public enum SessionStatus {

    STARTED,
    FAILED,
    COMPLETED
}
