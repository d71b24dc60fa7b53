package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.torlarel.app.fragment.ModalFragment;

/**
 * Text watcher shared by the inputs of a form; kind picks the form. Kind 3, the modal screen:
 * every edit re-checks the modal's validation rules, which enables or disables its submit button.
 */
public final class ValidationTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public ValidationTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ((ModalFragment) this.target).updateSubmitButtonState();
    }
}
