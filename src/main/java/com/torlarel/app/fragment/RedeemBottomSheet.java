/*
 * Confirmation bottom sheet that asks whether to redeem points. Its title uses the currency name
 * from the game config, and an optional message is shown below it. The Later and Redeem Now
 * buttons both go through RedeemActionListener, which dismisses the sheet and calls the
 * RedeemDialogListener given to the constructor.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.good2go.app.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ui.AppGlobals;
import app.ui.AppPreferences;

public final class RedeemBottomSheet extends BottomSheetDialogFragment {
    public final RedeemDialogListener listener;
    public final String message;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        // The translucent background is applied here, after super.setupDialog has prepared the
        // dialog.
        ColorDrawable color = new ColorDrawable(getResources().getColor(R.color.RT_MAIN_BACKGROUND_95));

        // override background color/opacity
        dialog.getWindow().setBackgroundDrawable(color);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bottom sheet dialog theme
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismiss();
        super.onDismiss(dialogInterface);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reuses the bottom_sheet_login layout: its dismiss button becomes Later and its login
        // button becomes Redeem Now.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_login, viewGroup, false);
        Button button = inflate.findViewById(R.id.dismiss);
        Button button2 = inflate.findViewById(R.id.login);

        TextView textView = inflate.findViewById(R.id.textView11);
        TextView textView2 = inflate.findViewById(R.id.textView12);

        String currencyName = AppPreferences.getAppConfig().getGame().getRedeemPointCurrencyName();
        textView.setText("Redeem " + currencyName + "?");

        // A null or empty message leaves the layout's own text in textView2.
        if (message != null && !message.isEmpty())
            textView2.setText(message);

        button.setText("Later");
        button.setOnClickListener(new RedeemActionListener(this, 0));

        button2.setText("Redeem Now");
        button2.setOnClickListener(new RedeemActionListener(this, 1));
        GradientDrawable backgroundDrawable = (GradientDrawable) button2.getBackground();
        // The cast requires a GradientDrawable background, and a malformed primary color makes
        // parseColor throw IllegalArgumentException.
        backgroundDrawable.setColor(Color.parseColor(AppGlobals.primaryColor));

        return inflate;
    }

    public RedeemBottomSheet(String str, RedeemDialogListener listener) {
        this.message = str;
        this.listener = listener;
    }
}
