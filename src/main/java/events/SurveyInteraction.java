package events;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's dealings with one survey: which showing is current (eventIndex) and the history of
 * events, which is sent back with the answers.
 */
public final class SurveyInteraction implements Serializable {

    /** Counts the showings of the survey; each event records the showing it happened in. */
    public int eventIndex;

    public History history = new History();

    /** The recorded events, oldest first. */
    public static final class History implements Serializable {
        public ArrayList<SurveyEvent> events = new ArrayList<>();
    }
}
