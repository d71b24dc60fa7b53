/*
 * Holder of kind 11 with two lazily created shared instances: getInstance builds its own under the
 * class lock, and getSecondInstance builds a separate one without taking that lock.
 */
package app.feedback;

import base.TypedHolder;

public final class NetworkType extends TypedHolder {
    public static NetworkType instance;
    public static NetworkType secondInstance;

    public NetworkType() {
        super(11);
    }

    public static synchronized NetworkType getInstance() {
        NetworkType networkType;
        synchronized (NetworkType.class) {
            if (instance == null) {
                instance = new NetworkType();
            }
            networkType = instance;
        }
        return networkType;
    }

    public static NetworkType getSecondInstance() {
        if (secondInstance == null) {
            secondInstance = new NetworkType();
        }
        return secondInstance;
    }
}
