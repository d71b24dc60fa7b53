/*
 * Editor-action listener shared by three login fragments, with the fragment type chosen by
 * actionType: 0 for LoginSignUpMainFragment, 1 for PhoneLoginFragment and any other value for
 * PhoneLoginV4Fragment. Each branch reacts only to actionId 2 and otherwise returns false, leaving
 * the event to default handling. The main fragment launches performLogin in a coroutine. The phone
 * fragments reject an empty number, or one under 10 characters, by showing an error, and otherwise
 * start loading or send an OTP. Returning true consumes the action.
 */
package app.login.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.login.v2.LoginSignUpMainFragment;
import com.torlarel.app.login.v3.PhoneLoginFragment;
import com.torlarel.app.login.v4.PhoneLoginV4Fragment;

import app.binding.ListItemBinding2;
import app.binding.PhoneLoginV4Binding;

import app.core3.CoroutineBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

  public final int actionType;
  /**
   * Cast in each branch to the fragment class matching actionType, so a mismatched pair throws
   * ClassCastException on the first editor action.
   */
  public final Fragment target;

  public LoginEditorActionListener(int actionType, Fragment target) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    int actionType = this.actionType;
    Fragment obj = this.target;
    switch (actionType) {
      case 0:
        LoginSignUpMainFragment fragment = (LoginSignUpMainFragment) obj;
        int i = LoginSignUpMainFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (actionId != 2) {
          return false;
        }
        // The field text is read inside the coroutine body when it runs, unlike the click
        // listener, which reads it before launching.
        CoroutineBuilders.launch(
            LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
            null,
            null,
            (scope, continuation) -> fragment.performLogin(((android.widget.EditText) fragment.binding.descriptionEt).getText().toString(), continuation),
            3);
        return true;
      case 1:
        PhoneLoginFragment fragment2 = (PhoneLoginFragment) obj;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        if (actionId != 2) {
          return false;
        }
        ListItemBinding2 listItemBinding2 = fragment2.binding;
        if (listItemBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        } else if (String.valueOf(((TextInputEditText) listItemBinding2.itemIcon).getText())
                    .length()
                != 0) {
          // binding is re-read and checked before every use; a null at any point throws the
          // uninitialized-property exception.
          ListItemBinding2 binding = fragment2.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          } else if (String.valueOf(((TextInputEditText) binding.itemIcon).getText()).length()
              < 10) {
            ListItemBinding2 binding2 = fragment2.binding;
            if (binding2 != null) {
              ((TextInputLayout) binding2.valueIcon).setError(" ");
              return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          } else {
            fragment2.startLoading();
            return true;
          }
        } else {
          ListItemBinding2 binding3 = fragment2.binding;
          if (binding3 != null) {
            ((TextInputLayout) binding3.valueIcon).setError(" ");
            return true;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      default:
        PhoneLoginV4Fragment fragment3 = (PhoneLoginV4Fragment) obj;
        int i3 = PhoneLoginV4Fragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragment3, "this$0");
        if (actionId != 2) {
          return false;
        }
        PhoneLoginV4Binding phoneLoginV4Binding = fragment3.binding;
        if (phoneLoginV4Binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        } else if (phoneLoginV4Binding.etPhone.getText().toString().length() != 0) {
          PhoneLoginV4Binding binding4 = fragment3.binding;
          if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          } else if (binding4.etPhone.getText().toString().length() < 10) {
            fragment3.showPhoneError(false);
            return true;
          } else {
            fragment3.sendOtp();
            return true;
          }
        } else {
          fragment3.showPhoneError(false);
          return true;
        }
    }
  }
}
