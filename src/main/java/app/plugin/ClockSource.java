package app.plugin;

/**
 * The wall clock the background ANR migration reads the current time from.
 */
public final class ClockSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
