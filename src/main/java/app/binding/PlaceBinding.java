/*
 * Abstract data-binding holder for a place row. It keeps final references to the row's text,
 * image, toggle, divider and list widgets, plus a mutable place variable. A concrete subclass must
 * implement ViewDataBinding's abstract binding methods; this constructor only stores the views it
 * receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.store.models.Place;

public abstract class PlaceBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    /**
     * The bound Place. The constructor does not set it, so it stays null until something assigns
     * it.
     */
    public Place place;
    public final LinearLayout detailsContainer;
    public final TextView addressText;
    public final TextView cityText;
    public final TextView distanceText;
    public final View divider;
    public final ToggleButton favoriteToggle;
    public final TextView hoursText;
    public final ImageView arrowImage;
    public final TextView spacer;
    public final ShapeableImageView logoImage;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView phoneText;
    /**
     * No adapter is set on this RecyclerView here, so its rows depend on whatever adapter a caller
     * attaches.
     */
    public final RecyclerView itemList;
    public final TextView nameText;
    public final View separator;

    public PlaceBinding(View view, TextView phoneText, TextView cityText, TextView addressText, TextView hoursText, TextView distanceText, ToggleButton favoriteToggle,
                        LinearLayout detailsContainer, RecyclerView itemList, TextView spacer, ShapeableImageView logoImage, ImageView arrowImage, TextView nameText,
                        TextView titleText, View separator, View divider, TextView statusText) {
        // No binding component is passed and the local field count is 0, so this binding registers
        // no observable fields of its own.
        super((Object) null, view, 0);
        this.phoneText = phoneText;
        this.cityText = cityText;
        this.addressText = addressText;
        this.hoursText = hoursText;
        this.distanceText = distanceText;
        this.favoriteToggle = favoriteToggle;
        this.detailsContainer = detailsContainer;
        this.itemList = itemList;
        this.spacer = spacer;
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.titleText = titleText;
        this.separator = separator;
        this.divider = divider;
        this.statusText = statusText;
    }
}
