package app.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to a view that has window focus; kind 0 opens the soft keyboard for it once the post
 * runs (opening it before the view is attached and focused would be ignored by the system).
 */
public final class FocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public FocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, 0);
                }
                return;
            }
            default:
                throw new IllegalStateException("No focus action for kind " + kind);
        }
    }
}
