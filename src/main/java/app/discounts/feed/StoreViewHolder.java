/*
 * Fills one store card in the discounts feed from a feed item. bind first pushes the store details
 * through data binding, then sets by hand the distance, address line, image height, text colors,
 * separator dot, call button tint and click listeners, and last starts Glide loads for the store
 * image and logo. The distance step must run before the dot step, because the dot's visibility
 * reads the distance text.
 */
package app.discounts.feed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.StoreDetailsBinding;
import app.binding.StoreDetailsBindingBase;
import app.core3.LocationUtils;
import app.actions.ActionHandler;
import app.feed.ui.BaseFeedViewHolder2;
import app.location.LocationTracker;
import app.ui.AppGlobals;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StoreData;

import java.util.Arrays;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

public final class StoreViewHolder extends BaseFeedViewHolder2 {

    public final ActionHandler callback;
    public final StoreDetailsBindingBase binding;
    /**
     * Supplies the user's latitude and longitude; read only when fine location permission is
     * granted.
     */
    public final LocationTracker locationProvider;

    public StoreViewHolder(StoreDetailsBindingBase binding, ActionHandler callback, LocationTracker locationProvider) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
        this.locationProvider = locationProvider;
    }

    @Override
    public void bind(Object obj) {

        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) obj;

        // The concrete binding class is needed to assign storeDetails and mark it dirty.
        StoreDetailsBinding bindingImpl = (StoreDetailsBinding) this.binding;
        bindingImpl.storeDetails = item.storeDetails;

        // Setting bit 1 of pendingFlags under the binding's lock marks the store details as
        // changed; executePendingBindings then applies the layout's expressions now, before the
        // manual view changes below.
        synchronized (bindingImpl) {
            bindingImpl.pendingFlags |= 1;
        }

        bindingImpl.notifyChange();
        bindingImpl.executePendingBindings();

        StoreDetails store = item.storeDetails;

        boolean hasLocationPermission = ContextCompat.checkSelfPermission(itemView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (hasLocationPermission) {
            // These Location objects serve only as coordinate holders; the provider names are
            // labels.
            final Location currentLocation = new Location("src_loc");
            currentLocation.setLongitude(locationProvider.getLongitude());
            currentLocation.setLatitude(locationProvider.getLatitude());

            final Location storeLocation = new Location("dst_loc");
            try {
                String string = item.storeDetails.getStore().getLongitude();
                // Store coordinates arrive as strings and are parsed as float, so they carry only
                // float precision.
                storeLocation.setLongitude(Float.parseFloat(string));
                String string2 = item.storeDetails.getStore().getLatitude();
                storeLocation.setLatitude(Float.parseFloat(string2));
            } catch (Exception ignore) {
                // Missing or invalid store coordinates fall back to the current location
                storeLocation.setLongitude(currentLocation.getLongitude());
                storeLocation.setLatitude(currentLocation.getLatitude());
            }
            // After the fallback above both points are equal, so a store without valid coordinates
            // gets the distance between two identical points.
            String sub = LocationUtils.formatDistanceMiles(currentLocation, storeLocation);

            binding.dist.setText(sub);
        }

        TextView textView = binding.businessLocation;
        String address = item.storeDetails.getStore().getLocationData().getAddress();
        String city = item.storeDetails.getStore().getLocationData().getCity();
        String state = item.storeDetails.getStore().getLocationData().getState();
        String zip = item.storeDetails.getStore().getLocationData().getZip();
        // For example "1 Elm St", "Springfield", "IL", "62701" gives "1 Elm St Springfield, IL
        // 62701"; a null part prints as "null".
        String sub2 = String.format("%s %s, %s %s", Arrays.copyOf(new Object[]{address, city, state, zip}, 4));
        textView.setText(sub2);

        if (item.storeDetails.getStore().storeImageRatio != null) {

            Float ratio = null;

            String ratioStr = item.storeDetails.getStore().storeImageRatio;
            // Both branches give the same value: text parsing to 0 keeps a height of 0, and text
            // that does not parse gives null, which falls back to 0.9 below.
            if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.toFloatOrNull(ratioStr), 0.0f)) {
                ratio = 0.0f;
            } else {
                String ratioStr2 = item.storeDetails.getStore().storeImageRatio;
                ratio = kotlin.text.StringsKt.toFloatOrNull(ratioStr2);
            }
            DisplayMetrics metrics = itemView.getResources().getDisplayMetrics();
            // Height is available width times ratio: with widthPixels 1080 and 84 px of padding,
            // width is 1080 - 84 = 996, so ratio "0.5" gives 498 px and an unparsable ratio gives
            // (int)(996 × 0.9) = 896.
            float width = metrics.widthPixels - itemView.getResources().getDimension(R.dimen.padding_32dp);
            // The new LayoutParams replaces the view's existing one and carries only width and
            // height.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) (width * (ratio != null ? ratio.floatValue() : 0.9f)));
            binding.storeImageView.setLayoutParams(params);
        }

        ImageView imageView = binding.storeImageView;

        String url = store.getStore().storeImage;

        // The image view is hidden when the store has no image URL.
        imageView.setVisibility(!(url != null && !url.isEmpty()) ? View.GONE : View.VISIBLE);

        if (!(store.getStore() == null || store.getStore().status == null || store.getStore().status.getColor() == null || store.getStore().status.getColor().isEmpty())) {
            // Color.parseColor throws IllegalArgumentException on text it cannot read as a color.
            binding.statusLabel.setTextColor(Color.parseColor(store.getStore().status.getColor()));
        }

        // One text color string is applied to the address, name and distance views.
        if (!(store.getText_color() == null || store.getText_color().isEmpty())) {

            binding.businessLocation.setTextColor(Color.parseColor(store.getText_color()));
            binding.storeName.setTextColor(Color.parseColor(store.getText_color()));
            binding.dist.setTextColor(Color.parseColor(store.getText_color()));
        }

        View view = binding.dot;

        // The separator dot is shown only when both a status text and a distance are present
        String status = null;
        StoreData storeData = store.getStore();
        if (storeData != null && storeData.status != null) {
            status = storeData.status.getText();
        }
        view.setVisibility(!(status == null || status.isEmpty() || binding.dist.getText() == null || binding.dist.getText().length() == 0) ? View.VISIBLE : View.GONE);

        binding.fabCall.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        // Store-first constructor: the call button opens the dialer.
        binding.fabCall.setOnClickListener(new StoreClickListener(store, this));

        // Glide.with(itemView) ties the load to the view's lifecycle, and into() replaces any
        // earlier request on the same ImageView, which matters when the holder is reused.
        Glide.with(itemView)
                .load(item.storeDetails.getStore().storeImage)
                .into(binding.storeImageView);

        Glide.with(itemView)
                .load(item.storeDetails.getStore().getLogo())
                .into(binding.logo);

        // Holder-first constructor: tapping the card opens the store details through the callback.
        binding.getRoot().setOnClickListener(new StoreClickListener(this, store));
    }

}
