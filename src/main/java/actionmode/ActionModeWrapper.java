package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * A framework ActionMode backed by a support action mode; wrappedMode is the mode it stands for,
 * which the callback wrapper compares by identity to reuse one wrapper per mode.
 */
public class ActionModeWrapper extends SupportActionModeWrapper {
    public final SupportActionMode wrappedMode;

    public ActionModeWrapper(Context context, SupportActionMode mode) {
        super(context, mode);
        this.wrappedMode = mode;
    }
}
