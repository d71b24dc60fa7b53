/*
 * Shows a full discount row with swipe-to-reveal actions, plus a confirmation dialog for
 * redeeming. onFinishInflate takes the child views from a generated binding, so it must run before
 * the other methods. bindRedeemState decides from the statistics, the user's position and the
 * clock whether the row is dimmed and locked, and hands the resulting flags to the redeem card's
 * RedeemClickListener. showRedeemDialog builds and animates a dialog whose redeem button passes
 * the discount to an ActionClickListener.
 */
package com.torlarel.app.listItem;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapter.ActionClickListener;
import app.binding.ListItemBinding;
import app.binding.ModalTimerBinding;
import app.carwash.DismissDialogListener;
import app.feed.ui.ConstantClickListener;
import app.rewards.RedeemClickListener;
import app.ui.AppGlobals;

import com.good2go.app.R;
import com.torlarel.app.customView.TagsView;
import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;
import com.torlarel.app.fragment.DeferredViewAction;
import com.torlarel.app.fragment.DispatchingClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StatisticsData;

import app.actions.ActionHandler;

public class DiscountItem2 extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

    public  ImageView bannerImage;
    public TextView titleText;
    public TextView fineText;
    public TextView infoText;
    public TextView subtitleText;
    public FrameLayout contentLayout;
    public ProgressBar loadingBar;
    public CardView redeemCard;
    public CardView actionCard;
    public TagsView tagsView;
    public SwipeRevealLayout swipeLayout;

    public ActionHandler statsHelper;
    public final LayoutInflater inflater;

    public DiscountItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Views are taken from the binding's fields as they stand and cast to the types this class
        // needs; a layout that does not match throws ClassCastException here.
        ListItemBinding binding = ListItemBinding.bind(this);
        bannerImage = (ImageView) binding.mediaView;
        titleText = (TextView) binding.footerView;
        // Three of the views come from a nested binding held in the binding's titleText field.
        View layout = ((ModalTimerBinding) binding.titleText).lastView;
        subtitleText = (TextView) ((ModalTimerBinding) binding.titleText).secondChild;
        tagsView = (TagsView) ((ModalTimerBinding) binding.titleText).root;
        fineText = (TextView) binding.secondaryText;
        redeemCard = (CardView) binding.headerView;
        actionCard = (CardView) binding.extraView;
        swipeLayout = (SwipeRevealLayout) binding.containerLayout;
        loadingBar = (ProgressBar) binding.sideView;
        infoText = (TextView) binding.scrollView;
        contentLayout = (FrameLayout) binding.actionButton;
    }

    public final void showRedeemDialog(DiscountsFeedResponse.FeedItem discount, String instructions) {
        // The dialog is shown before its views are looked up; setContentView has already inflated
        // them, so the lookups succeed.
        Dialog dialog = new Dialog(getContext(), R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_confirm_redeem);
        dialog.show();

        TextView dialogAddress = dialog.findViewById(R.id.store_address_container).findViewById(R.id.store_address);
        // Reads the address from the global store, which must already hold location data when this
        // runs.
        dialogAddress.setText(AppGlobals.store.getLocationData().getAddress());

        CardView card1 = dialog.findViewById(R.id.cardView4);

        // The card bounces into place over 800 ms (100, -50, 25, then 0 px along Y) while fading
        // in over the first 300 ms, since the two animators are played together.
        ObjectAnimator dropDown = ObjectAnimator.ofFloat(card1, "translationY", 100.0f, -50.0f, 25.0f, 0.0f);
        dropDown.setDuration(800);
        dropDown.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animSetXY = new AnimatorSet();
        ValueAnimator alphaIn = ObjectAnimator.ofFloat(card1, "alpha", 0.0f, 1.0f);
        alphaIn.setDuration(300);

        animSetXY.play(dropDown).with(alphaIn);
        animSetXY.start();

        LinearLayout layout = dialog.findViewById(R.id.ll_buttons);

        // One Animation instance slides in both the button row and the address block, so they move
        // together.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.activity_slidein_up);
        animation.setDuration(300);
        layout.startAnimation(animation);

        View dialog2 = dialog.findViewById(R.id.store_address_container);
        dialog2.startAnimation(animation);

        ImageView icon = dialog.findViewById(R.id.icon_confirm);
        icon.setColorFilter(Color.parseColor(AppGlobals.primaryColor));

        TextView subtitle = dialog.findViewById(R.id.tv_instr);
        subtitle.setText(instructions);

        Button btnRedeem = dialog.findViewById(R.id.btn_redeem);
        btnRedeem.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        Button dismiss = dialog.findViewById(R.id.dismiss);

        // Redeem passes this item, the dialog and the discount to ActionClickListener with code 7;
        // dismiss uses DismissDialogListener with code 4.
        btnRedeem.setOnClickListener(new ActionClickListener(this, dialog, discount, 7));

        dismiss.setOnClickListener(new DismissDialogListener(dialog, 4));
    }

    public final void bindRedeemState(
            DiscountsFeedResponse.FeedItem discount,
            float userLatitude,
            float userLongitude) {

        StatisticsData discountStatistics = discount.discountData.getStatisticsData();
        boolean canRedeem;
        boolean untilDate;

        // Expired case: no statistics, or a stop time that is set (not -1) and less than one
        // second away or already past; the row is dimmed, swipe is locked, and the flags passed on
        // are canRedeem true and untilDate false.
        if (discountStatistics == null
                || (discountStatistics.getConvertedStop() != -1L
                  && discountStatistics.getConvertedStop() - System.currentTimeMillis() < 1000L)) {
            setAlpha(.5f);
            swipeLayout.setLockDrag(true);
            untilDate = false;
            canRedeem = true;
            actionCard.setOnClickListener(new ConstantClickListener(2));
        } else  {
            setAlpha(1f);
            swipeLayout.setLockDrag(false);

            long currentTime = System.currentTimeMillis();
            boolean lockedOutFromUse = discountStatistics.isLockedOutFromUse();
            // Any time state other than 2 counts as locked; the geo lock applies only to discounts
            // that are not online-only.
            boolean lockedOutFromTime = discountStatistics.getLockedOutFromTimeState(currentTime)
                    != 2;
            boolean lockedOutFromGeo = !discount.discountData.isRedeemableGeo(userLatitude, userLongitude)
                    && !discount.discountData.isOnlineOnly();
            boolean lockedOut = lockedOutFromUse || lockedOutFromTime || lockedOutFromGeo;

            // && binds tighter than ||, so this is (time or use locked and a next event time above
            // 0) or geo locked. Locked by use with a next event at a positive time gives true;
            // locked by use with next event 0 and no geo lock gives false.
            canRedeem = (lockedOutFromTime || lockedOutFromUse)
                    && discountStatistics.getNextEventTime(currentTime) > 0L
                    || lockedOutFromGeo;

            actionCard.setOnClickListener(new DispatchingClickListener(this, 9, discount));
            // The value just computed goes to untilDate, and canRedeem is then overwritten with
            // lockedOut, so here RedeemClickListener receives true in that slot whenever the
            // discount is blocked for any reason.
            untilDate = canRedeem;
            canRedeem = lockedOut;
        }

        redeemCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        // post queues the deferred action on the UI thread, so it runs after the current binding
        // work completes.
        post(new DeferredViewAction(3, this));
        redeemCard.setOnClickListener(new RedeemClickListener(this, canRedeem, untilDate, discount));
        // Statistics are handed to the tags even when null, as in the expired case.
        tagsView.bindStatistics(discountStatistics);
    }

}
