/*
 * Consumes every event for the back key, down and up alike, and lets other keys pass through.
 */
package app.survey.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return i == KeyEvent.KEYCODE_BACK;
    }

}
