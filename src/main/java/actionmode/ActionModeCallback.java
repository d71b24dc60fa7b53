package actionmode;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenu;

/**
 * The support library's action mode callback, as the wrapper that forwards support action modes
 * to a framework ActionMode.Callback implements it.
 */
public interface ActionModeCallback {
    boolean onCreateActionMode2(SupportActionMode mode, SupportMenu menu);

    boolean prepareActionMode(SupportActionMode mode, SupportMenu menu);

    boolean onActionItemClicked2(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode2(SupportActionMode mode);
}
