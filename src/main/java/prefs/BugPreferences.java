package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;

/**
 * The bug reporting feature's preferences ("instabug_bug_reporting"): when the last bug was sent
 * and which one it was. There is none until the SDK has a context.
 */
public final class BugPreferences {
    private static BugPreferences instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private BugPreferences(Context context) {
        this.preferences = context.getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /** The shared instance, or null while the SDK has no context. */
    public static synchronized BugPreferences getInstance() {
        if (instance == null) {
            Context context = AppContextHolder.getApplicationContext();
            if (context != null) {
                instance = new BugPreferences(context);
            }
        }
        return instance;
    }

    /** Remembers the last bug sent (by its id); null forgets it. */
    public void setLastBug(Object bug) {
        if (bug == null) {
            editor.remove("last_bug").apply();
        } else {
            String id = bug instanceof com.instabug.bug.model.Bug ? ((com.instabug.bug.model.Bug) bug).id : String.valueOf(bug);
            editor.putString("last_bug", id).apply();
        }
    }
}
