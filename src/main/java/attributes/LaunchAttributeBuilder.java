package attributes;

import java.util.HashMap;
import java.util.Map;

import app.launch.AppLaunchState;
import metrics.LaunchStage;
import metrics.TimeMetric;
import model.LaunchRecord;

/**
 * Fills a launch record from the recorded stages. Attribute keys follow the stored format: "ac"
 * is the activity, "on_c" its creation and "on_st" its start, "_mus" a duration and "_mus_st" a
 * start, both in microseconds, written as decimal strings.
 */
public class LaunchAttributeBuilder {

    /**
     * The launch runs from the start of first to the end of last; with either stage missing the
     * record keeps its zero start and duration.
     */
    public static void setTimings(LaunchRecord record, TimeMetric first, TimeMetric last) {
        if (first == null || last == null) {
            return;
        }
        record.startTime = first.startMicros;
        record.duration = last.endMicros - first.startMicros;
    }

    /**
     * A hot launch only has the activity start.
     */
    public static HashMap<String, String> buildHotAttributes(Map stages, AppLaunchState state) {
        HashMap<String, String> attributes = new HashMap<>();
        putStage(attributes, "ac_on_st", (TimeMetric) stages.get(LaunchStage.ACTIVITY_START));
        return attributes;
    }

    /**
     * Cold and warm launches have the activity creation and start; a missing stage adds no keys.
     */
    public static HashMap<String, String> buildAttributes(Map stages, AppLaunchState state) {
        HashMap<String, String> attributes = new HashMap<>();
        putStage(attributes, "ac_on_c", (TimeMetric) stages.get(LaunchStage.ACTIVITY_CREATION));
        putStage(attributes, "ac_on_st", (TimeMetric) stages.get(LaunchStage.ACTIVITY_START));
        return attributes;
    }

    private static void putStage(HashMap<String, String> attributes, String prefix, TimeMetric metric) {
        if (metric == null) {
            return;
        }
        attributes.put(prefix + "_mus_st", String.valueOf(metric.startMicros));
        attributes.put(prefix + "_mus", String.valueOf(metric.endMicros - metric.startMicros));
    }
}
