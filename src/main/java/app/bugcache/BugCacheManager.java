package app.bugcache;

import android.content.Context;

import java.util.ArrayList;

/**
 * The stored bug reports as the upload pass (BackgroundTask case 4) reads them; bugstore.BugRepository
 * extends it and app.handler.DiagnosticsDatabase implements it.
 */
public interface BugCacheManager {
    /** Every bug in bugs_table with its attachments, in table order (empty without a context). */
    ArrayList retrieveBugs(Context context);
}
