/*
 * Handles two click actions for a store place, chosen by the constructor that built it. Mode 0
 * opens the place's route through the navigation activity. Mode 1 sends the state of the favorite
 * toggle to the store view model in a coroutine. The two constructors differ only in argument
 * order, and that order sets the mode.
 */
package app.storemap;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.store.StoreDataViewModel;
import com.torlarel.app.store.models.Place;

import app.core3.CoroutineBuilders;
import androidx.lifecycle.ViewModelKt;
import app.binding.ItemBinding;
import app.binding.PlaceBinding;

public final class PlaceClickListener implements View.OnClickListener {
    public final StoreMapFragment fragment;
    public final Place place;
    public final int mode;

    public PlaceClickListener(Place place, StoreMapFragment storeMapFragment) {
        this.mode = 0;
        this.place = place;
        this.fragment = storeMapFragment;
    }

    public PlaceClickListener(StoreMapFragment storeMapFragment, Place place) {
        this.mode = 1;
        this.fragment = storeMapFragment;
        this.place = place;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.mode;
        Place place = this.place;
        StoreMapFragment storeMapFragment = this.fragment;
        NavigationBaseActivity navigationBaseActivity = null;
        switch (i) {
            case 0:
                // A place without a route, or a fragment not attached to a NavigationBaseActivity,
                // makes the click do nothing.
                if (place.getRoute() != null) {
                    FragmentActivity H0 = storeMapFragment.getActivity();
                    if (H0 instanceof NavigationBaseActivity) {
                        navigationBaseActivity = (NavigationBaseActivity) H0;
                    }
                    if (navigationBaseActivity != null) {
                        navigationBaseActivity.handleFeature(new Feature(place));
                        return;
                    }
                    return;
                }
                return;
            // Any mode other than 0 lands here.
            default:
                ItemBinding itemBinding = storeMapFragment.binding;
                ((PlaceBinding) itemBinding.subtitle).favoriteToggle.setClickable(false);
                StoreDataViewModel storeViewModel = storeMapFragment.getStoreViewModel();
                int id = place.getId();
                ItemBinding itemBinding2 = storeMapFragment.binding;
                // The toggle's state at the moment of the click is what gets sent as the new
                // favorite value.
                boolean isChecked = ((PlaceBinding) itemBinding2.subtitle).favoriteToggle.isChecked();
                // The coroutine runs in the view model's scope, so it keeps going even if the
                // fragment's view goes away.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(storeViewModel), null, null, new PlaceStatusUpdater(storeViewModel, id, isChecked, null), 3);
                return;
        }
    }
}
