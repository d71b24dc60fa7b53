// Stand-in for the Instabug SDK's com.instabug.library.util.TimeUtils (no registry serves the SDK):
// the clock readings that the app's SDK files take, read from the system clock.
package com.instabug.library.util;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    public static long currentSeconds() {
        return currentTimeSeconds();
    }

    public static long currentTimeStampMicroSeconds() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public static long nanoTime() {
        return System.nanoTime();
    }
}
