package com.torlarel.app.fragment;

import android.util.Patterns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiClient;

/**
 * Indices 0, 1 and 2 clear the error on the email, message and name fields. Any other index
 * validates the form and submits it.
 */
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
            ((TextInputLayout) supportFragment.binding.emailLayout).setError(null);
            break;
         case 1:
            ((TextInputEditText) supportFragment.binding.messageInput).setError(null);
            break;
         case 2:
            ((TextInputLayout) supportFragment.binding.nameLayout).setError(null);
            break;
         default:
               String issue = supportFragment.selectedIssue;
               String message = ((TextInputEditText) supportFragment.binding.messageInput).getEditableText().toString();
               String name = ((AutoCompleteTextView) supportFragment.binding.nameInput).getText().toString();
               ((Button) supportFragment.binding.submitButton).setClickable(false);

               String mEmailId = ((TextInputEditText)supportFragment.binding.emailInput).getEditableText().toString().trim();
               boolean isEmailValid = true;
               // The email is trimmed first. An empty value and a malformed one get different
               // errors.
               if (!Patterns.EMAIL_ADDRESS.matcher(mEmailId).matches()) {
                  if (mEmailId.isEmpty()) {
                     ((TextInputLayout) supportFragment.binding.emailLayout).setError("Field cannot be empty");
                  } else {
                     ((TextInputLayout) supportFragment.binding.emailLayout).setError("Please provide a valid email address.");
                  }
                  isEmailValid = false;
               }

               boolean isValid = isEmailValid;
               // The name error is always shown when the name is empty. It blocks submission only
               // when the name field is visible.
               if (name == null || name.isEmpty()) {
                  ((TextInputLayout) supportFragment.binding.nameLayout).setError("Field cannot be empty");
                  // An empty name only blocks the form while its field is shown
                  if (((TextInputLayout) supportFragment.binding.nameLayout).getVisibility() == View.VISIBLE) {
                     isValid = false;
                  }
               }

               // The message check runs even when earlier checks failed, so every error shows at
               // once. The request is sent only when all checks pass.
               if (message != null && !message.isEmpty()) {
                  if (isValid) {
                     ApiClient.getService().checkEmail(mEmailId).enqueue(new EmailValidationCallback(supportFragment, issue, message, name, mEmailId));
                     return;
                  }
               } else {
                  ((TextInputLayout) supportFragment.binding.messageLayout).setError("Field cannot be empty");
               }
               ((Button) supportFragment.binding.submitButton).setClickable(true);
               break;
      }
   }
}
