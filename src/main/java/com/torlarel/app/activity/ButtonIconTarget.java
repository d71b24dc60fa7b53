/*
 * Receives a drawable loaded by Glide and applies it to one of two destinations chosen by the
 * constructor. The activity-and-feature form sets a navigation item icon keyed by the feature's
 * unique sort id. The fragment-and-button form sets the feed fragment's floating button icon and
 * collapses the button when it has no label. The kind field tells onResourceReady how to cast the
 * shared fields.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;

import annotation.ui.AnimationCallback;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.PageFloatingButton;
import app.feed.ui.DiscountFeedFragment;
import com.bumptech.glide.request.target.CustomTarget;

public final class ButtonIconTarget extends CustomTarget {
    // 0: navigation item icon, otherwise the feed fragment's floating button icon
    public final int kind;
    /**
     * Holds the NavigationBaseActivity when kind is 0 and the PageFloatingButton, possibly null,
     * when kind is 1.
     */
    public final Object owner;
    /**
     * Holds the Feature when kind is 0 and the DiscountFeedFragment when kind is 1.
     */
    public final Object source;

    public ButtonIconTarget(NavigationBaseActivity activity, Feature feature) {
        super();
        kind = 0;
        owner = activity;
        source = feature;
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) obj;
        int i = this.kind;
        Object obj2 = this.owner;
        Object obj3 = this.source;
        switch (i) {
            case 0:
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) obj2;
                Feature feature = (Feature) obj3;
                int uniqueSortId = feature.getUniqueSortId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, uniqueSortId);
                return;
            default:
                DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) obj3;
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) discountFeedFragment.binding.buttonView;
                extendedFloatingActionButton.setIcon(drawable);

                // A null button counts the same as an empty label, so the button is shrunk in both
                // cases.
                String text = ((PageFloatingButton) obj2) != null ? ((PageFloatingButton) obj2).getText() : null;
                if (text == null || text.length() == 0) {
                    // Without a label the button is collapsed to its icon
                    ((ExtendedFloatingActionButton) discountFeedFragment.binding.buttonView).addOnShrinkAnimationListener(new AnimationCallback(1, discountFeedFragment));
                    // The listener is added before shrink() so it is attached when the shrink
                    // animation starts.
                    ExtendedFloatingActionButton extendedFloatingActionButton2 = (ExtendedFloatingActionButton) discountFeedFragment.binding.buttonView;
                    extendedFloatingActionButton2.shrink();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    public ButtonIconTarget(DiscountFeedFragment fragment, PageFloatingButton button) {
        super();
        kind = 1;
        source = fragment;
        owner = button;
    }
}
