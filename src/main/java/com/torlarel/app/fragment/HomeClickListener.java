/*
 * Click handler for the discount detail screen that forwards to the fragment's dialogHelper
 * according to mode. 0 opens the feed item by id, 1 saves the item, 2 opens the store in
 * AppGlobals, and 3 or any other value goes back.
 */
package com.torlarel.app.fragment;

import android.content.Intent;
import android.view.View;

import app.ui.AppGlobals;
import app.ui.AppPreferences;

import com.torlarel.app.login.LoginSignUpActivity;

public final class HomeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(android.view.View view) {
        int i = this.mode;
        DiscountDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.dialogHelper.openItem(fragment.feedItem.id);
                return;
            case 1:
                int i2 = DiscountDetailFragment.defaultIndex;
                fragment.getClass();
                // New users cannot save: they are sent to LoginSignUpActivity, and the current
                // activity is finished so Back does not return to it.
                if (AppPreferences.getNewUser()) {
                    fragment.startActivity(new Intent(fragment.getContext(), LoginSignUpActivity.class));
                    fragment.getActivity().finish();
                } else {
                    fragment.dialogHelper.saveItem(fragment.feedItem);
                }
                return;
            case 2:
                // Opens the store held in AppGlobals.store, not one taken from the fragment.
                fragment.dialogHelper.openStore(AppGlobals.store);
                return;
            case 3:
                fragment.dialogHelper.goBack();
                return;
            default:
                fragment.dialogHelper.goBack();
                return;
        }
    }

    public final int mode;
    public final DiscountDetailFragment fragment;

    public HomeClickListener(com.torlarel.app.fragment.DiscountDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
