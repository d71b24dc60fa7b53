/*
 * Glide target that receives a loaded Drawable, tints it with the app's primary colour and adds it
 * to a StateListDrawable under the first state set. Both type values run the same steps.
 */
package app.feed.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.ui.AppGlobals;

public final class TintedStateDrawableTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final StateListDrawable stateDrawable;
    public final int[][] states;
    public final int type;

    public TintedStateDrawableTarget(StateListDrawable stateListDrawable, int[][] iArr, int i) {
        super();
        this.type = i;
        this.stateDrawable = stateListDrawable;
        this.states = iArr;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.type) {
            case 0:
                applyTintAndState((Drawable) resource);
                return;
            default:
                applyTintAndState((Drawable) resource);
                return;
        }
    }

    public final void applyTintAndState(Drawable drawable) {
        int type = this.type;
        StateListDrawable stateDrawable = this.stateDrawable;
        int[][] states = this.states;
        switch (type) {
            case 0:

                // Color.parseColor throws IllegalArgumentException if primaryColor is not a colour
                // string it accepts.
                drawable.setTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                // Only states[0] is used, so states needs at least one entry. Each load appends a
                // new entry, and StateListDrawable uses the first entry whose state matches.
                stateDrawable.addState(states[0], drawable);
                return;
            default:
                drawable.setTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                stateDrawable.addState(states[0], drawable);

        }
    }
}
