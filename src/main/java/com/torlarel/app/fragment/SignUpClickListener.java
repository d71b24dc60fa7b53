/*
 * Handles clicks on SupportFragment's contact form by index. Indices 0, 1 and 2 clear the error on
 * the email, message and name field respectively. Any other index is the submit action: it
 * validates the fields, sets an error on each that fails, and if all pass hands the entries to an
 * asynchronous email check whose result goes to EmailValidationCallback.
 */
package com.torlarel.app.fragment;

import android.util.Patterns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiClient;

public final class SignUpClickListener implements View.OnClickListener {
   public final int index;
   public final SupportFragment owner;

   public SignUpClickListener(SupportFragment supportFragment, int index) {
      this.index = index;
      this.owner = supportFragment;
   }

   @Override
   public final void onClick(View view) {
      int i = this.index;
      SupportFragment supportFragment = this.owner;
      switch (i) {
         case 0:
            ((TextInputLayout) supportFragment.binding.scrollView).setError(null);
            break;
         case 1:
            ((TextInputLayout) supportFragment.binding.mediaView).setError(null);
            break;
         case 2:
            ((TextInputLayout) supportFragment.binding.sideView).setError(null);
            break;
         default:
               String issue = supportFragment.selectedIssue;
               String message = ((TextInputEditText) supportFragment.binding.containerLayout).getEditableText().toString();
               String name = ((AutoCompleteTextView) supportFragment.binding.actionButton).getText().toString();
               ((Button) supportFragment.binding.secondaryText).setClickable(false);

               // The email is trimmed before matching, so surrounding spaces do not make it
               // invalid.
               String mEmailId = ((TextInputEditText)supportFragment.binding.headerView).getEditableText().toString().trim();
               // Every check below runs even after one fails, so all field errors show at once.
               boolean isEmailValid = true;
               if (!Patterns.EMAIL_ADDRESS.matcher(mEmailId).matches()) {
                  if (mEmailId.isEmpty()) {
                     ((TextInputLayout) supportFragment.binding.scrollView).setError("Field cannot be empty");
                  } else {
                     ((TextInputLayout) supportFragment.binding.scrollView).setError("Please provide a valid email address.");
                  }
                  isEmailValid = false;
               }

               boolean isValid = isEmailValid;
               // The name error is set even when its field is hidden, but only a visible field
               // makes the form invalid.
               if (name == null || name.isEmpty()) {
                  ((TextInputLayout) supportFragment.binding.sideView).setError("Field cannot be empty");
                  // An empty name only blocks the form while its field is shown
                  if (((TextInputLayout) supportFragment.binding.sideView).getVisibility() == View.VISIBLE) {
                     isValid = false;
                  }
               }

               // An empty message sets its own error, and the submit path is skipped whatever the
               // other fields hold.
               if (message != null && !message.isEmpty()) {
                  if (isValid) {
                     // On success the button stays unclickable and control passes to the callback
                     // along with issue, message, name and the trimmed email.
                     ApiClient.getService().checkEmail(mEmailId).enqueue(new EmailValidationCallback(supportFragment, issue, message, name, mEmailId));
                     return;
                  }
               } else {
                  ((TextInputLayout) supportFragment.binding.mediaView).setError("Field cannot be empty");
               }
               ((Button) supportFragment.binding.secondaryText).setClickable(true);
               break;
      }
   }
}
