package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.google.android.material.appbar.AppBarLayout;

import app.appbar.CollapsibleChild;

import java.util.ArrayList;

import app.layout.BaseToolbar;

public class CollapsibleToolbar extends BaseToolbar implements CollapsibleChild {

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
            // The list is created on first use. The contains check keeps repeated attaches from
            // registering this toolbar twice.
            if (appbar.D == null) {
                appbar.D = new ArrayList<>();
            }

            if (!appbar.D.contains(this)) {
                appbar.D.add(this);
            }
        }
    }

}
