/*
 * Glide target that puts a loaded drawable on a menu item, either the fixed home discount entry or
 * the entry whose id is a feature's unique sort id.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.torlarel.app.model.Feature;

import com.bumptech.glide.request.target.CustomTarget;
import app.ui.ScreenRoute;

public final class MenuItemIconTarget extends CustomTarget {
    public final Menu menu;
    // 0 targets the home discount item, otherwise the feature's item
    public final int kind;
    public final Feature feature;

    public MenuItemIconTarget(Menu menu, int kind, Feature feature) {
        super();
        this.menu = menu;
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) obj;
        // The feature is read only when kind is not 0, so it may be null for the home discount
        // case; the chosen id must already exist in the menu, since findItem returns null
        // otherwise.
        MenuItem findItem = this.menu.findItem(this.kind == 0 ? ScreenRoute.HOME_DISCOUNT.getId() : this.feature.getUniqueSortId());
        findItem.setIcon(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
