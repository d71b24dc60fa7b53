/*
 * Handles the reply to a support ticket request made from a RewardFragment. A successful or 409
 * response turns the screen into its submitted state: the form and submit button go away, the
 * title, message and button texts come from the app config, and the confirm button gets a new
 * click handler with the progress dialog; any other status shows a toast. A network failure
 * re-enables the confirm button and passes the listener's NavigationBaseActivity target with null
 * to markDiscountRedeemed. In both callbacks the confirm button becomes clickable again only while
 * the fragment is added.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.reactive.NullChecks;
import com.good2go.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.AppVersion;
import androidx.core.content.ContextCompat;
import app.obfuscated.holder.ObjectHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupportTicketCallback2 implements Callback<com.torlarel.app.model.BaseResponse> {
    public final RewardFragment fragment;
    public final Button submitButton;
    public final TextView titleView;
    public final AppVersion.AppConfig appConfig;
    public final ScrollView formScrollView;
    public final TextView subtitleView;
    public final View rootView;
    public final Button confirmButton;
    public final LinearLayout cardLayout;
    public final Dialog progressDialog;

    public SupportTicketCallback2(RewardFragment supportTicketFragment, Button button, TextView textView, AppVersion.AppConfig appConfig, ScrollView scrollView, TextView textView2, View view, Button button2, LinearLayout linearLayout, Dialog dialog) {
        this.fragment = supportTicketFragment;
        this.submitButton = button;
        this.titleView = textView;
        this.appConfig = appConfig;
        this.formScrollView = scrollView;
        this.subtitleView = textView2;
        this.rootView = view;
        this.confirmButton = button2;
        this.cardLayout = linearLayout;
        this.progressDialog = dialog;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        NullChecks.checkParameterNotNull("call", call);
        NullChecks.checkParameterNotNull("response", response);
        // Status from the raw HTTP response; a 409 is not successful yet still counts as
        // submitted, while a 500, for example, takes the toast branch.
        int errorCode = response.raw().code();
        RewardFragment supportTicketFragment = this.fragment;
        // A 2xx or 409 reply switches the view to the submitted state
        if (!response.isSuccessful() && errorCode != 409) {
            // Every other status only shows a short toast (0 is Toast.LENGTH_SHORT)
            // and leaves the form as it was.
            Toast.makeText(supportTicketFragment.getActivity(), "Failed to submit support ticket", 0).show();
        } else {
            Button button = this.submitButton;
            // 8 is View.GONE, which removes the submit button from the layout.
            button.setVisibility(8);
            TextView textView = this.titleView;
            AppVersion.AppConfig appConfig = this.appConfig;
            // Each config text becomes null when appConfig is null.
            textView.setText(appConfig != null ? appConfig.getFeedbackTitle() : null);
            this.formScrollView.setVisibility(8);
            // 4 is View.INVISIBLE, so the subtitle still takes its space.
            this.subtitleView.setVisibility(4);
            View view = this.rootView;
            // sub_tv is looked up inside rootView, which must contain it.
            TextView textView2 = (TextView) view.findViewById(R.id.sub_tv);
            AppVersion.AppConfig appConfig2 = this.appConfig;
            textView2.setText(appConfig2 != null ? appConfig2.getFeedbackCopy() : null);
            TextView textView3 = this.confirmButton;
            AppVersion.AppConfig appConfig3 = this.appConfig;
            textView3.setText(appConfig3 != null ? appConfig3.getFeedbackButton() : null);
            // Resource 0 clears the message background, and the zero elevation below removes the
            // card's shadow.
            textView2.setBackgroundResource(0);
            this.cardLayout.setElevation(0.0f);
            TextView textView4 = this.titleView;
            androidx.fragment.app.FragmentActivity activity = supportTicketFragment.requireActivity();
            // The drawable goes in the top slot, above the title text.
            textView4.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.ic_feedback_submitted), null, null);
            View view2 = this.confirmButton;
            Dialog dialog = this.progressDialog;
            RewardFragment supportTicketFragment2 = this.fragment;
            // Replaces the confirm button's previous click handler with one bound to the progress
            // dialog, code 0 and the fragment.
            view2.setOnClickListener(new DispatchingClickListener(dialog, 0, supportTicketFragment2));
        }
        // Both branches re-enable the confirm button, but only when isAdded() holds and the button
        // exists.
        if (supportTicketFragment.isAdded()) {
            View view3 = this.confirmButton;
            if (view3 != null) {
                view3.setClickable(true);
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        NullChecks.checkParameterNotNull("call", call);
        NullChecks.checkParameterNotNull("t", th);
        RewardFragment supportTicketFragment = this.fragment;
        if (supportTicketFragment.isAdded()) {
            View view = this.confirmButton;
            if (view != null) {
                view.setClickable(true);
            }
        }
        // getListener may return null; when set, its target must be a NavigationBaseActivity for
        // the cast.
        ObjectHolder objectHolderC1 = supportTicketFragment.getListener();
        if (objectHolderC1 != null) {
            NavigationBaseActivity.markDiscountRedeemed((NavigationBaseActivity) objectHolderC1.target, null);
        }
    }
}
