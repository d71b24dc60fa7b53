package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;

import images.ImageTarget;

/**
 * Sets the loaded drawable as the icon of tab index in bubbleNavigation. A cleared load leaves the
 * tab icon as it was.
 */
public final class ActivityIconTarget extends ImageTarget {
    public final NavigationBaseActivity activity;
    public final int index;

    @Override
    public final void onLoadCleared(Drawable drawable) {
        //do nothing
    }

    @Override
    public final void onResourceReady(Object obj) {
        Drawable icon = (Drawable) obj;
        activity.bubbleNavigation.setTabIcon(icon, index);
    }

    public ActivityIconTarget(NavigationBaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
