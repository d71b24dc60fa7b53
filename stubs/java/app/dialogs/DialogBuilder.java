// Stand-in for material-dialogs' builder (com.afollestad.materialdialogs.MaterialDialog.Builder), whose served builds (0.8, 0.9) need the pre-AndroidX
// support library and can't link with this app. AppDialogs fills its fields directly and hands it to StyledDialog.
package app.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;

public class DialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence content;
    public CharSequence positiveText;
    public CharSequence negativeText;
    /** Receives both button clicks: g() for positive, f() for negative. */
    public e3.a_2 positiveCallback;

    public int backgroundColor;
    public int titleColor;
    public boolean titleColorSet;
    public int contentColor;
    public boolean contentColorSet;
    public ColorStateList positiveColor;
    public boolean positiveColorSet;
    public ColorStateList negativeColor;
    public boolean negativeColorSet;

    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /** The dialog dismisses itself after a button's callback ran. */
    public boolean autoDismiss = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder positiveText(int resId) {
        this.positiveText = context.getText(resId);
        return this;
    }
}
