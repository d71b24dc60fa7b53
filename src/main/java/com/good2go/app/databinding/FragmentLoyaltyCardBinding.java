/*
 * Finds the thirteen required views of fragment_loyalty_card by id and keeps them as typed public
 * fields next to the ScrollView root. bind does the lookup and fails on the first missing view.
 * inflate builds the layout and then hands its root to bind.
 */
package com.good2go.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.good2go.app.R;
import com.torlarel.app.listItem.LevelItem;

/**
 * View binding of fragment_loyalty_card, the loyalty card tab: level row, the card with its barcode
 * (or the animated placeholder card), the offers block, the manage and history buttons, and the
 * support and logout texts.
 */
public final class FragmentLoyaltyCardBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Button actionButton;
    public final ImageView badgeImage;
    public final CardView cardView;
    public final TextView emptyText;
    public final TextView footerText;
    public final LevelItemBinding levelItem;
    public final LottieAnimationView mapContainer;
    public final LinearLayout progressBar;
    public final TextView searchField;
    public final TextView searchHint;
    public final CardView secondCardView;
    public final Button tabContainer;
    public final TextView textView10;

    /** The level row; root is the LevelItem view itself. */
    public static final class LevelItemBinding {
        public final LevelItem root;

        LevelItemBinding(LevelItem root) {
            this.root = root;
        }
    }

    /**
     * v must be in the order of the ids array in bind. Each slot is cast to its field's type, so
     * moving an id without moving its cast gives a ClassCastException.
     */
    private FragmentLoyaltyCardBinding(ScrollView rootView, View[] v) {
        this.rootView = rootView;
        this.actionButton = (Button) v[0];
        this.badgeImage = (ImageView) v[1];
        this.cardView = (CardView) v[2];
        this.emptyText = (TextView) v[3];
        this.footerText = (TextView) v[4];
        // The level row is wrapped rather than stored directly, so callers reach the LevelItem as
        // levelItem.root.
        this.levelItem = new LevelItemBinding((LevelItem) v[5]);
        this.mapContainer = (LottieAnimationView) v[6];
        this.progressBar = (LinearLayout) v[7];
        this.searchField = (TextView) v[8];
        this.searchHint = (TextView) v[9];
        this.secondCardView = (CardView) v[10];
        this.tabContainer = (Button) v[11];
        this.textView10 = (TextView) v[12];
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentLoyaltyCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, and
        // bind needs that root. The view is then added by hand. parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoyaltyCardBinding bind(View rootView) {
        // The lookups run in this order, and the first id not found ends bind with a
        // NullPointerException naming that id's resource. The ids after it are not looked up.
        int[] ids = {R.id.actionButton, R.id.badgeImage, R.id.cardView, R.id.emptyText, R.id.footerText, R.id.levelItem,
                R.id.mapContainer, R.id.progressBar, R.id.searchField, R.id.searchHint, R.id.secondCardView,
                R.id.tabContainer, R.id.textView10};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView must be a ScrollView, the layout's root type, or this cast throws.
        return new FragmentLoyaltyCardBinding((ScrollView) rootView, views);
    }
}
