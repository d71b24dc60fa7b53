/*
 * Deferred task that turns a link's last path segment into a Feature and passes it to the
 * activity's feature handling.
 */
package com.torlarel.app.activity;

import android.net.Uri;

import com.torlarel.app.model.Feature;

import app.ui.PageType;

public final class FeatureLinkRunnable implements Runnable {
    public final int mode;
    public final NavigationBaseActivity activity;
    public final Uri uri;

    public FeatureLinkRunnable(NavigationBaseActivity activity, Uri uri, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Uri uri = this.uri;
        NavigationBaseActivity activity = this.activity;
        // Mode 0 builds the feature with the PAGE route type and every other mode with VIEW; for a
        // path ending in the segment promo, both modes use promo as the route.
        switch (mode) {
            case 0: {
                String route = uri.getLastPathSegment();
                Feature feature = new Feature(route, PageType.PAGE.getRouteType());
                activity.handleFeature(feature);
                return;
            }

            default: {
                Feature feature2 = new Feature(uri.getLastPathSegment(), PageType.VIEW.getRouteType());
                activity.handleFeature(feature2);
                return;
            }
        }
    }
}
