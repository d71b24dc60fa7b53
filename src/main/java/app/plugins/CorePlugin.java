package app.plugins;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a feature plugin adds to the V3 session sync: its own data about given sessions, sent
 * with them, and the clean-up of that data once the sessions are gone. A plugin with no session
 * data keeps the defaults.
 */
public interface CorePlugin {
    /** This plugin's payload (session.model.KeyedJsonPayload) for each of the sessions, by id. */
    default Map collectSessionsData(List sessionIds) {
        return Collections.emptyMap();
    }

    /** Drops what this plugin keeps about the sessions. */
    default void dropSessionsData(List sessionIds) {
    }
}
