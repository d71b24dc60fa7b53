package traces;

import java.util.HashMap;

/**
 * One APM custom trace: its row id (0 before it is stored), its name, when it started (the "st"
 * of the traces JSON), how long it ran in microseconds ("dmus", -1 while it runs), whether it
 * started and ended with the app in the background, and its attributes. flags is the last value
 * its maker passes (237 for traces read back from the exported JSON).
 */
public final class CustomTrace {
    public long id;
    public final String name;
    public long dmus;
    public boolean startedInBackground;
    public boolean endedInBackground;
    public final long startTime;
    public final int flags;
    public final HashMap attributes = new HashMap();

    public CustomTrace(long id, String name, long dmus, boolean startedInBackground, boolean endedInBackground, long startTime, int flags) {
        this.id = id;
        this.name = name;
        this.dmus = dmus;
        this.startedInBackground = startedInBackground;
        this.endedInBackground = endedInBackground;
        this.startTime = startTime;
        this.flags = flags;
    }
}
