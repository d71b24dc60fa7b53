/*
 * Click listener for the store search screen, with the action code choosing the job. Code 0 opens
 * the state dropdown. Code 1 validates the city and state inputs and runs a search through the
 * nearby-stores fragment, and any other code shows a store alert for the selected map marker's
 * coordinates. Code 1 clears selectedMarker, so a later click with the default code needs a marker
 * to have been selected again.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.logging.LoggerHolder;
import app.ui.AppDialogs;

public final class SearchClickListener implements View.OnClickListener {
    public final StoreDetailFragment2 fragment;

    public SearchClickListener(StoreDetailFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * 0 opens the dropdown, 1 searches, and any other value shows the store alert.
     */
    public final int action;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                StoreDetailFragment2 fragment = this.fragment;
                fragment.stateInput.showDropDown();
                break;
            }
            case 1: {
                StoreDetailFragment2 fragment = this.fragment;
                fragment.stateInput.getText().toString();
                LoggerHolder.log();
                // A city without a state is rejected, e.g. city "Austin" with state "" shows the
                // alert; an empty city passes, even with no state.
                if (!fragment.cityInput.getText().toString().trim().isEmpty() && fragment.stateInput.getText().toString().trim().isEmpty()) {
                    String title = "Sorry!";
                    String message = "Please select a state and city. Then retry your search.";
                    AppDialogs.showAlert(title, message, fragment.getActivity(), null);
                } else {
                    fragment.selectedMarker = null;
                    fragment.selectedItem = null;
                    // Switches to page 1 of the store pager before searching, unless it is already
                    // past page 0.
                    if (fragment.storePager.getCurrentItem() == 0) {
                        fragment.storePager.setCurrentItem(1);
                    }

                    // Arguments are city, a fixed 1, state and zip code, in that order.
                    fragment.nearbyFragment.searchStores(fragment.cityInput.getText().toString(), 1, fragment.stateInput.getText().toString(), fragment.zipCodeInput.getText().toString());
                }

                // The keyboard is hidden after either branch, using the toolbar container's window
                // token.
                Object inputService = fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                InputMethodManager inputMethodManager = (InputMethodManager) inputService;
                View rootView = (View) fragment.binding.toolbarContainer;
                inputMethodManager.hideSoftInputFromWindow(((CoordinatorLayout) rootView).getWindowToken(), 0);
                return;
            }
            default: {
                StoreDetailFragment2 fragment = this.fragment;
                Context context = fragment.getActivity();
                // Requires selectedMarker to be set; case 1 sets it to null.
                AppDialogs.showStoreAlert(fragment.selectedMarker.getPosition().latitude, fragment.selectedMarker.getPosition().longitude, context);
                break;
            }
        }

    }
}
