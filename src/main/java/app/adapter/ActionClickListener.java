/*
 * Routes clicks from many screens through one listener, choosing the behaviour by an integer
 * action code fixed at construction. The three object slots carry the screen-specific objects for
 * that code, and each case casts them to the exact types it needs. A caller must pass objects
 * matching the chosen case, or onClick throws ClassCastException. Most cases hand the click on to
 * a fragment, view holder, view model or listener, and the store-map cases also update local
 * marker and filter state before doing so.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.torlarel.app.customView.RTToolbarNew;
import com.torlarel.app.dialog.Content;
import com.torlarel.app.dialog.Field;
import com.torlarel.app.dialog.ListItem;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.fragment.StoreListCallbacks;
import app.storemap.StoreMapFilterFragment;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.login.LoginAction;
import app.login.LoginFragment;
import com.torlarel.app.login.v3.RecoveryEmailFragment;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.ButtonData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.HeaderData;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.ReceiptData;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.StoreDirectory;
import com.torlarel.app.store.StoreDataViewModel;
import com.torlarel.app.store.models.AllFilters;
import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.Location;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.Store;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.actions.ActionHandler;
import app.binding.ListItemBinding;
import app.binding.ListItemBinding2;
import app.binding.LottieFormBinding;
import app.binding.ModalInputItemBinding;
import app.binding.ModalItemBinding;
import app.binding.ScreenBinding;
import app.callbacks.TaggedCallback;
import app.carwash.ReceiptListAdapter;
import app.core3.CoroutineBuilders;
import app.core3.LocationUtils;
import app.core3.SdkUtils;
import app.coroutines.launch.SurveyUtils;
import app.discounts.feed.ButtonItemViewHolder;
import app.discounts.feed.DiscountElementViewHolder;
import app.location.LocationTracker;
import com.google.android.gms.maps.model.Marker;
import app.api.ApiClient;
import app.storemap.DefaultStoreToggler;
import app.storemap.StoreMapFragment;
import app.ui.AppDialogs;
import app.ui.ButtonVariant;
import app.ui.widget.LeftRightListener;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The type and role of owner, secondary and payload depend on action; each case below lists
     * the casts it expects.
     */
    public final Object owner;
    public final Object secondary;
    public final Object payload;
    public final int action;

    /**
     * Parameters come in the order owner, secondary, payload, action, while the fields are
     * assigned action first; the order has no effect.
     */
    public ActionClickListener(Object owner, Object secondary, Object payload, int action) {
        this.action = action;
        this.owner = owner;
        this.secondary = secondary;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object secondary = this.secondary;
        Object owner = this.owner;
        // Codes 0 to 10 each have a case; any other value, including a negative one, falls to
        // default, which expects a StoreMapFilterFragment and two maps.
        switch (action) {
            case 0: {
                StoreViewHolder holder = (StoreViewHolder) owner;
                StoreListCallbacks callbacks = (StoreListCallbacks) secondary;
                StoreDirectory directory = (StoreDirectory) payload;
                holder.getPosition();
                // A ToggleButton flips its checked state before its click listener runs, so this
                // already holds the new favourite state the user just chose.
                boolean isFavorite = holder.favoriteToggle.isChecked();
                // The callbacks object must actually be a StoreDetailFragment2, because its child
                // fragments are reached directly below.
                StoreDetailFragment2 detailFragment = (StoreDetailFragment2) callbacks;
                StoreData storeData = directory.getStoreData();
                // Both child lists are updated right after the request is queued, without waiting
                // for its result, which goes to a TaggedCallback with tag 3.
                ApiClient.getService().setFavoriteStore(storeData.getId(), isFavorite)
                        .enqueue(new TaggedCallback(3, detailFragment));
                detailFragment.favoritesFragment.updateFavorite(directory, isFavorite);
                detailFragment.nearbyFragment.updateFavorite(directory, isFavorite);
                return;
            }
            case 1: {
                ReceiptListAdapter adapter = (ReceiptListAdapter) owner;
                ListItemBinding2 b = (ListItemBinding2) secondary;
                ReceiptData.Item itemData = (ReceiptData.Item) payload;
                View rootView = b.rootView;
                // The bound receipt item is passed unchanged to the adapter's listener.
                adapter.listener.onItemClicked(itemData);
                return;
            }
            case 2: {
                ButtonVariant screenType = (ButtonVariant) owner;
                RTToolbarNew toolbar = (RTToolbarNew) secondary;
                HeaderData data = (HeaderData) payload;
                // The SECONDARY variant acts as cancel; any other variant reports the header's
                // left value, or null when there is no header data. A null toolbar listener means
                // the click does nothing.
                if (screenType == ButtonVariant.SECONDARY) {
                    LeftRightListener listener = toolbar.listener;
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    LeftRightListener listener = toolbar.listener;
                    if (listener != null) {
                        listener.onLeftRightChanged(data != null ? data.getLeft() : null);
                    }
                }
                return;
            }
            case 3: {
                final ButtonData buttonData = (ButtonData) owner;
                final ButtonItemViewHolder holder = (ButtonItemViewHolder) secondary;
                final DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) payload;
                // Facebook buttons re-fire the click on the holder's own action button. Other
                // types navigate with the feed item's buttonData field, not with the ButtonData
                // held in owner.
                if ("facebook".equals(buttonData.getType())) {
                    View actionButton = holder.actionButton;
                    if (actionButton != null) {
                        actionButton.callOnClick();
                    }
                } else {
                    ActionHandler callbacks = holder.callbacks;
                    if (callbacks != null) {
                        callbacks.navigate(item.buttonData);
                    }
                }
                return;
            }
            case 4: {
                final Field field = (Field) owner;
                final DiscountElementViewHolder holder = (DiscountElementViewHolder) secondary;
                final ModalItemBinding b = (ModalItemBinding) payload;
                // Stores the radio button's state as the string "true" or "false" under the
                // field's name; fields without a name are ignored.
                if (field.getName() != null) {
                    holder.getDataToSend().put(field.getName(), String.valueOf(((RadioButton) b.subjectView).isChecked()));
                }
                return;
            }
            case 5: {
                final Field field = (Field) owner;
                final DiscountElementViewHolder holder = (DiscountElementViewHolder) secondary;
                final ModalInputItemBinding b = (ModalInputItemBinding) payload;
                Content content = field.getContent();
                TextView switchView = b.toggleButton;
                // State is saved only when saveState is exactly Boolean.TRUE, so a null flag
                // counts as false. The same switch value is then recorded for sending.
                if (content != null && Boolean.TRUE.equals(content.getSaveState())) {
                    holder.saveState(field.getContent(), String.valueOf(((SwitchCompat) switchView).isChecked()));
                }
                if (field.getName() != null) {
                    holder.getDataToSend().put(field.getName(), String.valueOf(((SwitchCompat) switchView).isChecked()));
                }
                return;
            }
            case 6: {
                final ModalFragment fragment = (ModalFragment) owner;
                final List itemList = (List) secondary;
                final ListItemBinding itemModalMapListBinding = (ListItemBinding) payload;
                // getCheckedRadioButtonId returns -1 when nothing is checked, so no item matches
                // unless one has id -1, and no alert is shown.
                int checkedRadioButtonId = ((RadioGroup) itemModalMapListBinding.sideView).getCheckedRadioButtonId();
                ListItem checkedItem = null;
                for (ListItem listItem : (List<ListItem>) itemList) {
                    if (listItem.getId() == checkedRadioButtonId) {
                        checkedItem = listItem;
                        break;
                    }
                }
                if (checkedItem != null) {
                    // Latitude and longitude are strings parsed here, so a non-numeric value
                    // throws NumberFormatException and a null one throws NullPointerException.
                    AppDialogs.showStoreAlert(Double.parseDouble(checkedItem.getLatitude()), Double.parseDouble(checkedItem.getLongitude()), fragment.getActivity());
                }
                return;
            }
            case 7: {
                final DiscountItem2 discountItem = (DiscountItem2) owner;
                final Dialog dialog = (Dialog) secondary;
                final DiscountsFeedResponse.FeedItem feedData = (DiscountsFeedResponse.FeedItem) payload;
                // The dialog is closed before the redeem flow opens, and the redeem is labelled
                // with the source "swipe_redeem".
                dialog.dismiss();
                discountItem.statsHelper.openRedeem(feedData, "swipe_redeem");
                return;
            }
            case 8: {
                final LoginFragment fragment = (LoginFragment) owner;
                final AppVersion appVersion = (AppVersion) secondary;
                final LoyaltyConfig loyaltyConfig = (LoyaltyConfig) payload;
                ScreenBinding b = fragment.b;
                // 6 is IME_ACTION_DONE
                ((TextInputEditText) b.input).onEditorAction(6);
                // After the done action has been sent to the input, LoginAction runs as a
                // coroutine in a scope taken from the fragment's view lifecycle owner.
                CoroutineBuilders.launch(SurveyUtils.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null,
                        new LoginAction(fragment, appVersion, loyaltyConfig, null), 3);
                return;
            }
            case 9: {
                final RecoveryEmailFragment fragment = (RecoveryEmailFragment) owner;
                final List itemList = (List) secondary;
                final ListItemBinding itemModalMapListBinding = (ListItemBinding) payload;
                // Same lookup as case 6, but the owner is a RecoveryEmailFragment, whose activity
                // hosts the alert.
                int checkedRadioButtonId = ((RadioGroup) itemModalMapListBinding.sideView).getCheckedRadioButtonId();
                ListItem checkedItem = null;
                for (ListItem listItem : (List<ListItem>) itemList) {
                    if (listItem.getId() == checkedRadioButtonId) {
                        checkedItem = listItem;
                        break;
                    }
                }
                if (checkedItem != null) {
                    AppDialogs.showStoreAlert(Double.parseDouble(checkedItem.getLatitude()), Double.parseDouble(checkedItem.getLongitude()), fragment.getActivity());
                }
                return;
            }
            case 10: {
                final Place place = (Place) owner;
                final StoreMapFragment fragment = (StoreMapFragment) secondary;
                final Marker markerIconClick = (Marker) payload;
                // The flag is flipped only while the clicked marker is drawn, then flipped back,
                // so the icon shows the new state while the stored flag stays unchanged. Example:
                // a flag of false draws the marker as default and is then reset to false.
                place.getStore().setDefault_store(!place.getStore().getDefault_store());
                fragment.bindPlaceMarker(place, markerIconClick, false);
                place.getStore().setDefault_store(!place.getStore().getDefault_store());
                // the place that currently holds the default store, if any
                Place previousMarker = null;
                // Because the clicked place's flag has been restored, this search can find the
                // clicked place itself, and the equality check further down skips that case.
                Iterator placeIterator = fragment.cachedMarkers.iterator();
                while (placeIterator.hasNext()) {
                    Place candidate = (Place) placeIterator.next();
                    if (candidate.getStore().getDefault_store()) {
                        previousMarker = candidate;
                        break;
                    }
                }
                // the marker placed at that store's position
                Marker markerIconCallback = null;
                Iterator markerIterator = fragment.getMarkers().iterator();
                while (markerIterator.hasNext()) {
                    Marker candidate = (Marker) markerIterator.next();
                    double latitude = candidate.getPosition().latitude;
                    Double storeLatitude;
                    Store store;
                    // With no default place, or a default place without a store, storeLatitude
                    // stays null and no marker can match.
                    if (previousMarker != null && (store = previousMarker.getStore()) != null) {
                        storeLatitude = store.getLatitude();
                    } else {
                        storeLatitude = null;
                    }
                    // The marker is matched by exact double equality of both coordinates with the
                    // default store's position.
                    if (storeLatitude != null && latitude == storeLatitude.doubleValue()
                            && candidate.getPosition().longitude == previousMarker.getStore().getLongitude()) {
                        markerIconCallback = candidate;
                        break;
                    }
                }
                // The previous default is cleared and redrawn only when it is a different place
                // and its marker was found.
                if (previousMarker != null && markerIconCallback != null && !place.equals(previousMarker)) {
                    previousMarker.getStore().setDefault_store(false);
                    fragment.bindPlaceMarker(previousMarker, markerIconCallback, false);
                }
                // The negated flag is the state the clicked place is being switched to.
                fragment.updateGoToStoreButton(!place.getStore().getDefault_store());
                final StoreDataViewModel storeViewModel = fragment.getStoreViewModel();
                // The change to the stored default is left to DefaultStoreToggler, launched in the
                // scope taken from the store view model.
                CoroutineBuilders.launch(SdkUtils.getViewModelScope(storeViewModel), null, null,
                        new DefaultStoreToggler(storeViewModel, place, null), 3);
                return;
            }
            default: {
                final StoreMapFilterFragment fragment = (StoreMapFilterFragment) owner;
                final Map milesList = (Map) secondary;
                final Map filterIdMap = (Map) payload;
                StoreDataViewModel storeDataViewModel = fragment.getStoreViewModel();
                // Miles are looked up by the dropdown's displayed text. If that text is not a key,
                // get returns null and String.valueOf yields the string "null".
                String miles = String.valueOf(milesList.get(((MaterialAutoCompleteTextView) fragment.binding.animError).getText().toString()));
                String zipCode = ((EditText) fragment.binding.animBanner).getText().toString();
                String storeNumber = ((EditText) fragment.binding.animFooter).getText().toString();
                LocationTracker locationTracker = (LocationTracker) storeDataViewModel.locationManager;
                double latitude = locationTracker.getLatitude();
                double longitude = locationTracker.getLongitude();
                Location location = new Location(zipCode, miles, storeNumber);
                // The initial capacity is derived from the number of filter groups by
                // LocationUtils.growCapacity.
                Map selectedFilters = new LinkedHashMap<>(LocationUtils.growCapacity(filterIdMap.size()));
                // Each group keeps only the keys whose value is true, joined by commas in
                // insertion order. For example, {a=true, b=false, c=true} gives "a,c", and a group
                // with nothing checked gives "". Every value must be a non-null Boolean, or
                // unboxing throws.
                for (Map.Entry entry : (Set<Map.Entry>) filterIdMap.entrySet()) {
                    Object key = entry.getKey();
                    Map value = (Map) entry.getValue();
                    LinkedHashMap checkedFilters = new LinkedHashMap<>();
                    for (Map.Entry filterEntry : (Set<Map.Entry>) value.entrySet()) {
                        if ((Boolean) filterEntry.getValue()) {
                            checkedFilters.put(filterEntry.getKey(), filterEntry.getValue());
                        }
                    }
                    selectedFilters.put(key, String.join(",", (Iterable) checkedFilters.keySet()));
                }
                AllFilters filters = new AllFilters(location, selectedFilters);
                AppliedFiltersData appliedFiltersData = new AppliedFiltersData(latitude, longitude, filters, null);
                // The raw checked-state map is published as the selected value, then the first
                // filter snapshot is published.
                storeDataViewModel._selectedStore.setValue(filterIdMap);
                storeDataViewModel._appliedFilters.setValue(appliedFiltersData);
                // The filters are built a second time with the same miles, and the location is
                // read again, so these coordinates can differ from the first read.
                double latitude2 = locationTracker.getLatitude();
                double longitude2 = locationTracker.getLongitude();
                Location location2 = new Location(zipCode, miles, storeNumber);
                Map selectedFilters2 = new LinkedHashMap<>(LocationUtils.growCapacity(filterIdMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) filterIdMap.entrySet()) {
                    Object key = entry.getKey();
                    Map value = (Map) entry.getValue();
                    LinkedHashMap checkedFilters = new LinkedHashMap<>();
                    for (Map.Entry filterEntry : (Set<Map.Entry>) value.entrySet()) {
                        if ((Boolean) filterEntry.getValue()) {
                            checkedFilters.put(filterEntry.getKey(), filterEntry.getValue());
                        }
                    }
                    selectedFilters2.put(key, String.join(",", (Iterable) checkedFilters.keySet()));
                }
                AllFilters filters2 = new AllFilters(location2, selectedFilters2);
                // The second snapshot is applied, then the screen is closed through the activity's
                // back dispatcher.
                storeDataViewModel.applyFilters(new AppliedFiltersData(latitude2, longitude2, filters2, null));
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
