package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

/**
 * The bar of the feature-requests snackbar: its message (id snackbar_text) and its action text.
 * c is how long the bar stays on screen, in milliseconds.
 */
public class SnackbarLayout extends LinearLayout {
    /** How long the bar is shown, in milliseconds. */
    public int c = 2750;

    private final TextView messageView;
    private final TextView actionView;

    public SnackbarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setId(R.id.snackbar_text);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionView = new TextView(context);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getActionView() {
        return actionView;
    }
}
