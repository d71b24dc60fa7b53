/*
 * Turns a successful redeem response into a full-screen confirmation dialog built from the
 * response's confirmation data. The dialog's card slides and fades in, its icon is loaded with
 * Glide from the confirmation's icon value, and its texts and two button labels come from the same
 * data. The continue button runs a RedeemAction holding the response's redeem, which asks the
 * activity to redeem it, while the second button dismisses the dialog.
 */
package com.torlarel.app.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.good2go.app.R;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.Confirmation;
import com.torlarel.app.model.DiscountModule;
import com.torlarel.app.model.Redeem;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import app.binding.MultiLayoutBinding;
import app.carwash.DismissDialogListener;
import app.ui.AppGlobals;
import app.ui.DialogButtonClickListener;

/**
 * Acts only on a successful response. On failure or an unsuccessful status, only the loader
 * dialog is closed.
 */
public final class RedeemSuccessCallback implements Callback {
    public final NavigationBaseActivity activity;
    /**
     * Loader dialog, cancelled whatever the outcome.
     */
    public final Dialog dialog;

    public RedeemSuccessCallback(NavigationBaseActivity navigationBaseActivity, Dialog dialog, String str) {
        this.activity = navigationBaseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        this.dialog.cancel();
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        if (apiResponse.isSuccessful()) {
            this.dialog.cancel();
            // A successful response must carry a body whose data holds both the redeem and the
            // confirmation.
            BaseResponse2 baseResponse2 = (BaseResponse2) apiResponse.body();
            Redeem redeem = ((DiscountModule) baseResponse2.getData()).getRedeem();
            Confirmation confirmation = ((DiscountModule) baseResponse2.getData()).getConfirmation();
            final RedeemAction redeemAction = new RedeemAction(this, redeem);
            final Dialog dialog = new Dialog(this.activity, R.style.FullScreenDialog);
            MultiLayoutBinding inflateSimplePreview = MultiLayoutBinding.inflateSimplePreview(LayoutInflater.from(this.activity));
            dialog.setContentView(inflateSimplePreview.getRoot());
            // The dialog is shown before its views are animated and filled, so the entry
            // animations run on views that are already visible.
            dialog.show();
            RelativeLayout relativeLayout = (RelativeLayout) inflateSimplePreview.extraView;
            NavigationBaseActivity navigationBaseActivity = this.activity;
            // translationY moves through 100, -50, 25 and 0 over 800 ms with deceleration,
            // overshooting and then settling in place. The fade from alpha 0 to 1 plays alongside
            // it and ends after 300 ms.
            ObjectAnimator duration = ObjectAnimator.ofFloat(relativeLayout, "translationY", 100.0f, -50.0f, 25.0f, 0.0f).setDuration(800L);
            duration.setInterpolator(new DecelerateInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(duration).with(ObjectAnimator.ofFloat(relativeLayout, "alpha", 0.0f, 1.0f).setDuration(300L));
            animatorSet.start();
            // The inner layout also slides up with the activity slide-in animation, shortened to
            // 300 ms.
            Animation loadAnimation = AnimationUtils.loadAnimation(navigationBaseActivity, R.anim.activity_slidein_up);
            loadAnimation.setDuration(300L);
            ((LinearLayout) inflateSimplePreview.frameRoot).startAnimation(loadAnimation);
            com.bumptech.glide.Glide.with(this.activity).load(confirmation.getIcon()).into((ImageView) inflateSimplePreview.actionView);
            Button button = (Button) inflateSimplePreview.footerView;
            ((GradientDrawable) button.getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
            TextView textView = (TextView) inflateSimplePreview.subtitleView;
            textView.setText(confirmation.getSubject());
            inflateSimplePreview.titleView.setText(confirmation.getBody());
            Button button2 = (Button) inflateSimplePreview.headerView;
            // The second button is made visible (0 is View.VISIBLE) and labelled with the dismiss
            // text.
            button2.setVisibility(0);
            button2.setText(confirmation.getDismissButton());
            button.setText(confirmation.getContinueButton());
            // The continue button gets the redeem action together with the dialog, while the
            // second button only closes the dialog.
            button.setOnClickListener(new DialogButtonClickListener(dialog, redeemAction, 8));
            button2.setOnClickListener(new DismissDialogListener(dialog, 6));
        } else {
            this.dialog.cancel();
        }
    }
}
