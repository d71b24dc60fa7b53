/*
 * A MotionLayout that follows its parent AppBarLayout's scrolling: while attached, it is
 * registered as that parent's offset listener, and each offset change sets the motion progress. If
 * the parent is any other kind of view, nothing is registered and progress is not driven from
 * here.
 */
package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.google.android.material.appbar.AppBarLayout;

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;

import java.util.ArrayList;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class CollapsibleToolbar extends MotionLayout implements OnOffsetChangedListener {

    public CollapsibleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewParent parent = getParent();
        // Register with the parent app bar's listener list
        if (parent instanceof AppBarLayout) {
            final AppBarLayout appbar = (AppBarLayout) parent;
            appbar.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Mirrors onAttachedToWindow, so each attach adds this listener once and each detach
        // removes it again.
        final ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Runs the motion scene along with the app bar: fully expanded is progress 0, fully collapsed 1.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is zero or negative. For example, an offset of -150 with a total scroll range
        // of 300 gives a progress of 0.5.
        setProgress(-verticalOffset / (float) appBarLayout.getTotalScrollRange());
    }

}
