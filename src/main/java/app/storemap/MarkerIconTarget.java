/*
 * Takes a store image loaded by Glide and builds two marker bitmaps from it. The image goes into
 * the normal marker layout and into the selected marker layout, each layout is rendered to a
 * bitmap, and both bitmaps are stored on the Place. If a marker was given, it gets the selected or
 * the default icon, depending on whether it equals the fragment's selectedIcon. The store detail
 * then opens when forced, or when nothing is selected and this is the default store.
 */
package app.storemap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.store.models.Place;

import java.util.Objects;

import app.binding.ItemBinding;
import app.binding.MultiLayoutBinding;
import app.core3.CoroutineBuilders;
import compat.CompatHelpers;

public final class MarkerIconTarget extends CustomTarget<Bitmap> {
    public final MultiLayoutBinding markerBinding;
    public final StoreMapFragment fragment;
    public final int iconSize;
    public final Place place;
    public final ItemBinding selectedMarkerBinding;
    public final int selectedIconSize;
    public final Marker callback;
    public final boolean forceSelect;

    public MarkerIconTarget(MultiLayoutBinding multiLayoutBinding, StoreMapFragment storeMapFragment, int iconSize, Place place, ItemBinding itemBinding, int selectedIconSize, Marker marker, boolean forceSelect) {
        this.markerBinding = multiLayoutBinding;
        this.fragment = storeMapFragment;
        this.iconSize = iconSize;
        this.place = place;
        this.selectedMarkerBinding = itemBinding;
        this.selectedIconSize = selectedIconSize;
        this.callback = marker;
        this.forceSelect = forceSelect;
    }

    @Override // s7.c_2
    public void onResourceReady(Bitmap obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        ((ShapeableImageView) this.markerBinding.headerView).setImageBitmap(bitmap);
        MultiLayoutBinding multiLayoutBinding = this.markerBinding;
        StoreMapFragment storeMapFragment = this.fragment;
        int size = this.iconSize;
        // The default marker is rendered from its layout using 42 dp, converted to pixels for this
        // screen, and iconSize.
        Bitmap defaultBitmap = CoroutineBuilders.createBitmapFromView(multiLayoutBinding.getRootConstraintLayout(), (int) CompatHelpers.dpToPx(42, storeMapFragment.requireContext()), size);
        Place place = this.place;
        StoreMapFragment storeMapFragment2 = this.fragment;
        place.setDefaultIcon(defaultBitmap);
        ((ShapeableImageView) this.selectedMarkerBinding.contentView).setImageBitmap(bitmap);
        // The selected variant uses 58 dp and selectedIconSize, against 42 dp for the default one.
        Bitmap selectedBitmap = CoroutineBuilders.createBitmapFromView((LinearLayout) this.selectedMarkerBinding.waitState, (int) CompatHelpers.dpToPx(58, storeMapFragment2.requireContext()), this.selectedIconSize);
        Place place2 = this.place;
        place2.setSelectedIcon(selectedBitmap);
        Marker marker = this.callback;
        if (marker != null) {
            // If no marker was given, the icons are only stored on the Place and nothing on the
            // map changes here.
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(Objects.equals(marker, this.fragment.selectedIcon) ? selectedBitmap : defaultBitmap));
        }
        // Without forceSelect, the detail opens only for the default store, and only while the
        // fragment has no selectedPlace.
        if (this.forceSelect || (this.fragment.selectedPlace == null && place2.getStore().getDefault_store())) {
            this.fragment.showStoreDetail(place2, this.callback);
        }
    }

    @Override // s7.c_2
    public void onLoadCleared(Drawable drawable) {
    }
}
