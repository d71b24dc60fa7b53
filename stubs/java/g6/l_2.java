// Stand-in for material-dialogs' dialog base (com.afollestad.materialdialogs.DialogBase), whose served builds (0.8, 0.9) need the pre-AndroidX
// support library and can't link with this app: the plain Dialog that button callbacks receive.
package g6;

import android.app.Dialog;
import android.content.Context;

public class l_2 extends Dialog {

    public l_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
