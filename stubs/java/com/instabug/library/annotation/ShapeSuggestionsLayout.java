// Stand-in for the Instabug SDK's shape-suggestion strip of the annotation screen
// (com.instabug.library.annotation), which no registry serves. It lays out one
// annotation.ui.ShapePathView per suggested shape for the stroke the user just drew.
package com.instabug.library.annotation;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import annotation.ui.ShapePathView;

public class ShapeSuggestionsLayout extends LinearLayout {
    /** Corner radius of the suggestion tiles, in pixels (4 dp). */
    public float a;

    public ShapeSuggestionsLayout(Context context) {
        this(context, null);
    }

    public ShapeSuggestionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        a = 4.0f * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows one tile per suggested shape, drawn in strokeColor, and makes the strip visible.
     */
    public void showSuggestions(List<Path> shapes, int strokeColor) {
        removeAllViews();
        for (Path shape : shapes) {
            addView(new ShapePathView(this, getContext(), shape, strokeColor));
        }
        setVisibility(VISIBLE);
    }
}
