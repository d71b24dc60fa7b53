package trace;

import java.util.Map;

/**
 * One UI loading measurement of an APM UI trace, as kept in the apm_ui_loading table: its row id,
 * how long the screen took to load (microseconds), when loading started, the loading type and
 * the timings of its stages (stage name to stage data), stored in their own table.
 */
public final class UiTrace {
    public long id;
    public long durationMicro;
    public long startTimestamp;
    public String type;
    public Map stages;

    /** The APM session the trace belongs to; set when the trace is saved. */
    public String sessionId;
}
