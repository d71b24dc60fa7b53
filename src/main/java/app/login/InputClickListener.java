package app.login;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A tap on one of LoginFragment's two fields clears that field's error: kind 0 the card field's
 * layout, any other kind the PIN/password field's layout.
 */
public final class InputClickListener implements View.OnClickListener {
    public final LoginFragment fragment;
    public final int kind;

    public InputClickListener(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((TextInputLayout) fragment.b.inputLayout).setError(null);
        } else {
            ((TextInputLayout) fragment.b.inputLayoutAlt).setError(null);
        }
    }
}
