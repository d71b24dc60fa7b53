/*
 * Click listener for the phone login screen, where the action code picks what a click does. Code 0
 * clears the layout's error, and any other code checks the entered number and either calls
 * startLoading or marks the field as in error. Each branch reads the fragment's binding and calls
 * NullChecks.throwUninitialized when it is null.
 */
package app.login2;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.login.v3.PhoneLoginFragment;

import app.binding.ListItemBinding2;
import app.reactive.NullChecks;

public final class PhoneLoginClickHandler implements View.OnClickListener {

    public PhoneLoginClickHandler(PhoneLoginFragment phoneLoginFragment, int i) {
        this.action = i;
        this.fragment = phoneLoginFragment;
    }

    public final PhoneLoginFragment fragment;
    /**
     * 0 clears the error, and any other value runs the check before submitting.
     */
    public final int action;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                PhoneLoginFragment phoneLoginFragment2 = this.fragment;
                NullChecks.checkParameterNotNull("this$0", phoneLoginFragment2);
                ListItemBinding2 listItemBinding2 = phoneLoginFragment2.binding;
                if (listItemBinding2 != null) {
                    ((TextInputLayout) listItemBinding2.valueIcon).setError(null);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            default:
                PhoneLoginFragment phoneLoginFragment3 = this.fragment;
                NullChecks.checkParameterNotNull("this$0", phoneLoginFragment3);
                ListItemBinding2 listItemBinding22 = phoneLoginFragment3.binding;
                if (listItemBinding22 != null) {
                    TextInputEditText textInputEditText = (TextInputEditText) listItemBinding22.itemIcon;
                    // Empty text skips the length check and falls through to the error below.
                    if (String.valueOf(textInputEditText.getText()).length() != 0) {
                        ListItemBinding2 listItemBinding23 = phoneLoginFragment3.binding;
                        if (listItemBinding23 != null) {
                            TextInputEditText textInputEditText2 = (TextInputEditText) listItemBinding23.itemIcon;
                            // Requires at least ten digits once separators are removed.
                            if (PhoneNumberUtils.stripSeparators(String.valueOf(textInputEditText2.getText())).length() >= 10) {
                                phoneLoginFragment3.startLoading();
                                return;
                            }
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    ListItemBinding2 listItemBinding24 = phoneLoginFragment3.binding;
                    if (listItemBinding24 != null) {
                        ((TextInputLayout) listItemBinding24.valueIcon).setError(" ");
                        return;
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
