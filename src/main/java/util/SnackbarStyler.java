package util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import app.ui.AppGlobals;

/**
 * The look of the app's modal result snackbars: the bar takes the brand's primary colour, its
 * message and action text are white.
 */
public final class SnackbarStyler {

    private SnackbarStyler() {
    }

    public static void style(Context context, Snackbar snackbar) {
        View view = snackbar.getView();
        view.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
        TextView message = view.findViewById(com.google.android.material.R.id.snackbar_text);
        if (message != null) {
            message.setTextColor(Color.WHITE);
        }
        snackbar.setActionTextColor(Color.WHITE);
    }
}
