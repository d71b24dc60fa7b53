/*
 * Binds a list of store directory entries to a RecyclerView: each non-null entry becomes a store
 * card and each null entry becomes an indeterminate progress row. getItemViewType reports 1 or 0
 * for these two cases, and onCreateViewHolder picks the layout from that number, so the two
 * methods must agree on it. For a store row, onBindViewHolder fills a nested gas price list, the
 * logo, the selection outline, the like toggle, the address line, an optional distance from the
 * tracker's position, and two click handlers. Display switches are fixed by the constructor;
 * storeNavigator is the exception and is read again on every bind.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import android.view.LayoutInflater;
import com.torlarel.app.model.StoreDirectory;

import app.core3.LocationUtils;
import app.location.LocationTracker;
import app.receipts.ReceiptActionListener;
import com.torlarel.app.fragment.StoreListCallbacks;
import app.storemap.GasPriceAdapter;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.clicks.ClickDispatcher;
import scroll.GasListListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class StoreDirectoryAdapter extends RecyclerView.Adapter {

    /**
     * When true, each bind computes a distance from currentLocation to the store and shows it;
     * when false, the distance view is hidden.
     */
    public final boolean showDistance;

    /**
     * Holds StoreDirectory items or null placeholders and is kept by reference, so the caller's
     * later changes reach the adapter once it is notified.
     */
    public final List directories;

    /**
     * Passed to each like toggle's ActionClickListener together with the row's holder and entry.
     */
    public final StoreListCallbacks listener;

    public final LocationTracker currentLocation;

    /**
     * Unboxed on every bind, so it must not be null; false hides the like toggle.
     */
    public final Boolean showLikeButton;

    /**
     * Read from AppPreferences once in the constructor, so a later config change only reaches
     * adapters created after it.
     */
    public final Boolean showBusinessLogo;

    /**
     * The constructor does not set this; each bind copies its current value into the row's
     * ClickDispatcher, so rows bound before it is assigned carry null until they are bound again.
     */
    public ReceiptActionListener storeNavigator;

    public StoreDirectoryAdapter(boolean showDistance, ArrayList directories, StoreListCallbacks directoryCallbacks, LocationTracker locationTracker, Boolean showLikeButton, android.content.ContextWrapper contextWrapper) {
        this.showDistance = showDistance;
        this.directories = directories;
        this.listener = directoryCallbacks;
        this.currentLocation = locationTracker;
        this.showLikeButton = showLikeButton;
        this.showBusinessLogo = AppPreferences.getAppConfig().getShowBusinessLogo();
    }

    @Override
    public final int getItemCount() {
        // Includes progress placeholders, because they are null entries in the same list.
        return directories.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: the list [storeA, storeB, null] gives types 1, 1, 0, so the last row shows the
        // loading spinner.
        return directories.get(position) != null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 always produces a ProgressViewHolder, so the else branch casts without checking.
        if (holder instanceof StoreViewHolder) {
            // The cast assumes that every non-null entry is a StoreDirectory.
            StoreDirectory directory = (StoreDirectory) this.directories.get(position);
            StoreViewHolder viewHolder = (StoreViewHolder) holder;
            ReceiptActionListener receipeActionListener = storeNavigator;
            // A null or empty gas list hides the price strip; the underline becomes INVISIBLE
            // rather than GONE, so it still takes up its space.
            if (directory.getStoreData().getGasDataList() == null || directory.getStoreData().getGasDataList().size() == 0) {
                viewHolder.gasContainer.setVisibility(View.GONE);
                viewHolder.underlineView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.gasContainer.setVisibility(View.VISIBLE);
                viewHolder.underlineView.setVisibility(View.VISIBLE);
                // A new GasPriceAdapter is built on every bind because a recycled holder may still
                // show another store's prices.
                GasPriceAdapter gasPriceAdapter = new GasPriceAdapter(directory.getStoreData().getGasDataList());
                viewHolder.gasRecycler.setAdapter(gasPriceAdapter);
                // A recycled holder still carries the listener from its previous bind, so clearing
                // first keeps listeners from piling up across binds.
                viewHolder.gasRecycler.clearOnScrollListeners();
                viewHolder.gasRecycler.addOnScrollListener(new GasListListener(1, viewHolder));
            }
            if (showBusinessLogo) {
                viewHolder.logoView.setClipToOutline(true);
                // With logos enabled but a null or empty logo URL, any earlier image is cleared and
                // the view stays visible.
                if (directory.getStoreData().getLogo() != null && !directory.getStoreData().getLogo().isEmpty()) {
                    com.bumptech.glide.Glide.with(viewHolder.itemView).load(directory.getStoreData().getLogo()).into(viewHolder.logoView);
                } else {
                    com.bumptech.glide.Glide.with(viewHolder.itemView).clear(viewHolder.logoView);
                    viewHolder.logoView.setImageDrawable(null);
                }
            } else {
                viewHolder.logoView.setVisibility(View.GONE);
            }
            // A selected row gets a 2-pixel outline in the primary color and an unselected row a
            // white one of the same width; Color.parseColor throws IllegalArgumentException if
            // primaryColor is not a parseable color string.
            boolean selected = directory.getStoreData().isSelected();
            GradientDrawable shape = viewHolder.itemBackground;
            if (selected) {
                shape.setStroke(2, Color.parseColor(AppGlobals.primaryColor));
            } else {
                shape.setStroke(2, Color.WHITE);
            }
            boolean liked = directory.getStoreData().isLiked();
            viewHolder.favoriteToggle.setChecked(liked);
            if (showDistance) { //If show distance is enabled then show distance
                // The tracker's current coordinates are the start point; the provider strings only
                // label the two Location objects.
                Location location1 = new Location("src_loc");
                LocationTracker currentLocation = this.currentLocation;
                location1.setLongitude(currentLocation.getLongitude());
                location1.setLatitude(currentLocation.getLatitude());

                Location destinationLocation = new Location("dst_loc");
                // Store coordinates are strings parsed as floats. If either parse fails, including
                // on null, both end coordinates fall back to the current position, so the two
                // points passed to formatDistanceMiles coincide.
                try {
                    destinationLocation.setLongitude(Float.parseFloat(directory.getStoreData().getLongitude()));
                    destinationLocation.setLatitude(Float.parseFloat(directory.getStoreData().getLatitude()));
                } catch (Exception e) {
                    destinationLocation.setLongitude(location1.getLongitude());
                    destinationLocation.setLatitude(location1.getLatitude());
                }
                String distance = LocationUtils.formatDistanceMiles(location1, destinationLocation);
                // The address line takes the form "address, city, state zip": the parts A, B, C
                // and 12345 give "A, B, C 12345", and a null part prints as the word null.
                viewHolder.addressView.setText(String.format("%s, %s, %s %s",
                        directory.getStoreData().getLocationData().getAddress(),
                        directory.getStoreData().getLocationData().getCity(),
                        directory.getStoreData().getLocationData().getState(),
                        directory.getStoreData().getLocationData().getZip()));
                viewHolder.distanceView.setVisibility(View.VISIBLE);
                viewHolder.distanceView.setText(distance);
            } else {
                viewHolder.addressView.setText(String.format("%s, %s, %s %s",
                        directory.getStoreData().getLocationData().getAddress(),
                        directory.getStoreData().getLocationData().getCity(),
                        directory.getStoreData().getLocationData().getState(),
                        directory.getStoreData().getLocationData().getZip()));
                viewHolder.distanceView.setVisibility(View.GONE);
            }
            String name = directory.getStoreData().getName();
            viewHolder.nameView.setText(name);
            // A new listener on every bind captures this row's holder and entry and replaces any
            // listener left from the holder's earlier use.
            viewHolder.favoriteToggle.setOnClickListener(new ActionClickListener(viewHolder, listener, directory, 0));
            if (!showLikeButton) {
                viewHolder.favoriteToggle.setVisibility(View.GONE);
            }
            View view = viewHolder.itemView;
            // Taps on the whole card go through a ClickDispatcher built from the navigator read at
            // the top of this method and from this entry.
            view.setOnClickListener(new ClickDispatcher(receipeActionListener, 5, directory));
            // The pump icon URL is read from the global app config on every bind, not from the
            // store entry.
            com.bumptech.glide.Glide.with(view).load(AppPreferences.getAppConfig().directoryGasIcon).into(viewHolder.pumpIcon);
        } else {
            ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
            // The spinner is tinted with the primary color and set to indeterminate, since a
            // placeholder row has no progress value.
            progressHolder.progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
            progressHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Any type other than 1 gets the progress layout, which matches the 0 that getItemViewType
        // returns for null entries.
        if (viewType == 1) {
            return new StoreViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_store_directory, recyclerView, false));
        } else {
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.progressbar, recyclerView, false);
            ProgressViewHolder progressHolder = new ProgressViewHolder(view);
            // The progress bar is looked up once here, and every later bind of this holder reuses
            // that reference.
            progressHolder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            return progressHolder;
        }
    }
}
