package app.text;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.torlarel.app.customView.PinEntryEditText;

/**
 * The selection action mode of a PinEntryEditText: it is never started, so the PIN's text can't be
 * selected, cut, copied or pasted through the floating menu.
 */
public final class ActionModeCallback implements ActionMode.Callback {
    public final PinEntryEditText view;

    public ActionModeCallback(PinEntryEditText view) {
        this.view = view;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
