/*
 * Glide target that takes a loaded bitmap and sets it as a repeating tiled background on the host
 * fragment's pull-to-refresh layout. Glide passes the decoded resource to onResourceReady, which
 * casts it to Bitmap and hands it to setTiledBackground. Both switch branches on kind do the same
 * work. onLoadCleared does nothing, so the layout keeps its background after Glide releases the
 * request.
 */
package app.feed.ui;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.target.CustomTarget;

public final class BackgroundTarget extends CustomTarget {


    /**
     * Chooses the switch branch in both methods; 0 and every other value end in the same tiling.
     */
    public final int kind;
    public final DiscountFeedFragment fragment;

    public BackgroundTarget(DiscountFeedFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        switch(this.kind) {
            case 0:
                // The cast assumes the request was loaded as a Bitmap; any other resource type
                // throws ClassCastException here.
                setTiledBackground((Bitmap) obj);
                return;
            default:
                setTiledBackground((Bitmap) obj);
                return;
        }
    }


    public final void setTiledBackground(Bitmap bitmap) {
        DiscountFeedFragment host;
        BitmapDrawable drawable;

        switch(this.kind) {
            case 0:
                host = this.fragment;
                // Building the drawable with the fragment's Resources lets it scale for screen
                // density, and REPEAT on both axes tiles the bitmap instead of stretching it.
                drawable = new BitmapDrawable(host.getResources(), bitmap);
                drawable.setTileModeX(Shader.TileMode.REPEAT);
                drawable.setTileModeY(Shader.TileMode.REPEAT);
                ((SwipeRefreshLayout) host.binding.refreshLayout).setBackground((Drawable) drawable);
                return;
            default:

                host = this.fragment;
                drawable = new BitmapDrawable(host.getResources(), bitmap);
                drawable.setTileModeX(Shader.TileMode.REPEAT);
                drawable.setTileModeY(Shader.TileMode.REPEAT);
                ((SwipeRefreshLayout) host.binding.refreshLayout).setBackground((Drawable) drawable);
        }
    }
}
