/*
 * Glide target that places a loaded icon either on a menu item or into a state-list background for
 * a radio button label. The menu constructor always uses variant 0. The StateListDrawable
 * constructor passes its own variant, where 1 targets an OptionViewHolder and any other value a
 * ContentViewHolder. onResourceReady hands the drawable to applyStateIcon, which casts container,
 * payload and owner according to the variant.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Menu;
import android.widget.RadioButton;

import com.torlarel.app.model.Feature;

import app.feed.ui.ContentViewHolder;
import app.feed.ui.OptionViewHolder;
import com.bumptech.glide.request.target.CustomTarget;
import androidx.recyclerview.widget.RecyclerView;

public final class FeatureIconTarget extends CustomTarget {
    /**
     * Decides how container, payload and owner are cast; if the variant does not match the objects
     * passed in, applyStateIcon throws ClassCastException.
     */
    public final int variant;
    public final Object container;
    public final Object payload;
    public final Object owner;

    @Override
    public final void onLoadCleared(Drawable drawable) {
        //do nothing
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        switch (variant) {
            case 0:
                applyStateIcon((Drawable) obj);
                return;
            case 1:
                applyStateIcon((Drawable) obj);
                return;
            default:
                applyStateIcon((Drawable) obj);
                return;
        }
    }

    public FeatureIconTarget(NavigationBaseActivity owner, Menu container, Feature payload) {
        variant = 0;
        this.owner = owner;
        this.container = container;
        this.payload = payload;
    }

    public FeatureIconTarget(StateListDrawable container, int[][] payload, RecyclerView.ViewHolder owner, int variant) {
        this.variant = variant;
        this.container = container;
        this.payload = payload;
        this.owner = owner;
    }

    public final void applyStateIcon(Drawable icon) {
        int variant = this.variant;
        Object owner = this.owner;
        Object payload = this.payload;
        Object container = this.container;
        switch (variant) {
            case 0:
                Menu menu = (Menu) container;
                Feature feature = (Feature) payload;
                // The menu must hold an item whose id equals the feature's unique sort id, because
                // Menu.findItem returns null otherwise.
                menu.findItem(feature.getUniqueSortId()).setIcon(icon);
                return;

            case 1:
                StateListDrawable iconSelector1 = (StateListDrawable) container;
                int[][] states1 = (int[][]) payload;
                // Only the second state set is used, so payload needs at least two rows;
                // StateListDrawable matches state sets in the order they were added.
                iconSelector1.addState(states1[1], icon);
                ((RadioButton) ((OptionViewHolder) owner).binding.labelView).setBackground(iconSelector1);
                return;

            default:
                StateListDrawable iconSelector = (StateListDrawable) container;
                int[][] states = (int[][]) payload;
                iconSelector.addState(states[1], icon);
                ((RadioButton) ((ContentViewHolder) owner).binding.labelView).setBackground(iconSelector);
                return;
        }
    }
}
