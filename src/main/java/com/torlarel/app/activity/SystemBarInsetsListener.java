package com.torlarel.app.activity;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The navigation activity lays its content out under the status and navigation bars; this keeps
 * the content clear of them by padding the content view with the system bars' insets, and lets
 * the children see the rest of the insets.
 */
public final class SystemBarInsetsListener implements OnApplyWindowInsetsListener {
    public final View contentView;

    public SystemBarInsetsListener(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        contentView.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
