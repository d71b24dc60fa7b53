package bugstore;

import android.content.Context;

import com.instabug.bug.model.Bug;

import java.util.ArrayList;

/**
 * The stored bug reports (bugs_table): read them all, add one, delete one, empty or drop the table.
 */
public interface BugRepository extends app.bugcache.BugCacheManager {
    ArrayList getBugReports(Context context);

    /** Returns the new row id, or -1 when the bug could not be saved. */
    long insertBug(Bug bug);

    void deleteBug(String id);

    /** Deletes every stored bug and keeps the table. */
    void clearData();

    void dropBugsTable();
}
