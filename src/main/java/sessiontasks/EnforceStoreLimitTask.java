package sessiontasks;

import java.util.concurrent.Callable;

import app.database.schema.DatabaseProvider;
import sqlite.SessionStateTask;

/**
 * Keeps only the newest retain APM sessions (by session id) and yields how many older ones were
 * dropped.
 */
public final class EnforceStoreLimitTask implements Callable<Integer> {
    public final int retain;

    public EnforceStoreLimitTask(int retain) {
        this.retain = retain;
    }

    @Override
    public Integer call() {
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        return database.delete("apm_session_table",
                "session_id NOT IN (SELECT session_id FROM apm_session_table ORDER BY session_id DESC LIMIT " + retain + ")",
                null);
    }
}
