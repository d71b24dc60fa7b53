package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torlarel.app.login.LoginAction;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.LoyaltyConfig;

import app.core3.CoroutineBuilders;

/**
 * The go action of LoginFragment's PIN/password field starts the login, as the login button does.
 * Other actions (the done that the button sends first) are left to the default handling, which
 * closes the keyboard.
 */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;
    public final AppVersion appVersion;
    public final LoyaltyConfig loyaltyConfig;
    public final int kind;

    public PasswordEditorActionListener(LoginFragment fragment, AppVersion appVersion, LoyaltyConfig loyaltyConfig, int kind) {
        this.fragment = fragment;
        this.appVersion = appVersion;
        this.loyaltyConfig = loyaltyConfig;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // actionId 2 is EditorInfo.IME_ACTION_GO.
        if (actionId != 2) {
            return false;
        }
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null,
                new LoginAction(fragment, appVersion, loyaltyConfig, null), 3);
        return true;
    }
}
