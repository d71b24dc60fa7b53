/*
 * Bottom sheet dialog showing a title, a message and one button whose background is tinted. Both
 * value constructors store their fields in the arguments bundle, and onCreate reads them back, so
 * a sheet recreated by the system through the no-argument constructor shows the same content.
 * onCreateView binds those values to the layout. A color of -1 tells onCreateView to use
 * AppGlobals.accentColor instead.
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

import com.good2go.app.R;
import app.player.ui.ListenerDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ui.AppGlobals;

public final class CarWashBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int NO_COLOR = 0;
    public int color;
    public String message;
    public String title;
    public String buttonText;
    public CarWashBottomSheetFragment (String title, String message) {
        // -1 is the sentinel that onCreateView replaces with the accent colour.
        this.color = -1;
        this.title = title;
        this.message = message;
        this.buttonText = "Got It";
        keepInArguments();
    }

    public CarWashBottomSheetFragment(String title, int color, String message, String buttonText) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.color = color;
        keepInArguments();
    }

    /** Used when the system recreates the sheet; onCreate reads the values back from the arguments. */
    public CarWashBottomSheetFragment() {
    }

    /**
     * Must run after all four fields are set, because it copies their current values into the
     * arguments bundle.
     */
    private void keepInArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putInt("color", color);
        arguments.putString("message", message);
        arguments.putString("buttonText", buttonText);
        setArguments(arguments);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Replaces the dialog window background with the RT_MAIN_BACKGROUND_95 colour after the
        // parent's setup.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.RT_MAIN_BACKGROUND_95)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if neither value constructor ran, so the no-argument constructor
        // is only usable when arguments are restored.
        Bundle arguments = requireArguments();
        title = arguments.getString("title");
        color = arguments.getInt("color");
        message = arguments.getString("message");
        buttonText = arguments.getString("buttonText");
        // Style 0 is STYLE_NORMAL, combined with the app's bottom sheet theme.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bottom_sheet_car_wash, container, false);
        Button continueButton = view.findViewById(R.id.btn_continue);
        TextView tvTitle = view.findViewById(R.id.textView11);
        TextView tvMessage = view.findViewById(R.id.textView12);
        // The cast requires the button's background drawable to be a GradientDrawable, which the
        // layout must provide.
        GradientDrawable gradientDrawable = (GradientDrawable) continueButton.getBackground();
        gradientDrawable.setColor(this.color == -1 ? Color.parseColor(AppGlobals.accentColor) : this.color);

        tvTitle.setText(this.title);
        tvMessage.setText(this.message);
        continueButton.setText(this.buttonText);
        // The click is handled by a ListenerDispatcher with code 29 that holds this fragment.
        continueButton.setOnClickListener(new ListenerDispatcher(29, this));
        return view;
    }
}
