package app.tabs;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.d_2;

/**
 * SDK helpers that several parts share. Members are added as their callers need them.
 */
public final class Executors2 {
    private Executors2() {
    }

    /**
     * Tints drawable with the SDK's primary colour (the colour of its buttons and icons).
     */
    public static void applyTint(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        drawable.setColorFilter(d_2.v(), PorterDuff.Mode.SRC_IN);
    }
}
