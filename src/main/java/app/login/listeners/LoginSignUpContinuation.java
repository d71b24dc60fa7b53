/*
 * Continuation object for LoginSignUpMainFragment.performLogin: its fields keep the suspended
 * call's label, result and saved locals, and resuming re-enters performLogin with itself.
 */
package app.login.listeners;

import com.torlarel.app.login.v2.LoginSignUpMainFragment;

public final class LoginSignUpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public int I$0;
  public int label;
  public Object result;
  public LoginSignUpMainFragment L$0;
  public Object L$1;
  public Object L$2;
  public final LoginSignUpMainFragment this$0;

  public LoginSignUpContinuation(LoginSignUpMainFragment loginSignUpMainFragment, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.this$0 = loginSignUpMainFragment;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit of label flags a resume; the text argument is passed as null alongside this
    // continuation.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.performLogin(null, this);
  }
}
