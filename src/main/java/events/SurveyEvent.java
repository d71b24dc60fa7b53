package events;

import java.io.Serializable;

/**
 * One entry of a survey's history: what happened, when (seconds since the epoch) and the index of
 * the showing it belongs to.
 */
public final class SurveyEvent implements Serializable {

    public final SurveyEventType type;
    public final long timestamp;
    public final int eventIndex;

    public SurveyEvent(SurveyEventType type, long timestamp, int eventIndex) {
        this.type = type;
        this.timestamp = timestamp;
        this.eventIndex = eventIndex;
    }
}
