package tracking;

import java.io.Serializable;

/**
 * One entry of an announcement's history: what happened, when (seconds) and the show count at
 * that moment.
 */
public final class StateAction implements Serializable {
    public final ActionType type;
    public final long time;
    public final int count;

    public StateAction(ActionType type, long time, int count) {
        this.type = type;
        this.time = time;
        this.count = count;
    }
}
