/*
 * Click listener for the login landing screen, where the action code given at construction picks
 * what a click does. Codes 0 and 1 both go to phone login and code 2 goes to the loyalty login
 * container. Code 3 closes the current activity and starts NavigationBaseActivity with sign-up
 * extras, and any other code navigates to the web view with ActionLoginLandingToRtWebView. Every
 * branch reaches the fragment through its view or activity, so clicks must come while the fragment
 * is attached.
 */
package app.login2;

import android.content.Intent;
import android.view.View;

import androidx.navigation.Navigation;
import app.reactive.NullChecks;
import com.good2go.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.login.v3.LoginLandingFragment;

import androidx.navigation.ActionOnlyNavDirections;

public final class LoginLandingClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction, and it picks one branch of onClick for the whole life of the
     * listener.
     */
    public final int action;
    public final LoginLandingFragment fragment;

    public LoginLandingClickHandler(LoginLandingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginLandingFragment loginLandingFragment = this.fragment;
                NullChecks.checkParameterNotNull("this$0", loginLandingFragment);
                // requireView throws IllegalStateException if the fragment has no view, so the
                // click must come while that view exists.
                Navigation.findNavController(loginLandingFragment.requireView()).navigate(new ActionOnlyNavDirections(R.id.action_loginLandingFragment_to_phoneLoginFragment));
                return;
            case 1:
                LoginLandingFragment loginLandingFragment2 = this.fragment;
                NullChecks.checkParameterNotNull("this$0", loginLandingFragment2);
                Navigation.findNavController(loginLandingFragment2.requireView()).navigate(new ActionOnlyNavDirections(R.id.action_loginLandingFragment_to_phoneLoginFragment));
                return;
            case 2:
                LoginLandingFragment loginLandingFragment3 = this.fragment;
                NullChecks.checkParameterNotNull("this$0", loginLandingFragment3);
                Navigation.findNavController(loginLandingFragment3.requireView()).navigate(new ActionOnlyNavDirections(R.id.action_loginLandingFragment_to_loyaltyLoginContainerFragment));
                return;
            case 3:
                LoginLandingFragment loginLandingFragment4 = this.fragment;
                NullChecks.checkParameterNotNull("this$0", loginLandingFragment4);
                // finish only schedules the close, so requireActivity still returns the activity
                // that is used below as the Intent's context.
                loginLandingFragment4.requireActivity().finish();
                Intent intent = new Intent(loginLandingFragment4.requireActivity(), NavigationBaseActivity.class);
                // The started activity is told user_signed_up is false and show_rewards_sign_up is
                // true.
                intent.putExtra("user_signed_up", false);
                intent.putExtra("show_rewards_sign_up", true);
                loginLandingFragment4.startActivity(intent);
                return;
            // Reached for every code other than 0 to 3, negative values included.
            default:
                LoginLandingFragment loginLandingFragment5 = this.fragment;
                NullChecks.checkParameterNotNull("this$0", loginLandingFragment5);
                Navigation.findNavController(loginLandingFragment5.requireView()).navigate(new ActionLoginLandingToRtWebView());
                return;
        }
    }
}
