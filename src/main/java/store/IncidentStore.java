package store;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * The V3 sessions' view of the incidents recorded in their sessions (session_incident).
 */
public interface IncidentStore {
    /** One "cd" payload per requested session id, listing the session's incident ids by type. */
    Map buildIncidentReport(List sessionIds) throws JSONException;

    /** Deletes every incident row of the given sessions. */
    void deleteBySessionIds(List sessionIds);
}
