/*
 * Bottom sheet saying the user's nearby store has changed. It reuses the bottom_sheet_network
 * layout and overwrites its title, message and button text. onCreate applies the sheet theme and
 * setupDialog sets a translucent window background. The Refresh button is tinted with the
 * configured primary colour and sends its clicks to ListenerDispatcher with action 26 and this
 * fragment.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.player.ui.ListenerDispatcher;
import app.ui.AppPreferences;

import com.good2go.app.R;

public class StoreChangedDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.RT_MAIN_BACKGROUND_95)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is STYLE_NORMAL. The style must be set before the dialog is created.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_network, container, false);

        Button tryAgain = rootView.findViewById(R.id.btn_try);
        TextView title = rootView.findViewById(R.id.textView11);
        TextView message = rootView.findViewById(R.id.textView12);

        // These texts are fixed here and replace the layout's own texts.
        tryAgain.setText("Refresh");
        title.setText("New Nearby Store!");
        message.setText("Your Nearby Store has changed. Tap “Refresh” below to see what Coupons and Specials are available at your nearby store.");

        setAndChangeButtonColors(tryAgain);

        // Clicks go to ListenerDispatcher with action 26 and this fragment.
        tryAgain.setOnClickListener(new ListenerDispatcher(26, this));

        return rootView;


    }

    /**
     * Tints the button background with the configured primary color, if there is one.
     */
    private void setAndChangeButtonColors(Button tryAgain) {
        // The button background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable bgShape = (GradientDrawable) tryAgain.getBackground();
        String primaryColor = AppPreferences.getAppVersion().getColors().getPrimary();

        // A null or empty value leaves the layout's colour. Any other string that is not a valid
        // colour makes parseColor throw IllegalArgumentException.
        if (primaryColor != null && !primaryColor.isEmpty()) {
            bgShape.setColor(Color.parseColor(primaryColor));
        }
    }


}
