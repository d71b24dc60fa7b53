package app.login.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.login.v2.LoginSignUpMainFragment;

import app.binding.RedeemPointsRewardBinding;

import app.coroutines.launch.x_2;

import app.core3.bd_2;
import app.core3.nb_2;

import app.reactive.b_2;

/**
 * The action picks the behavior: 0 submits the input, 1 reads it, 2 opens the web view, and any
 * other value leaves for the main screen.
 */
public final class LoginClickListener implements View.OnClickListener {

  public final int action;

  public final LoginSignUpMainFragment fragment;

  public LoginClickListener(LoginSignUpMainFragment loginSignUpMainFragment, int i) {
    this.action = i;
    this.fragment = loginSignUpMainFragment;
  }

  @Override
  public final void onClick(View view) {
    // A null binding ends in a throw, so a click that arrives before the binding is set crashes.
    int i = this.action;
    LoginSignUpMainFragment loginSignUpMainFragment = this.fragment;
    switch (i) {
      case 0:
        {
          int unused = LoginSignUpMainFragment.DEFAULT_VALUE;
          b_2.i("this$0", loginSignUpMainFragment);
          RedeemPointsRewardBinding binding = loginSignUpMainFragment.binding;
          if (binding == null) {
            b_2.t("binding");
            throw null;
          }
          // The text is read at click time, so later edits do not reach the task.
          String text = ((EditText) binding.inputField).getText().toString();
          nb_2.g(
              x_2.j(loginSignUpMainFragment.G0()),
              null,
              null,
              new SubmitInputTask(loginSignUpMainFragment, text, null),
              3);
          return;
        }
      case 1:
        {
          int unused = LoginSignUpMainFragment.DEFAULT_VALUE;
          b_2.i("this$0", loginSignUpMainFragment);
          RedeemPointsRewardBinding binding = loginSignUpMainFragment.binding;
          if (binding == null) {
            b_2.t("binding");
            throw null;
          }
          ((EditText) binding.inputField).getText().toString();
          return;
        }
      case 2:
        {
          int unused = LoginSignUpMainFragment.DEFAULT_VALUE;
          b_2.i("this$0", loginSignUpMainFragment);
          bd_2.a(loginSignUpMainFragment.o1()).j(new LoginToWebViewAction());
          return;
        }
      default:
        {
          int unused = LoginSignUpMainFragment.DEFAULT_VALUE;
          b_2.i("this$0", loginSignUpMainFragment);
          // finish() on l1() runs before w1 starts the intent. Both extras are always true.
          loginSignUpMainFragment.l1().finish();
          Intent intent = new Intent(loginSignUpMainFragment.z0(), NavigationBaseActivity.class);
          intent.putExtra("user_signed_up", true);
          intent.putExtra("show_rewards_sign_up", true);
          loginSignUpMainFragment.w1(intent);
          return;
        }
    }
  }
}
