package app.obfuscated.holder;

import android.util.Log;

import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.fragment.FragmentNavigationListener;
import com.torlarel.app.fragment.PostModalListener;

import java.util.Arrays;

/**
 * A mutable box around one object; callers read and replace {@link #target}.
 * As the PostModalListener of a modal that the activity opened (SwitchResponseHandler), it routes
 * the modal's answer through the navigation it holds.
 */
public class ObjectHolder implements PostModalListener {

    public Object target;

    public ObjectHolder(Object target) {
        this.target = target;
    }

    public static ObjectHolder wrap(Object target) {
        return new ObjectHolder(target);
    }

    /**
     * The app's debug log line (Timber.d in the shipped app, which this build does not bundle).
     * The call sites pass only the format arguments, so those are what gets written.
     */
    public static void broadcastDebug(Object... args) {
        Log.d("App", Arrays.toString(args));
    }

    /** The app's error log line, as broadcastDebug but at error level. */
    public static void broadcastError(Object... args) {
        Log.e("App", Arrays.toString(args));
    }

    /** The modal closes itself; a listener held here is told as well. */
    @Override
    public void onDismiss() {
        if (target instanceof PostModalListener) {
            ((PostModalListener) target).onDismiss();
        }
    }

    /** The modal already showed the answer's toast; the route it carries opens next. */
    @Override
    public void onResponse(PostModalResponse response) {
        Object receiver = target;
        if (receiver instanceof PostModalListener) {
            ((PostModalListener) receiver).onResponse(response);
        } else if (receiver instanceof FragmentNavigationListener) {
            ((FragmentNavigationListener) receiver).navigate(response);
        }
    }
}
