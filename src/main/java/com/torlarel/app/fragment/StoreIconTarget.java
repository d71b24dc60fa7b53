/*
 * A Glide target that turns a loaded store image into map marker icons. When the bitmap arrives,
 * it goes into the icon layout, which is rendered to a 42dp bitmap with cornerRadius. That bitmap
 * is applied to the marker, if there is one, and saved as the store's default icon. The bitmap is
 * then set on imageView, and the selected layout is rendered at 58dp with selectedCornerRadius and
 * saved as the selected icon. Clearing the load does nothing.
 */
package com.torlarel.app.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemBinding;
import app.binding.MultiLayoutBinding;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.model.StoreDirectory;
import compat.CompatHelpers;
import app.core3.CoroutineBuilders;

public final class StoreIconTarget extends CustomTarget {
    public final StoreDetailFragment2 fragment;
    public final MultiLayoutBinding iconBinding;
    public final int cornerRadius;
    /**
     * May be null; the icons are still saved on the store data when it is.
     */
    public final Marker marker;
    public final StoreDirectory directory;
    public final ShapeableImageView imageView;
    public final ItemBinding selectedBinding;
    public final int selectedCornerRadius;

    public StoreIconTarget(StoreDetailFragment2 storeDetailFragment2, MultiLayoutBinding multiLayoutBinding, int i, Marker marker,
            StoreDirectory storeDirectory, ShapeableImageView shapeableImageView, ItemBinding itemBinding, int i2) {
        super();
        this.fragment = storeDetailFragment2;
        this.iconBinding = multiLayoutBinding;
        this.cornerRadius = i;
        this.marker = marker;
        this.directory = storeDirectory;
        this.imageView = shapeableImageView;
        this.selectedBinding = itemBinding;
        this.selectedCornerRadius = i2;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {}

    // Renders the default and selected marker icons from the loaded store image.
    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The load must deliver a Bitmap, since the resource is cast without a check.
        Bitmap bitmap = (Bitmap) obj;
        ((ShapeableImageView) this.iconBinding.headerView).setImageBitmap(bitmap);
        ConstraintLayout layout = this.iconBinding.getRootConstraintLayout();
        // The size is given in pixels, such as 42dp times a density of 3 = 126px.
        Bitmap defaultIcon = CoroutineBuilders.renderToBitmap(layout, (int) CompatHelpers.dpToPx(42, this.fragment.requireContext()), this.cornerRadius);
        if (this.marker != null) {
            this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(defaultIcon));
        }
        // Kept on the store data so the icon can be reused without rendering the layout again.
        this.directory.getStoreData().setDefaultIcon(defaultIcon);
        this.imageView.setImageBitmap(bitmap);
        // Rendered after imageView receives the bitmap, and requireContext() throws if the
        // fragment is no longer attached.
        this.directory.getStoreData().setSelectedIcon(CoroutineBuilders.renderToBitmap((LinearLayout) this.selectedBinding.waitState, (int) CompatHelpers.dpToPx(58, this.fragment.requireContext()), this.selectedCornerRadius));
    }
}
