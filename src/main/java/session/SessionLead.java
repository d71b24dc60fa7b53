/*
 * Session type that also tells whether it leads a stitched session.
 */
package session;

public interface SessionLead extends Session {
    boolean isStitchedSessionLead();
}
