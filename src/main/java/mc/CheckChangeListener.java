package mc;

import android.widget.CompoundButton;

import com.torlarel.app.fragment.EditAccountFragment;

/**
 * Check listener of the account form (kind 1: the promotions consent box). The box's state is
 * kept in selectedIndex, "1" when checked and "0" when not, which the save request sends as the
 * promo field.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final EditAccountFragment fragment;

    public CheckChangeListener(int kind, EditAccountFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.selectedIndex = isChecked ? "1" : "0";
    }
}
