/*
 * Restyles a form field's underline and input layout when the field gains or loses focus. Mode 0
 * handles the title, 1 the description, and any other value the email, all on the shared
 * NewFeatureFragment. On focus the underline grows to 2dp and takes the error color if the
 * layout's error is enabled, else the primary color. On blur the layout returns to the primary
 * tint and the underline to the theme color at 1dp. Nothing happens while the fragment has no
 * context.
 */
package app.featurerequest.ui;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.featuresrequest.R;

import app.core4.CoreUtils;

import app.store.SdkSettings;
import app.store.SessionProvider;

import app.tabs.AttrResolver;

import common.InputLayoutColors;

import compat.PermissionCompat;

/**
 * Each instance serves one field, chosen by mode at construction, and holds the fragment it
 * styles.
 */
public final class UnderlineFocusListener implements View.OnFocusChangeListener {

    public final int mode;
    public final NewFeatureFragment fragment;

    public UnderlineFocusListener(NewFeatureFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                // Title field
                NewFeatureFragment titleFragment = fragment;
                if (titleFragment.getContext() != null) {
                    View u = titleFragment.titleUnderline;
                    // Title mode needs both the underline and the layout; the other modes need
                    // only the underline and check their layout where they use it.
                    if (u != null && titleFragment.titleLayout != null) {
                        if (hasFocus) {
                            // Height is set on the existing LayoutParams and takes effect only
                            // after requestLayout below.
                            u.getLayoutParams().height = CoreUtils.dpToPx(2f, titleFragment.getContext());
                            // The error state is read from the layout, as set by setFieldError, so
                            // a field in error stays in the error color while focused.
                            boolean error = titleFragment.titleLayout.isErrorEnabled();
                            int colorRes;
                            if (error) {
                                InputLayoutColors.setColor(titleFragment.titleLayout,
                                        PermissionCompat.getColor(titleFragment.getContext(), R.color.ib_fr_add_comment_error));
                                colorRes = PermissionCompat.getColor(titleFragment.getContext(), R.color.ib_fr_add_comment_error);
                            } else {
                                // The layout tint comes from k2_2.q().primaryColor, while the
                                // underline takes SdkSettings' primaryColor.
                                InputLayoutColors.setColor(titleFragment.titleLayout, k2_2.q().primaryColor);
                                SessionProvider.getInstance().getClass();
                                colorRes = SdkSettings.getInstance().primaryColor;
                            }
                            u.setBackgroundColor(colorRes);
                        } else {
                            // Losing focus drops the error tint from the layout even if its error
                            // is still enabled; the error message itself is left in place.
                            InputLayoutColors.setColor(titleFragment.titleLayout, k2_2.q().primaryColor);
                            u.setBackgroundColor(AttrResolver.getColor(
                                    titleFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            u.getLayoutParams().height = CoreUtils.dpToPx(1f, titleFragment.getContext());
                        }
                        u.requestLayout();
                        // Writes back the same view object that was read above.
                        titleFragment.titleUnderline = u;
                    }
                }
                break;
            case 1:
                // Description field
                NewFeatureFragment descriptionFragment = fragment;
                if (descriptionFragment.getContext() != null) {
                    View descriptionLine = descriptionFragment.descriptionUnderline;
                    if (descriptionLine != null) {
                        if (hasFocus) {
                            descriptionLine.getLayoutParams().height = CoreUtils.dpToPx(2f, descriptionFragment.getContext());
                            int colorRes;
                            // Unlike title mode, a missing description layout is treated as no
                            // error.
                            if (descriptionFragment.descriptionLayout != null && descriptionFragment.descriptionLayout.isErrorEnabled()) {
                                InputLayoutColors.setColor(descriptionFragment.descriptionLayout,
                                        PermissionCompat.getColor(descriptionFragment.getContext(), R.color.ib_fr_add_comment_error));
                                colorRes = PermissionCompat.getColor(descriptionFragment.getContext(), R.color.ib_fr_add_comment_error);
                            } else {
                                InputLayoutColors.setColor(descriptionFragment.descriptionLayout, k2_2.q().primaryColor);
                                SessionProvider.getInstance().getClass();
                                colorRes = SdkSettings.getInstance().primaryColor;
                            }
                            descriptionLine.setBackgroundColor(colorRes);
                        } else {
                            InputLayoutColors.setColor(descriptionFragment.descriptionLayout, k2_2.q().primaryColor);
                            descriptionLine.setBackgroundColor(AttrResolver.getColor(
                                    descriptionFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            descriptionLine.getLayoutParams().height = CoreUtils.dpToPx(1f, descriptionFragment.getContext());
                        }
                        descriptionLine.requestLayout();
                        descriptionFragment.descriptionUnderline = descriptionLine;
                    }
                }
                break;
            default:
                // Email field
                NewFeatureFragment emailFragment = fragment;
                if (emailFragment.getContext() != null) {
                    View emailLine = emailFragment.emailUnderline;
                    if (emailLine != null) {
                        if (hasFocus) {
                            emailLine.getLayoutParams().height = CoreUtils.dpToPx(2f, emailFragment.getContext());
                            int color;
                            if (emailFragment.emailLayout != null && emailFragment.emailLayout.isErrorEnabled()) {
                                // On focus gain only, the email's error state is mirrored onto the
                                // name layout: its error slot is enabled while the email is in
                                // error and disabled otherwise.
                                if (emailFragment.nameLayout != null) {
                                    emailFragment.nameLayout.setErrorEnabled(true);
                                }
                                InputLayoutColors.setColor(emailFragment.emailLayout,
                                        PermissionCompat.getColor(emailFragment.getContext(), R.color.ib_fr_add_comment_error));
                                color = PermissionCompat.getColor(emailFragment.getContext(), R.color.ib_fr_add_comment_error);
                            } else {
                                if (emailFragment.nameLayout != null) {
                                    emailFragment.nameLayout.setErrorEnabled(false);
                                }
                                InputLayoutColors.setColor(emailFragment.emailLayout, k2_2.q().primaryColor);
                                SessionProvider.getInstance().getClass();
                                color = SdkSettings.getInstance().primaryColor;
                            }
                            emailLine.setBackgroundColor(color);
                        } else {
                            // On blur, the name layout's error slot keeps whatever the last focus
                            // gain set.
                            InputLayoutColors.setColor(emailFragment.emailLayout, k2_2.q().primaryColor);
                            emailLine.setBackgroundColor(AttrResolver.getColor(
                                    emailFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            emailLine.getLayoutParams().height = CoreUtils.dpToPx(1f, emailFragment.getContext());
                        }
                        // Applies the new underline height.
                        emailLine.requestLayout();
                        emailFragment.emailUnderline = emailLine;
                    }
                }
                break;
        }
    }
}
