/*
 * Receives the result of a support ticket submission from RedeemFragment and updates that screen's
 * views, all passed in at construction. A 2xx or 409 response swaps the form for a confirmation:
 * the submit button and scroll area go away, the title, subtitle and button text come from the app
 * config, and the feedback button gets a new ClickDispatcher. Any other response shows a toast.
 * When the call itself fails, the result is reported to the navigation host. Both callbacks
 * re-enable the feedback button while the fragment is added.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.good2go.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.AppVersion;

import app.reactive.NullChecks;
import app.ui.clicks.ClickDispatcher;
import androidx.core.content.ContextCompat;
import app.obfuscated.holder.ObjectHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupportTicketCallback implements Callback<com.torlarel.app.model.BaseResponse> {
    public final RedeemFragment fragment;
    public final Button submitButton;
    public final TextView titleView;
    public final AppVersion.AppConfig appConfig;
    public final ScrollView scrollView;
    public final TextView hintView;
    public final View rootView;
    public final Button feedbackButton;
    public final LinearLayout cardContainer;
    public final Dialog dialog;

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        NullChecks.checkParameterNotNull("call", call);
        NullChecks.checkParameterNotNull("response", apiResponse);
        // A 2xx or HTTP 409 counts as submitted here; every other code shows the
        // failure toast.
        if (!apiResponse.isSuccessful() && apiResponse.raw().code() != 409) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.getActivity(), "Failed to submit support ticket", 0).show();
        } else {
            // 8 is View.GONE, so the button and scroll area take no space; the hint below uses 4,
            // View.INVISIBLE, which keeps its space.
            submitButton.setVisibility(8);
            TextView title = titleView;
            AppVersion.AppConfig config = this.appConfig;
            // A null config sets null text, which a TextView shows as empty; the subtitle and
            // button below behave the same way.
            title.setText(config != null ? config.getFeedbackTitle() : null);
            scrollView.setVisibility(8);
            hintView.setVisibility(4);
            TextView subtitle = (TextView) rootView.findViewById(R.id.sub_tv);
            AppVersion.AppConfig config1 = this.appConfig;
            subtitle.setText(config1 != null ? config1.getFeedbackCopy() : null);
            TextView buttonText = feedbackButton;
            AppVersion.AppConfig config2 = this.appConfig;
            buttonText.setText(config2 != null ? config2.getFeedbackButton() : null);
            subtitle.setBackgroundResource(0);
            cardContainer.setElevation(0.0F);
            TextView submittedTitle = titleView;
            FragmentActivity activity = fragment.getActivity();
            // The icon is skipped if the fragment no longer has an activity, while the text
            // changes above still apply.
            if (activity != null) {
                submittedTitle.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.ic_feedback_submitted), null,
                        null);
            }
            View buttonView = feedbackButton;
            Dialog dialog = this.dialog;
            RedeemFragment discountFragment = this.fragment;
            buttonView.setOnClickListener(new ClickDispatcher(dialog, 28, discountFragment));
        }
        // Runs after either branch, so the button becomes clickable again whether or not the
        // submission succeeded, but only while the fragment is added.
        if (fragment.isAdded()) {
            View buttonView = feedbackButton;
            if (buttonView != null) {
                buttonView.setClickable(true);
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        NullChecks.checkParameterNotNull("call", call);
        NullChecks.checkParameterNotNull("t", th);
        RedeemFragment discountFragment = this.fragment;
        if (discountFragment.isAdded()) {
            View buttonView = feedbackButton;
            if (buttonView != null) {
                buttonView.setClickable(true);
            }
        }
        ObjectHolder host = discountFragment.navigationHost;
        if (host != null) {
            // The host's target is cast to NavigationBaseActivity; a target of another type throws
            // ClassCastException.
            NavigationBaseActivity.markDiscountRedeemed(
                (NavigationBaseActivity) host.target,
                null);
        }
    }

    public SupportTicketCallback(RedeemFragment fragment, Button submitButton, TextView titleView, AppVersion.AppConfig appConfig,
            ScrollView scrollView, TextView hintView, View rootView, Button feedbackButton, LinearLayout cardContainer, Dialog dialog) {
        this.fragment = fragment;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.appConfig = appConfig;
        this.scrollView = scrollView;
        this.hintView = hintView;
        this.rootView = rootView;
        this.feedbackButton = feedbackButton;
        this.cardContainer = cardContainer;
        this.dialog = dialog;
    }
}
