package viewaction;

import android.view.View;

/**
 * An accessibility action performed on a view; returns whether it was handled.
 */
public interface ViewAction {
    boolean perform(View view);
}
