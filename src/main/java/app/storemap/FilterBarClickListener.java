/*
 * Handles clicks on the store-map filter screen, picking the behavior from the action code given
 * at construction: open the dropdown list of a text field, go back, or clear every filter held in
 * the store view model and then go back.
 */
package app.storemap;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.torlarel.app.store.StoreDataViewModel;

import java.util.LinkedHashMap;

import app.binding.LottieFormBinding;

public final class FilterBarClickListener implements View.OnClickListener {
    public final StoreMapFilterFragment fragment;
    /**
     * action 0 opens the dropdown, 1 calls requireActivity().i().c(), and any other value resets the filters
     * before making that same call.
     */
    public final int action;

    public FilterBarClickListener(StoreMapFilterFragment appLocaleManager, int i) {
        this.action = i;
        this.fragment = appLocaleManager;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.action;
        StoreMapFilterFragment appLocaleManager = this.fragment;
        // Action 0 only opens the dropdown; action 1 and every other value end by dispatching a
        // back press through the activity.
        switch (i) {
            case 0:
                LottieFormBinding lottieFormBinding = appLocaleManager.binding;
                ((MaterialAutoCompleteTextView) lottieFormBinding.animError).showDropDown();
                return;
            case 1:
                appLocaleManager.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                StoreDataViewModel storeViewModel = appLocaleManager.getStoreViewModel();
                // The cache and selection map are emptied and the applied filters set to null
                // before applyFilters(null) runs, so the back press comes after the reset.
                storeViewModel.storeCache.clear();
                storeViewModel._selectedStore.setValue(new LinkedHashMap<>());
                storeViewModel._appliedFilters.setValue(null);
                storeViewModel.applyFilters(null);
                appLocaleManager.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
