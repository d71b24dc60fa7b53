/*
 * Glide target that, once an icon image has loaded, puts it into the activity's bubble navigation
 * at the item position given when the target was built.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

public final class ActivityIconTarget extends CustomTarget {
    public final NavigationBaseActivity activity;
    public final int index;

    @Override
    public final void onLoadCleared(Drawable drawable) {
        //do nothing
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        // The loaded resource is assumed to be a Drawable; any other type throws
        // ClassCastException here.
        Drawable icon = (Drawable) obj;
        activity.bubbleNavigation.setItemIcon(icon, index);
    }

    public ActivityIconTarget(NavigationBaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
