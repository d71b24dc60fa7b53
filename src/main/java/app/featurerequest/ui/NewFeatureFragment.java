/*
 * Builds the new-feature-request form and keeps its validation state in view fields shared with
 * its listeners. initViews looks up the fields, tints them, and attaches two kinds of listener:
 * focus listeners that restyle underlines, and text watchers that validate input and toggle the
 * submit action. It then creates a NewFeaturePresenter and stores it in progressController as its
 * last step. setFieldError switches a field between error and normal colors. validateTitle and
 * validateEmail return the text or, after flagging the field, null.
 */
package app.featurerequest.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;

import app.core.TaggedAction;
import app.core.TaggedDispatcher;

import app.tabs.AttrResolver;

import common.InputLayoutColors;

import compat.PermissionCompat;

import config.FeatureRequestsConfig;

import app.store.SettingsManager;

import screen.ActivityUtils;

import toolbar.ActionType;
import toolbar.ToolbarAction;
import toolbar.ToolbarFragment;

import widgets.TaggedFocusListener;

/**
 * The view fields are assigned in initViews rather than a constructor and stay null until it runs.
 */
@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class NewFeatureFragment extends ToolbarFragment implements NewFeatureView {

    public static final int defaultIndex = 0;

    /**
     * Each field has a TextInputLayout for hint and error, an edit text, and a separate underline
     * view that setFieldError and the focus listeners recolor and resize.
     */
    public TextInputLayout titleLayout;
    public TextInputLayout descriptionLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;

    public TextInputEditText titleInput;
    public TextInputEditText descriptionInput;
    public TextInputEditText nameInput;
    public TextInputEditText emailInput;

    public View titleUnderline;
    public View descriptionUnderline;
    public View nameUnderline;
    public View emailUnderline;
    public RelativeLayout rootLayout;
    /**
     * The email text watcher shows this hint while the email field is empty and hides it
     * otherwise.
     */
    public TextView bottomHint;
    /**
     * The toolbar text action found in initViews; while it is null, setSubmitEnabled does nothing.
     */
    public TextView submitButton;

    @Override
    public final int getLayoutRes() {
        return R.layout.ib_fr_new_feature_fragment;
    }

    @Override
    public final String getTitle() {
        return getLocalizedString(R.string.feature_requests_new_appbar_title);
    }

    @Override
    public final ToolbarAction getCloseAction() {
        return new ToolbarAction(R.drawable.ibg_core_ic_close, R.string.close,
                new app.core.TaggedDispatcher(23, this), ActionType.ICON);
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
        rootLayout = view.findViewById(R.id.relativeLayout_new_feature);
        titleLayout = view.findViewById(R.id.input_layout_title);
        if (titleLayout != null) {
            // A trailing "*" marks the field as required in its hint.
            titleLayout.setHint(getLocalizedString(R.string.feature_requests_new_title) + "*");
        }
        descriptionLayout = view.findViewById(R.id.input_layout_description);
        nameLayout = view.findViewById(R.id.name_text_input_layout);
        emailLayout = view.findViewById(R.id.email_text_input_layout);
        if (emailLayout != null) {
            // This hint is provisional: it is set again below from
            // FeatureRequestsConfig.emailRequired, which drops the star when email is optional.
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label) + "*");
        }
        titleInput = view.findViewById(R.id.input_title);
        descriptionInput = view.findViewById(R.id.input_description);
        nameInput = view.findViewById(R.id.input_name);
        emailInput = view.findViewById(R.id.input_email);
        titleUnderline = view.findViewById(R.id.title_underline);
        descriptionUnderline = view.findViewById(R.id.description_underline);
        nameUnderline = view.findViewById(R.id.name_underline);
        emailUnderline = view.findViewById(R.id.email_underline);
        bottomHint = view.findViewById(R.id.txtBottomHint);

        InputLayoutColors.setColor(titleLayout, k2_2.q().primaryColor);
        InputLayoutColors.setColor(descriptionLayout, k2_2.q().primaryColor);
        InputLayoutColors.setColor(nameLayout, k2_2.q().primaryColor);
        InputLayoutColors.setColor(emailLayout, k2_2.q().primaryColor);

        // Creating the presenter also starts its background task on ThreadPools; the presenter's
        // view field is this fragment.
        NewFeaturePresenter presenter2 = new NewFeaturePresenter(this);

        if (titleInput != null) {
            // Focus listener modes 0, 1 and 2 restyle the title, description and email underline
            // respectively; the name field uses a TaggedFocusListener instead.
            titleInput.setOnFocusChangeListener(new UnderlineFocusListener(this, 0));
            // The title watcher also receives emailInput, already looked up above, so a title edit
            // can recheck a required email.
            titleInput.addTextChangedListener(new FeatureTextWatcher(this, titleInput, emailInput, 0));
        }
        if (descriptionInput != null) {
            descriptionInput.setOnFocusChangeListener(new UnderlineFocusListener(this, 1));
        }
        if (nameInput != null) {
            nameInput.setOnFocusChangeListener(new TaggedFocusListener(1, this));
        }
        if (emailInput != null) {
            emailInput.setOnFocusChangeListener(new UnderlineFocusListener(this, 2));
            emailInput.addTextChangedListener(new FeatureTextWatcher(this, titleInput, emailInput, 1));
        }

        // Runs only on a fresh start without saved state; posting defers the task until the root
        // view's queue runs it.
        if (bundle == null && rootView != null) {
            rootView.post(new TaskRunner(0, this));
        }

        // Looks up the text action added in addActions by its title resource.
        submitButton = (TextView) findActionView(R.string.feature_requests_new_positive_button);
        // Submit starts disabled because the title is empty; the text watchers enable it later.
        setSubmitEnabled(false);

        // The presenter's view is this fragment, so the cast holds; the email hint gets a star
        // only when email is required.
        NewFeatureView view1 = presenter2.view;
        if (view1 != null) {
            SettingsManager.getInstance().getClass();
            boolean required = FeatureRequestsConfig.getInstance().emailRequired;
            NewFeatureFragment v = (NewFeatureFragment) view1;
            if (v.emailLayout != null) {
                v.emailLayout.setHint(required
                        ? v.getLocalizedString(R.string.ib_email_label) + "*"
                        : v.getLocalizedString(R.string.ib_email_label));
            }
        }

        // Set last: the email watcher ignores changes until progressController is non-null.
        progressController = presenter2;
    }

    @Override
    public final void addActions() {
        actions.add(new ToolbarAction(R.drawable.ibg_fr_shape_add_feat_button,
                R.string.feature_requests_new_positive_button,
                new TaggedAction(20, this), ActionType.TEXT));
    }

    @Override
    public final void onClick(View view) {}

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ActivityUtils.refresh(getActivity());
        }
    }

    public final String validateEmail() {
        if (emailInput != null && emailLayout != null && emailUnderline != null) {
            if (emailInput.getText() != null
                    && !emailInput.getText().toString().trim().isEmpty()
                    && Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                emailInput.setError(null);
                setFieldError(false, emailLayout, emailUnderline, null);
                return emailInput.getText().toString();
            }
            setFieldError(true, emailLayout, emailUnderline,
                    getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
            emailInput.requestFocus();
        }
        return null;
    }

    /**
     * Does nothing while B0() is null or either view is missing. When clearing, the underline
     * takes k2_2.q().primaryColor if the field is focused, else the theme underline color.
     */
    public final void setFieldError(boolean hasError, TextInputLayout layout, View underline, String errorMsg) {
        if (getContext() == null) return;
        if (layout != null && underline != null) {
            // Error state: shows errorMsg and paints both the layout and the underline with the
            // error color.
            if (hasError) {
                layout.setErrorEnabled(true);
                layout.setError(errorMsg);
                InputLayoutColors.setColor(layout,
                        PermissionCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                underline.setBackgroundColor(
                        PermissionCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                // Clearing restores the primary tint and removes the message before disabling the
                // error slot; errorMsg is ignored in this branch.
                InputLayoutColors.setColor(layout, k2_2.q().primaryColor);
                layout.setError(null);
                int bgColor;
                if (layout.getEditText() != null && layout.getEditText().isFocused()) {
                    bgColor = k2_2.q().primaryColor;
                } else {
                    bgColor = AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);
                }
                underline.setBackgroundColor(bgColor);
                layout.setErrorEnabled(false);
            }
        }
    }

    /**
     * Enables or disables the submit action and sets its text to white or darker gray to match.
     * enabled is unboxed, so callers pass true or false.
     */
    public final void setSubmitEnabled(Boolean enabled) {
        if (submitButton == null) return;
        if (enabled) {
            submitButton.setEnabled(true);
            submitButton.setTextColor(requireContext().getColor(android.R.color.white));
        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(requireContext().getColor(android.R.color.darker_gray));
        }
    }

    /**
     * Returns the untrimmed title when it is non-blank after trimming, so " Dark mode " comes back
     * with its spaces. A blank title gets the required error, takes focus and yields null. Returns
     * null without changes if the title input or underline is missing.
     */
    public final String validateTitle() {
        if (titleInput != null && titleUnderline != null) {
            if (titleInput.getText() != null
                    && !titleInput.getText().toString().trim().isEmpty()) {
                setFieldError(false, titleLayout, titleUnderline, null);
                return titleInput.getText().toString();
            } else {
                setFieldError(true, titleLayout, titleUnderline,
                        getLocalizedString(R.string.feature_requests_new_err_msg_required));
                titleInput.requestFocus();
            }
        }
        return null;
    }
}
