package app.feed.ui;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import s7.c_2;

/**
 * Image target that tiles a loaded bitmap across the feed's refresh layout background.
 */
public final class BackgroundTarget extends c_2 {


    public final int kind;
    public final FeedFragment fragment;

    public BackgroundTarget(FeedFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void h(Drawable errorDrawable) {
    }

    @Override
    public final void i(Object obj) {
        // Every kind does the same thing. The cast assumes the loaded resource is a Bitmap.
        switch(this.kind) {
            case 0:
                setTiledBackground((Bitmap) obj);
                return;
            default:
                setTiledBackground((Bitmap) obj);
                return;
        }
    }


    public final void setTiledBackground(Bitmap bitmap) {
        FeedFragment host;
        BitmapDrawable drawable;

        switch(this.kind) {
            case 0:
                host = this.fragment;
                // Passing resources to BitmapDrawable sets its target density from them.
                drawable = new BitmapDrawable(host.E0(), bitmap);
                // Repeating on both axes lets a small image fill the whole area instead of
                // stretching.
                drawable.setTileModeX(Shader.TileMode.REPEAT);
                drawable.setTileModeY(Shader.TileMode.REPEAT);
                ((SwipeRefreshLayout) host.binding.refreshLayout).setBackground((Drawable) drawable);
                return;
            default:

                host = this.fragment;
                drawable = new BitmapDrawable(host.E0(), bitmap);
                drawable.setTileModeX(Shader.TileMode.REPEAT);
                drawable.setTileModeY(Shader.TileMode.REPEAT);
                ((SwipeRefreshLayout) host.binding.refreshLayout).setBackground((Drawable) drawable);
        }
    }
}
