/*
 * Validates the new-feature form as the user types and switches its submit action on or off. One
 * class serves two fields: mode 0 watches the title, and any other mode watches the email. Both
 * modes read and write state on the shared NewFeatureFragment. Email edits are handled only once
 * the fragment's progressController is set, and they revalidate through validateEmail.
 */
package app.featurerequest.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputEditText;
import com.instabug.featuresrequest.R;

import config.FeatureRequestsConfig;

import app.store.SettingsManager;

import user.UserIdentity;

import text.TextWatcherAdapter;

public final class FeatureTextWatcher extends TextWatcherAdapter {

    /**
     * Selects the branch in afterTextChanged: 0 for the title field, anything else for the email
     * field.
     */
    public final int mode;
    public final NewFeatureFragment fragment;
    public final TextInputEditText titleInput;
    public final TextInputEditText emailInput;

    public FeatureTextWatcher(NewFeatureFragment fragment, TextInputEditText titleInput, TextInputEditText emailInput, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.titleInput = titleInput;
        this.emailInput = emailInput;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                // Title field changed
                NewFeatureFragment target = fragment;
                if (titleInput != null) {
                    // A title that is blank after trimming, e.g. "   ", counts as empty: it shows
                    // the required error and submit is disabled.
                    if (titleInput.getText() != null && titleInput.getText().toString().trim().isEmpty()) {
                        target.setFieldError(true, target.titleLayout, target.titleUnderline, target.getLocalizedString(R.string.feature_requests_new_err_msg_required));
                        target.setSubmitEnabled(false);
                    } else {
                        target.setFieldError(false, target.titleLayout, target.titleUnderline, target.getLocalizedString(R.string.feature_requests_new_err_msg_required));
                        SettingsManager.getInstance().getClass();
                        // With email optional, a non-blank title alone enables submit. With email
                        // required, the email must also be non-blank and fully match
                        // Patterns.EMAIL_ADDRESS. A missing emailInput leaves submit as it was.
                        if (FeatureRequestsConfig.getInstance().emailRequired) {
                            if (emailInput != null) {
                                if (emailInput.getText() != null && !emailInput.getText().toString().trim().isEmpty()
                                        && Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                                    target.setSubmitEnabled(true);
                                } else {
                                    target.setSubmitEnabled(false);
                                }
                            }
                        } else {
                            target.setSubmitEnabled(true);
                        }
                    }
                }
                target.titleInput = titleInput;
                break;
            default:
                // Email field changed
                NewFeatureFragment base = fragment;
                // progressController is set only at the end of initViews, so email edits made
                // before then skip validation and hint updates.
                if (base.progressController != null) {
                    SettingsManager.getInstance().getClass();
                    if (FeatureRequestsConfig.getInstance().emailRequired) {
                        NewFeaturePresenter br = (NewFeaturePresenter) base.progressController;
                        // The reference value is the presenter's draftText, or the identity email
                        // while no draft is set. Text equal to it is not revalidated, so submit
                        // keeps its state.
                        String txt = br.draftText != null ? br.draftText : UserIdentity.getEmail();
                        if (!editable.toString().equals(txt)) {
                            // validateEmail marks the field and takes focus when the email is
                            // invalid. A valid email enables submit only if the title is also
                            // non-blank; otherwise submit is left unchanged.
                            if (fragment.validateEmail() != null) {
                                if (titleInput != null && titleInput.getText() != null
                                        && !titleInput.getText().toString().trim().isEmpty()) {
                                    fragment.setSubmitEnabled(true);
                                }
                            } else {
                                fragment.setSubmitEnabled(false);
                            }
                        }
                    }
                    if (fragment.bottomHint != null) {
                        if (!TextUtils.isEmpty(editable.toString())) {
                            // 8 and 0 are View.GONE and View.VISIBLE, so the hint shows only while
                            // the email field is empty. This runs whether or not email is
                            // required.
                            fragment.bottomHint.setVisibility(8);
                        } else {
                            fragment.bottomHint.setVisibility(0);
                        }
                    }
                    fragment.emailInput = emailInput;
                }
                break;
        }
    }
}
