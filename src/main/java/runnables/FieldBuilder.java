package runnables;

import app.database.schema.DatabaseProvider;
import app.session3.SqliteSessionRepository;

/**
 * Deletes the oldest count APM sessions (by session id) of the repository's store.
 */
public final class FieldBuilder {
    public final int count;
    public final SqliteSessionRepository repository;

    public FieldBuilder(int count, SqliteSessionRepository repository) {
        this.count = count;
        this.repository = repository;
    }

    public void execute() {
        if (count <= 0) {
            return;
        }
        DatabaseProvider.getInstance().openDatabase().delete("apm_session_table",
                "session_id IN (SELECT session_id FROM apm_session_table ORDER BY session_id ASC LIMIT " + count + ")",
                null);
    }
}
