package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;

/** Hands out camera2's session option unpacker, which the served library keeps to its own package. */
public final class SessionOptionUnpackers {
    private SessionOptionUnpackers() {
    }

    /** The unpacker that copies a use case's camera2 options into its session config. */
    public static SessionConfig.OptionUnpacker camera2() {
        return Camera2SessionOptionUnpacker.INSTANCE;
    }
}
