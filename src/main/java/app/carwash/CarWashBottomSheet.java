/*
 * Bottom sheet dialog that inflates the car wash sheet layout, tints its continue button with the
 * app's primary color and routes the button's click through a ListenerDispatcher that holds this
 * sheet. onCreate sets the sheet theme before any dialog exists, and setupDialog gives the dialog
 * window a background color taken from resources.
 */
package app.carwash;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.player.ui.ListenerDispatcher;
import app.ui.AppGlobals;

import com.good2go.app.R;

public class CarWashBottomSheet extends BottomSheetDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return super.onCreateDialog(bundle);
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.RT_MAIN_BACKGROUND_95)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL. The theme has to be set here, before
        // onCreateDialog builds the dialog, or the sheet will not use it.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_car_wash, viewGroup, false);
        // The tint on the next line casts the button background to GradientDrawable, so the layout
        // must give the button a shape drawable. AppGlobals.primaryColor must also be a string
        // that Color.parseColor accepts, or inflation throws.
        Button button = (Button) inflate.findViewById(R.id.btn_continue);
        ((GradientDrawable) button.getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
        button.setOnClickListener(new ListenerDispatcher(15, this));
        return inflate;
    }
}
