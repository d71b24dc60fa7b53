package screens;

import androidx.fragment.app.Fragment;

/**
 * A screen that asks the user to confirm in a dialog; the dialog's confirm button
 * (ClickDispatcher kind 6) closes the dialog and calls onConfirmed.
 */
public abstract class ConfirmationFragment extends Fragment {
    public abstract void onConfirmed();
}
