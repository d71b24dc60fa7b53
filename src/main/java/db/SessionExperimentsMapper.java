/*
 * Writes a session's experiments as one row, storing the list as JSON array text (for example a
 * list of a and b becomes ["a","b"]) next to the serial and dropped count, the form
 * ExperimentCursorReader.readAll parses back.
 */
package db;

import org.json.JSONArray;

import database.ContentValuesBuilder;
import session.model.SessionExperiments;

/**
 * The session_experiment_table row of a session's experiments.
 */
public abstract class SessionExperimentsMapper {

    public static ContentValuesBuilder toContentValues(SessionExperiments experiments) {
        ContentValuesBuilder values = new ContentValuesBuilder();
        values.putString("experiment_array", new JSONArray(experiments.experiments).toString(), true);
        values.putLong("session_serial", experiments.sessionSerial, true);
        values.putInt("experiments_dropped_count", experiments.droppedCount, true);
        return values;
    }
}
