package snackbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * A short message bar at the bottom of a screen's root layout, removed again after layout.c
 * milliseconds. style picks the look (0 is the default one).
 */
public final class InstabugSnackbar {
    public final ViewGroup parent;
    public final Context context;
    public final SnackbarLayout layout;
    public int style;

    public InstabugSnackbar(ViewGroup parent) {
        this.parent = parent;
        this.context = parent.getContext();
        this.layout = new SnackbarLayout(context);
    }

    /** drawable drawn into a square bitmap of size pixels, with its bounds set to that size. */
    public Drawable scaleDrawable(Drawable drawable, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        BitmapDrawable scaled = new BitmapDrawable(context.getResources(), bitmap);
        scaled.setBounds(0, 0, size, size);
        return scaled;
    }

    /** Adds the bar along the bottom of parent and removes it after layout.c milliseconds. */
    public void show() {
        if (layout.getParent() != null) {
            return;
        }
        ViewGroup.LayoutParams params;
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params = relative;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }
        parent.addView(layout, params);
        layout.postDelayed(() -> parent.removeView(layout), layout.c);
    }
}
