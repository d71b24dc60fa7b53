/*
 * Writes a date chosen in a DatePickerDialog into a text input, then refreshes the owning form's
 * button. The shared Calendar is cleared and set to the picked day, formatted with the pattern
 * from the field's Validation in the US locale, and the result goes into input. Mode 0 treats the
 * fragment as a ModalFragment and updates its submit button; any other value treats it as a
 * RecoveryEmailFragment and updates its continue button.
 */
package com.torlarel.app.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.torlarel.app.dialog.Field;
import com.torlarel.app.dialog.Validation;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

import app.reactive.NullChecks;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class FieldDateSetListener implements DatePickerDialog.OnDateSetListener {

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int mode = this.mode;
        TextInputEditText input = this.input;
        String format = null;
        Calendar calendar = this.calendar;
        Field field = this.field;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    ModalFragment modalFragment = (ModalFragment) fragment;
                    NullChecks.checkParameterNotNull("$field", field);
                    NullChecks.checkParameterNotNull("this$0", modalFragment);
                    // clear() resets every field, including the time of day, so the formatted time
                    // is always midnight and no values remain from an earlier pick.
                    calendar.clear();
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // 2 is Calendar.MONTH; DatePicker also reports months zero-based, so the value
                    // needs no shift (0 is January).
                    calendar.set(2, month);
                    calendar.set(Calendar.YEAR, year);
                    Validation validation = field.getValidation();
                    if (validation != null) {
                        // Without a Validation, format stays null and the SimpleDateFormat
                        // constructor throws NullPointerException.
                        format = validation.getFormat();
                    }
                    // Locale.US keeps digits and month names the same whatever the device locale
                    // is.
                    input.setText(new SimpleDateFormat(format, Locale.US).format(calendar.getTime()));
                    // Runs after the text is set, so the button state reflects the new date.
                    modalFragment.updateSubmitButtonState();
                    return;
                }
            default:
                {
                    RecoveryEmailFragment recoveryFragment = (RecoveryEmailFragment) fragment;
                    int zero = RecoveryEmailFragment.ZERO;
                    NullChecks.checkParameterNotNull("$field", field);
                    NullChecks.checkParameterNotNull("this$0", recoveryFragment);
                    calendar.clear();
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    calendar.set(2, month);
                    calendar.set(Calendar.YEAR, year);
                    Validation validation = field.getValidation();
                    if (validation != null) {
                        format = validation.getFormat();
                    }
                    input.setText(new SimpleDateFormat(format, Locale.US).format(calendar.getTime()));
                    // Same re-check as mode 0, for the recovery form's continue button.
                    recoveryFragment.updateContinueButton();
                    return;
                }
        }
    }

    public final int mode;
    public final Field field;
    public final Calendar calendar;
    public final TextInputEditText input;
    public final androidx.fragment.app.Fragment fragment;

    /**
     * For mode 0 the fragment must be a ModalFragment; for any other mode it must be a
     * RecoveryEmailFragment, or the cast throws.
     */
    public FieldDateSetListener(Calendar calendar, Field field, TextInputEditText input, androidx.fragment.app.Fragment fragment, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.field = field;
        this.input = input;
        this.fragment = fragment;
    }
}
