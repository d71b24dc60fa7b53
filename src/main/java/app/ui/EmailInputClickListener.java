/*
 * Click listener for an email prompt that reads the text in views.infoView and hands it to an
 * EmailEntryListener. The binding must hold a TextInputEditText in infoView and a TextInputLayout
 * in actionView, otherwise the casts throw ClassCastException. Which constructor is used sets the
 * mode.
 */
package app.ui;

import android.app.Dialog;
import android.util.Patterns;
import android.view.View;

import app.binding.BarcodeScanningBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.activity.StoreDetailItemBinding;

import java.util.regex.Pattern;

public final class EmailInputClickListener implements View.OnClickListener {
    public final BarcodeScanningBinding views;
    public final EmailEntryListener callback;
    public final Dialog dialog;
    public final int mode;

    /**
     * This argument order gives mode 0, which dismisses and reports the text without any
     * validation.
     */
    public EmailInputClickListener(Dialog dialog, EmailEntryListener callback, BarcodeScanningBinding views) {
        mode = 0;

        this.dialog = dialog;
        this.callback = callback;
        this.views = views;
    }

    /**
     * This argument order gives mode 1, which validates the text before closing the dialog.
     */
    public EmailInputClickListener(BarcodeScanningBinding views, EmailEntryListener callback, Dialog dialog) {
        mode = 1;
        this.views = views;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                if (this.callback != null) {
                    this.callback.onEmailEntered(((TextInputEditText) this.views.infoView).getText().toString());
                }
                break;
            default: {
                // Empty text puts a required-field error on the layout and keeps the dialog open.
                if (((TextInputEditText) this.views.infoView).getText().toString().isEmpty()) {
                    ((TextInputLayout) this.views.actionView).setError("Field cannot be empty.");
                } else {
                    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
                    TextInputEditText emailInputView = (TextInputEditText) this.views.infoView;
                    if (!emailPattern.matcher(emailInputView.getText().toString()).matches()) {
                        ((TextInputLayout) this.views.actionView).setError("Please check the email for any spelling errors.");
                    } else if (this.callback != null) {
                        // Dismissal happens only here, so a valid address with a null callback
                        // leaves the dialog open and reports nothing.
                        this.dialog.dismiss();
                        this.callback.onEmailEntered(((TextInputEditText) this.views.infoView).getText().toString());
                    }
                }
                break;
            }
        }
    }
}
