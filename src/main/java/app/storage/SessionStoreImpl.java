package app.storage;

import java.util.ArrayList;
import java.util.List;

import base.FeatureFlag;
import database.SessionDao;
import session.SessionStatus;

/**
 * session_table access for the batch sync, on top of SessionDao.
 */
public final class SessionStoreImpl implements SessionStore {
    public static final SessionStoreImpl INSTANCE = new SessionStoreImpl();

    private SessionStoreImpl() {
    }

    /** Selection and its arguments for rows in any of the given statuses. */
    public static kotlin.Pair statusFilter(SessionStatus... statuses) {
        ArrayList<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder("sync_status IN (");
        for (int i = 0; i < statuses.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
            args.add(statuses[i].name());
        }
        selection.append(')');
        return new kotlin.Pair(selection.toString(), args);
    }

    /** (session id, status) pairs of the sessions in any of the given statuses. */
    public final List<kotlin.Pair> getSessionsByStatus(SessionStatus[] statuses) {
        ArrayList<kotlin.Pair> pairs = new ArrayList<>();
        for (FeatureFlag row : SessionDao.INSTANCE.getByStatuses(statuses)) {
            pairs.add(new kotlin.Pair(row.target, row.status));
        }
        return pairs;
    }

    public final void deleteSessions(List ids) {
        SessionDao.INSTANCE.deleteSessions((List<String>) ids);
    }
}
