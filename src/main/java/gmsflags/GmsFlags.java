package gmsflags;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State shared by the Google Play services flag readers: whether the flags were loaded once.
 */
public final class GmsFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private GmsFlags() {
    }
}
