package metrics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A screen-loading trace: when it started, how long it took, and the duration or start of each
 * named stage, in the order the stages were added.
 */
public final class LoadingTrace {
    public long startTimeMicros;
    public long durationMicros;
    public final Map<String, Long> stages = new LinkedHashMap<>();

    public void addStage(String name, long value) {
        stages.put(name, value);
    }
}
