/*
 * Bottom sheet that asks for confirmation. It takes an optional title, message and button labels,
 * plus a FragmentActionListener. onCreate applies the sheet theme and setupDialog gives the window
 * a translucent background. onCreateView fills in the texts and wires the two buttons to
 * ActionClickListener codes 0 and 1, tinting the confirm button with the primary colour.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.carwash.FragmentActionListener;
import app.ui.AppGlobals;

import com.good2go.app.R;

public final class LogoutConfirmDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Each text that is null or empty keeps the text from the bottom_sheet_login layout.
     */
    public final String title;
    public final String message;
    public final String confirmLabel;
    public final String cancelLabel;
    public final FragmentActionListener listener;

    /**
     * Used when the framework recreates the sheet; every field is null, including the listener.
     */
    public LogoutConfirmDialog() {
        this(null, null, null, null, null);
    }

    public LogoutConfirmDialog(String title, String message, String confirmLabel, String cancelLabel, FragmentActionListener listener) {
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.listener = listener;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        Resources resources = getResources();
        // The window background uses the RT_MAIN_BACKGROUND_95 colour resource.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.RT_MAIN_BACKGROUND_95)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is STYLE_NORMAL. The style must be set before the dialog is built, which is why it is
        // done in onCreate.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View bottomSheetView = inflater.inflate(R.layout.bottom_sheet_login, container, false);
        Button dismissButton = bottomSheetView.findViewById(R.id.dismiss);
        Button loginButton = bottomSheetView.findViewById(R.id.login);
        TextView messageTextView = bottomSheetView.findViewById(R.id.textView12);
        TextView titleTextView = bottomSheetView.findViewById(R.id.textView11);

        if (this.message != null && !this.message.isEmpty()) {
            messageTextView.setText(message);
        }

        if (this.title != null && !this.title.isEmpty()) {
            titleTextView.setText(title);
        }

        if (cancelLabel != null && !this.cancelLabel.isEmpty()) {
            dismissButton.setText(cancelLabel);
        }

        // Code 0 is the dismiss action.
        dismissButton.setOnClickListener(new ActionClickListener(this, 0));

        if (this.confirmLabel != null && !this.confirmLabel.isEmpty()) {
            loginButton.setText(confirmLabel);
        }

        // Code 1 is the confirm action.
        loginButton.setOnClickListener(new ActionClickListener(this, 1));
        ((GradientDrawable) loginButton.getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
        return bottomSheetView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet recreated by the fragment manager (no-argument constructor) has no listener for
        // its buttons, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dismiss();
        super.onDismiss(dialog);
    }
}
