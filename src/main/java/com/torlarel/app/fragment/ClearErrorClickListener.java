/*
 * Click listener that clears the error shown on its TextInputLayout, whatever the action code.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

public final class ClearErrorClickListener implements View.OnClickListener {
    public final TextInputLayout inputLayout;
    public final int action;

    public ClearErrorClickListener(TextInputLayout inputLayout, int action) {
        this.action = action;
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call setError(null), which removes the error text, so the action value
        // does not change the result.
        switch (this.action) {
            case 0: {
                TextInputLayout inputLayout = this.inputLayout;
                inputLayout.setError(null);
                break;
            }
            default: {
                TextInputLayout textInputLayout =  this.inputLayout;
                int ignored = RecoveryEmailFragment.ZERO;
                textInputLayout.setError((CharSequence)null);
                break;
            }
        }
    }
}
