package base;

import session.SessionStatus;

/**
 * One session_table row as the sync steps see it: the session id (target) and its sync status.
 */
public final class FeatureFlag {
    public final Object target;
    public final SessionStatus status;

    public FeatureFlag(Object target, SessionStatus status) {
        this.target = target;
        this.status = status;
    }

    @Override
    public String toString() {
        return "(" + target + ", " + status + ")";
    }
}
