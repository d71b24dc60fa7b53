/*
 * One click listener class serves both toolbar buttons, which are told apart by the action code
 * given at construction.
 */
package ui.reporting;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import util.KeyboardUtils;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final ToolbarFragment fragment;

    public ToolbarClickListener(ToolbarFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ToolbarFragment fragment = this.fragment;

        // Code 0 hides the keyboard in the host, when there is one, then calls
        // onRightButtonClicked. Every other code goes to onCloseButtonClicked, and ToolbarFragment
        // passes 1 for the left button.
        switch (action) {
            case 0: {
                FragmentActivity host = fragment.getActivity();
                if (host != null) {
                    KeyboardUtils.hideKeyboard(host);
                }
                fragment.onRightButtonClicked();
                return;
            }
            default: {
                fragment.onCloseButtonClicked();

            }
        }
    }
}
