/*
 * Handles store list replies for a StoreListFragment, and requestType picks the handling. Type 0
 * marks followed stores as liked, appends them to the fragment's list, and reports the whole list
 * to the host as nearby stores. Any other type marks every store liked, records whether favorites
 * are empty, and reports the list as favorites. For that type, status 410 or 411 clears the list
 * and shows an empty-favorites message. New rows are announced to the adapter as an inserted range
 * after the old end. The host must be a StoreDetailFragment2, or the cast throws
 * ClassCastException.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.model.StoreDirectories;
import com.torlarel.app.model.StoreDirectory;

import app.ui.AppDialogs;
import app.ui.AppPreferences;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public final class StoreDirectoriesCallback implements Callback {
    public final StoreListFragment fragment;
    /**
     * 0 selects the first branch, and 1 or any other value selects the second.
     */
    public final int requestType;

    public StoreDirectoriesCallback(StoreListFragment fragment, int i) {
        this.requestType = i;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch(this.requestType) {
            case 0:
                if (response.raw().isSuccessful()) {
                    StoreDirectories storeDirectories = (StoreDirectories) response.body();
                    if (storeDirectories != null && storeDirectories.getStoreDirectories() != null) {
                        for (StoreDirectory storeDirectory : storeDirectories.getStoreDirectories()) {
                            // Only stores the user follows are marked liked here; the others keep
                            // whatever flag they arrived with.
                            if (storeDirectory.getStoreData().getUserData().getFollowing()) {
                                storeDirectory.getStoreData().setLiked(true);
                            }
                        }
                        // The old size becomes the insert position. For example, 10 stores already
                        // shown plus 5 new ones gives notifyItemRangeInserted(10, 5).
                        int start = fragment.stores.size();
                        fragment.stores.addAll(storeDirectories.getStoreDirectories());
                        ((StoreDetailFragment2) fragment.host).onNearbyLoaded(fragment.stores);
                        fragment.storeAdapter.notifyItemRangeInserted(start, storeDirectories.getStoreDirectories().size());
                        // For type 0, firstLoad is cleared only here and in onFailure. A non-2xx
                        // status or a missing list leaves it set.
                        fragment.firstLoad = false;
                    } else {
                        AppDialogs.showErrorAlert(fragment.getActivity(), "Failed to load store directories, please try again later");
                    }
                }
                break;
            case 1:
            default:
                if (response.raw().isSuccessful()) {
                    StoreDirectories storeDirectories2 = (StoreDirectories) response.body();
                    if (storeDirectories2 != null && storeDirectories2.getStoreDirectories() != null) {
                        for (StoreDirectory storeDirectory2 : storeDirectories2.getStoreDirectories()) {
                            // Every store in the favorites reply is marked liked, whatever its
                            // user data says.
                            storeDirectory2.getStoreData().setLiked(true);
                        }
                        // An empty reply records empty favorites, but emptyText is not shown on
                        // this path.
                        AppPreferences.setEmptyFavorites(storeDirectories2.getStoreDirectories().size() == 0);
                        StoreListFragment storeListFragment = fragment;
                        int start2 = storeListFragment.stores.size();
                        storeListFragment.stores.addAll(storeDirectories2.getStoreDirectories());
                        ((StoreDetailFragment2) fragment.host).onFavoritesLoaded(fragment.stores);
                        fragment.storeAdapter.notifyItemRangeInserted(start2, storeDirectories2.getStoreDirectories().size());
                    } else {
                        AppDialogs.showErrorAlert(fragment.getActivity(), "Failed to load store directories, please try again later");
                        // This early return also skips the firstLoad reset below.
                        return;
                    }
                } else {
                    int iCode = response.raw().code();
                    // Status 410 or 411 counts as "no favorites": the list is emptied, the host is
                    // told, and the empty message appears. Any other failing status shows an error
                    // alert instead.
                    if (iCode == 410 || iCode == 411) {
                        fragment.stores.clear();
                        fragment.storeAdapter.notifyDataSetChanged();
                        ((StoreDetailFragment2) fragment.host).onFavoritesLoaded(fragment.stores);
                        AppPreferences.setEmptyFavorites(true);
                        fragment.emptyText.setText("You haven't favorited any stores yet. Tap the heart icon next to a store to add it to your list!");
                        fragment.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        AppDialogs.showErrorAlert(fragment.getActivity(), "Failed to load store directories, please try again later");
                    }
                }
                fragment.firstLoad = false;
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // A failed type 0 call clears firstLoad, while a failed favorites call changes nothing.
        if (this.requestType == 0) {
            fragment.firstLoad = false;
        }
    }
}
