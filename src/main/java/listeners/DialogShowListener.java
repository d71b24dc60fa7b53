package listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.bugreport2.SheetSlideCallback;

/**
 * Show listener of a bottom-sheet dialog. Once the dialog is up, the sheet's behaviour gets a
 * SheetSlideCallback of the same kind, fragment and payload; kind 1 (BusinessContactSheet, payload
 * the window's ColorDrawable) fades the window background as the sheet slides. A dialog without
 * the design bottom sheet is left alone.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Fragment fragment;
    public final int kind;
    public final Object payload;

    public DialogShowListener(Fragment fragment, int kind, Object payload) {
        this.fragment = fragment;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        View sheet = ((Dialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        BottomSheetBehavior.from(sheet).addBottomSheetCallback(new SheetSlideCallback(fragment, payload, kind));
    }
}
