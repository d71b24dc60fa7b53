package actions;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button action picked by kind; target is what it acts on. Kind 3 (target: the host
 * Activity) is the "yes" of the discard-changes dialog of the new feature request screen: the
 * screen is closed without saving.
 */
public final class TaggedAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public TaggedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3:
                ((Activity) target).finish();
                break;
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
