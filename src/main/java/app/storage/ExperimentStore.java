package app.storage;

import java.util.ArrayList;
import java.util.List;

import app.database.schema.DatabaseProvider;

/**
 * session_experiment_table access for the batch sync: the database it lives in and the selection
 * of the experiment rows of given sessions (by session_serial).
 */
public final class ExperimentStore {
    public static final ExperimentStore INSTANCE = new ExperimentStore();

    /** The core database that holds session_experiment_table. */
    public static final kotlin.Lazy databaseLazy = kotlin.LazyKt.lazy(() -> DatabaseProvider.getInstance().openDatabase());

    private ExperimentStore() {
    }

    /** Selection and its arguments for the experiment rows of the given session serials. */
    public static kotlin.Pair sessionIdsFilter(List serialIds) {
        ArrayList<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder("session_serial IN (");
        for (int i = 0; i < serialIds.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
            args.add(String.valueOf(serialIds.get(i)));
        }
        selection.append(')');
        return new kotlin.Pair(selection.toString(), args);
    }
}
