package com.torlarel.app.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Birthday field watcher of the account form: keeps the entry in the MM/DD/YYYY shape, putting the
 * slashes in as the digits are typed and dropping anything past eight digits. Text holding other
 * characters than digits and slashes is not touched.
 */
public final class DirectoryCallbacks implements TextWatcher {
    public final EditAccountFragment fragment;
    public boolean formatting;

    public DirectoryCallbacks(EditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Text in another shape (a saved birthday such as 1990-01-31) is left as it is.
        if (formatting || !editable.toString().matches("[0-9/]*")) {
            return;
        }
        String digits = editable.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 8) {
            digits = digits.substring(0, 8);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A slash follows the month and the day, but only once more digits follow it, so
            // deleting back over a slash works.
            if (i == 2 || i == 4) {
                formatted.append('/');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
    }
}
