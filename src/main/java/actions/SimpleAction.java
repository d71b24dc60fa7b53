package actions;

import android.content.DialogInterface;

/**
 * A dialog button action that needs nothing but the dialog. Kind 5 is the "no" of a confirmation
 * dialog: the dialog is dismissed and nothing else happens.
 */
public final class SimpleAction implements DialogInterface.OnClickListener {
    public final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 5:
                dialog.dismiss();
                break;
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
