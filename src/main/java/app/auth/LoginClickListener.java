/*
 * Handles clicks on the login/sign-up activity in one of two ways, picked by the int given at
 * construction. Kind 0 acts like the back button; any other kind starts an OpenLinkJob for the
 * activity with a fixed base address, launched on the activity's lifecycle scope.
 */
package app.auth;

import android.view.View;

import com.torlarel.app.login.LoginSignUpActivity;

import app.core3.CoroutineBuilders;

import androidx.lifecycle.LifecycleOwnerKt;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Only 0 is matched, so every other value falls through to the link branch.
     */
    public final int kind;
    public final LoginSignUpActivity activity;

    public LoginClickListener(LoginSignUpActivity loginSignUpActivity, int i) {
        this.kind = i;
        this.activity = loginSignUpActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // Base URL without its trailing slash
                String baseUrl = "https://api.app.store.example/v2/".subSequence(0, 32).toString();
                // The lifecycle scope cancels the job when the activity is destroyed, so the job
                // never outlives its activity.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new OpenLinkJob(this.activity, baseUrl, null), 3);
        }
    }
}
