package tasks;

import android.widget.TextView;

import app.bugreport2.ReportFragment;

/**
 * Puts a text into a field on the main thread. Kind 18 fills a report form's e-mail field; any
 * other kind expects the target to be the TextView itself.
 */
public final class SetTextRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public SetTextRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        TextView field = kind == 18 ? ((ReportFragment) target).emailInput : (TextView) target;
        if (field != null) {
            field.setText(text);
        }
    }
}
