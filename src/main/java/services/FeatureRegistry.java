package services;

import java.util.HashMap;
import java.util.Map;

/**
 * What each incident feature (by id: 3 is background ANRs) has registered with the core: the
 * session object it runs for its reports, and the state it last reported (1: stopped).
 */
public final class FeatureRegistry {
    private final Map<Integer, Object> sessions = new HashMap<>();
    private final Map<Integer, Integer> states = new HashMap<>();

    /** The feature's report session from now on; a registered feature counts as running (0). */
    public synchronized void register(int featureId, Object session) {
        sessions.put(featureId, session);
        states.put(featureId, 0);
    }

    public synchronized void setState(int featureId, int state) {
        states.put(featureId, state);
    }

    public synchronized Object getSession(int featureId) {
        return sessions.get(featureId);
    }

    /** The feature's last state, or -1 when it never registered nor reported one. */
    public synchronized int getState(int featureId) {
        Integer state = states.get(featureId);
        return state == null ? -1 : state;
    }
}
