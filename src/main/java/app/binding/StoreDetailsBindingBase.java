package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.feed.model.StoreDetails;

/**
 * Base of the data binding of item_store_detail (a store row of the feed): the views the layout
 * names, in the generated order, and the bound store details.
 */
public abstract class StoreDetailsBindingBase extends ViewDataBinding {
    /** Number of the binding's variable (storeDetails) in the generated BR table. */
    public static final int ID = 1;

    public final TextView businessLocation;
    public final TextView statusLabel;
    public final TextView dist;
    public final TextView dot;
    public final ImageView fabCall;
    public final ShapeableImageView logo;
    public final AppCompatImageView overlayView;
    public final LinearLayout phoneContainer;
    public final TextView phoneText;
    public final LinearLayout storeImageBackground;
    public final AppCompatImageView storeImageView;
    public final TextView storeName;

    /** The store shown by the row; executeBindings reads it. */
    public StoreDetails storeDetails;

    protected StoreDetailsBindingBase(View root, TextView businessLocation, TextView statusLabel,
            TextView dist, TextView dot, ImageView fabCall, ShapeableImageView logo,
            AppCompatImageView overlayView, LinearLayout phoneContainer, TextView phoneText,
            LinearLayout storeImageBackground, AppCompatImageView storeImageView, TextView storeName) {
        super((Object) null, root, 0);
        this.businessLocation = businessLocation;
        this.statusLabel = statusLabel;
        this.dist = dist;
        this.dot = dot;
        this.fabCall = fabCall;
        this.logo = logo;
        this.overlayView = overlayView;
        this.phoneContainer = phoneContainer;
        this.phoneText = phoneText;
        this.storeImageBackground = storeImageBackground;
        this.storeImageView = storeImageView;
        this.storeName = storeName;
    }
}
