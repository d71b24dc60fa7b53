/*
 * Click listener that dismisses the bottom sheet dialog it was given; both mode values lead to the
 * same dismiss call.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int mode;

    public DismissClickListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The mode only picks a branch, and neither branch does anything else.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
