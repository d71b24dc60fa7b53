package tracking;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How an announcement fared on this device: when it was last shown, how often, and the history
 * of what the user did with it.
 */
public final class AnnouncementState implements Serializable {
    /** Seconds; 0 until shown. */
    public long lastShownAt;
    public int showCount;
    public final History interaction = new History();

    /** The actions (StateAction) in the order they happened. */
    public static final class History implements Serializable {
        public final ArrayList events = new ArrayList();
    }
}
