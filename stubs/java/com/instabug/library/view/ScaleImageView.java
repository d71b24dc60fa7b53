// Stand-in for the Instabug SDK's zoomable image view (com.instabug.library.view.ScaleImageView),
// which no registry serves: a plain ImageView that shows the whole image centred in its bounds,
// without the SDK's pinch-to-zoom.
package com.instabug.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {
    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
