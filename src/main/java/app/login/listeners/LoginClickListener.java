/*
 * One click listener class serves several buttons of LoginSignUpMainFragment, with the behaviour
 * picked by the action code fixed at construction. Code 0 reads the description field and launches
 * performLogin with that text in a coroutine on the view lifecycle scope. Code 2 navigates to the
 * web view destination. Codes other than 0, 1 and 2 finish the host activity and open
 * NavigationBaseActivity with sign-up flags.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.login.v2.LoginSignUpMainFragment;

import app.binding.RedeemPointsRewardBinding;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.navigation.Navigation;
import app.core3.CoroutineBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {

  /**
   * Any value outside 0 to 2 falls into the default branch.
   */
  public final int action;

  public final LoginSignUpMainFragment fragment;

  public LoginClickListener(LoginSignUpMainFragment loginSignUpMainFragment, int i) {
    this.action = i;
    this.fragment = loginSignUpMainFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    LoginSignUpMainFragment loginSignUpMainFragment = this.fragment;
    switch (i) {
      case 0:
        {
          int unused = LoginSignUpMainFragment.DEFAULT_VALUE;
          Intrinsics.checkNotNullParameter(loginSignUpMainFragment, "this$0");
          // A null binding means it was never assigned; throwUninitializedPropertyAccessException
          // throws, so the throw null after it never runs.
          RedeemPointsRewardBinding binding = loginSignUpMainFragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The text is captured here, so the coroutine logs in with what was typed at click time
          // even if the field changes later.
          String text = ((EditText) binding.descriptionEt).getText().toString();
          CoroutineBuilders.launch(
              LifecycleOwnerKt.getLifecycleScope(loginSignUpMainFragment.getViewLifecycleOwner()),
              null,
              null,
              (scope, continuation) -> loginSignUpMainFragment.performLogin(text, continuation),
              3);
          return;
        }
      case 1:
        {
          int unused = LoginSignUpMainFragment.DEFAULT_VALUE;
          Intrinsics.checkNotNullParameter(loginSignUpMainFragment, "this$0");
          RedeemPointsRewardBinding binding = loginSignUpMainFragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          ((EditText) binding.descriptionEt).getText().toString();
          return;
        }
      case 2:
        {
          int unused = LoginSignUpMainFragment.DEFAULT_VALUE;
          Intrinsics.checkNotNullParameter(loginSignUpMainFragment, "this$0");
          // requireView throws IllegalStateException if the fragment has no view, for example when
          // a click arrives after the view is destroyed.
          Navigation.findNavController(loginSignUpMainFragment.requireView()).navigate(new LoginToWebViewAction());
          return;
        }
      default:
        {
          int unused = LoginSignUpMainFragment.DEFAULT_VALUE;
          Intrinsics.checkNotNullParameter(loginSignUpMainFragment, "this$0");
          // finish() on requireActivity() runs before w1 starts the intent. Both extras are always true.
          loginSignUpMainFragment.requireActivity().finish();
          // finish() only schedules the activity's end, so getActivity() still returns it here and
          // the intent can use it as its context.
          Intent intent = new Intent(loginSignUpMainFragment.getActivity(), NavigationBaseActivity.class);
          intent.putExtra("user_signed_up", true);
          intent.putExtra("show_rewards_sign_up", true);
          loginSignUpMainFragment.startActivity(intent);
          return;
        }
    }
  }
}
