package com.torlarel.app.activity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

/**
 * Back handling of NavigationBaseActivity: each back press closes the top screen of the back
 * stack at once, so code that presses back and then looks up the primary and secondary screens
 * sees the screens under the closed one. Closing the last screen ends the activity (through
 * onBackStackChanged); with nothing on the stack, back finishes it directly.
 */
public final class BackStackCallback extends OnBackPressedCallback {
    public final NavigationBaseActivity activity;

    public BackStackCallback(NavigationBaseActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        FragmentManager fragmentManager = activity.fragmentHolder.getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0 && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStackImmediate();
        } else {
            activity.finish();
        }
    }
}
