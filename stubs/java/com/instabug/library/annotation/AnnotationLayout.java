// Stand-in for the Instabug SDK's annotation screen layout (com.instabug.library.annotation),
// which no registry serves: the strip of drawing tools above the screenshot being annotated.
// The project's annotation.ui classes (LayoutHolder, LayoutTouchListener) work on it.
package com.instabug.library.annotation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AnnotationLayout extends LinearLayout {
    /** Tint of the tool icons while they are not pressed. */
    public int c = Color.parseColor("#FF9E9E9E");

    public AnnotationLayout(Context context) {
        this(context, null);
    }

    public AnnotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
