/*
 * Click listener that shows its stored DatePickerDialog. Both switch branches do the same thing,
 * so the mode given to the constructor never changes what a click does. Any value other than 0
 * takes the default branch.
 */
package com.torlarel.app.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import app.reactive.NullChecks;

import com.torlarel.app.login.v3.RecoveryEmailFragment;

public final class DatePickerShowListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog picker = this.picker;
        switch (mode) {
            case 0:
                NullChecks.checkParameterNotNull("$picker", picker);
                picker.show();
                return;
            default:
                int zero = RecoveryEmailFragment.ZERO;
                NullChecks.checkParameterNotNull("$picker", picker);
                picker.show();
                return;
        }
    }

    public final int mode;
    public final DatePickerDialog picker;

    public DatePickerShowListener(DatePickerDialog datePickerDialog, int i) {
        this.mode = i;
        this.picker = datePickerDialog;
    }

}
