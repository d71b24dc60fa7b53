/*
 * Holds the views of one store row and styles them once when the row is created. The container's
 * background gets an outline in the app's primary colour. The favourite toggle gets a state
 * drawable that shows a filled icon tinted with that colour when checked and an untinted outline
 * icon when not checked. Click handling such as the favourite request reads favoriteToggle from
 * this holder.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;

import app.core3.CoroutineBuilders;
import app.ui.AppGlobals;
import androidx.recyclerview.widget.RecyclerView;

public final class StoreViewHolder extends RecyclerView.ViewHolder {

    public final ImageView logoView;

    public final TextView addressView;

    public final TextView distanceView;

    public final View underlineView;

    public final View separatorView;

    public final ToggleButton favoriteToggle;

    public final RecyclerView gasRecycler;

    public final TextView nameView;

    public final LinearLayout gasContainer;

    public final GradientDrawable itemBackground;

    public final ImageView pumpIcon;

    public static final int VIEW_TYPE = 0;

    public StoreViewHolder(View view) {
        super(view);
        // All lookups assume the inflated layout contains these ids; a missing id leaves the field
        // null.
        logoView = (ImageView) view.findViewById(R.id.iv_logo);
        addressView = (TextView) view.findViewById(R.id.tv_storeAddress);
        distanceView = (TextView) view.findViewById(R.id.storeDistance);
        nameView = (TextView) view.findViewById(R.id.tv_storeName);
        favoriteToggle = (ToggleButton) view.findViewById(R.id.like_View);
        gasRecycler = (RecyclerView) view.findViewById(R.id.gas_recycler);
        gasContainer = (LinearLayout) view.findViewById(R.id.gasContainer);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.item_container);
        pumpIcon = (ImageView) view.findViewById(R.id.pump_icon);
        // The container's background must be a GradientDrawable, or this cast throws. Its stroke
        // is set to 2 pixels in the primary colour.
        itemBackground = (GradientDrawable) container.getBackground();
        // Color.parseColor throws IllegalArgumentException if the primary colour string cannot be
        // parsed.
        itemBackground.setStroke(2, Color.parseColor(AppGlobals.primaryColor));
        underlineView = view.findViewById(R.id.underline);
        separatorView = view.findViewById(R.id.verticalSeparatorShadow);
        StateListDrawable states = new StateListDrawable();
        BitmapDrawable icon = new BitmapDrawable(view.getContext().getResources(), CoroutineBuilders.getBitmap(view.getContext(), R.drawable.ic_favorite_filled));
        // SRC_IN keeps the icon's shape but replaces its pixels with the primary colour, which
        // tints the filled heart.
        icon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN));
        // The two states are mutually exclusive, so the order in which they are added does not
        // change which drawable is shown.
        states.addState(new int[] {android.R.attr.state_checked}, icon);
        states.addState(new int[] {-android.R.attr.state_checked}, new BitmapDrawable(view.getContext().getResources(), CoroutineBuilders.getBitmap(view.getContext(), R.drawable.ic_favorite_border)));
        favoriteToggle.setBackgroundDrawable(states);
    }
}
