/*
 * Holder with two lazily created shared instances of kind 11: getInstance makes one under the
 * class lock, and getSecondInstance makes a separate one without that lock. A further constructor
 * takes any kind. thirdInstance is not assigned here.
 */
package app.feedback;

import base.TypedHolder;

public final class SessionType extends TypedHolder {
    public static SessionType instance;
    public static SessionType secondInstance;
    public static SessionType thirdInstance;

    public SessionType() {
        super(11);
    }

    public static synchronized SessionType getInstance() {
        SessionType sessionType;
        synchronized (SessionType.class) {
            if (instance == null) {
                instance = new SessionType();
            }
            sessionType = instance;
        }
        return sessionType;
    }

    public static SessionType getSecondInstance() {
        if (secondInstance == null) {
            secondInstance = new SessionType();
        }
        return secondInstance;
    }

    public SessionType(int kind) {
        super(kind);
    }
}
