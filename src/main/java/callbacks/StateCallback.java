package callbacks;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The report that the app can fill in before a report's state is finished (tags, console log lines,
 * user data, file attachments and user attributes); com.bumptech.glide.e_2.r copies what it holds into
 * the state. The shrinker put it under this name with a kind tag (17 for the report the ANR reports
 * build, which starts empty).
 */
public final class StateCallback {
    public final int kind;
    /** The tags to add. */
    public final ArrayList<String> pendingItems = new ArrayList<>();
    /** The console log lines to add. */
    public final ArrayList<Object> consoleLogs = new ArrayList<>();
    /** File attachments: their Uri to their name. */
    public final HashMap<android.net.Uri, String> fileAttachments = new HashMap<>();
    /** The user data; null when not set. */
    public String userData;
    /** User attributes: key to value. */
    public final HashMap<String, String> userAttributes = new HashMap<>();

    public StateCallback(int kind) {
        this.kind = kind;
    }
}
