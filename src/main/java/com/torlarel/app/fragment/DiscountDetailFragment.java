/*
 * Builds a discount detail screen with a header, a comment list, action buttons, a
 * participating-stores row, a store header, expandable fine print and a countdown to the
 * discount's next timed event. onCreateView inflates the layout, checks that each required child
 * exists, and only then builds the binding. onViewCreated reads the discount, location tracker and
 * flags set on the fragment from outside. From them it decides which button shows, whether
 * redeeming counts as disabled, and whether comments come from fixed tutorial samples or from the
 * server. Accent colors come from the app-wide primary color and top bar theme; the countdown
 * timer created there lives until onDestroy, while the binding is dropped in onDestroyView.
 * showRedeemConfirmDialog opens an animated full-screen confirmation dialog, and
 * refreshDescription offers read-more when the fine print is cut short.
 */
package com.torlarel.app.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.ActionHandler;
import app.adapter.CommentsAdapter;
import app.api.ApiClient;
import app.binding.ListItemBinding2;
import app.binding.ListScreenBinding;
import app.binding.MultiLayoutBinding;
import app.ui.clicks.ClickDispatcher;
import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.RedeemHeaderView;
import com.torlarel.app.customView.TagsView;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.CommentUser;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StatisticsData;
import app.carwash.DismissDialogListener;
import app.location.LocationTracker;
import app.featurerequest.ui.TaskRunner;
import app.task.TaskRunnable;
import tracking.ScreenTracker;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;

import java.util.Objects;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DiscountDetailFragment extends HiltFragment {
    /**
     * Passed to the comments adapter as its callback in onViewCreated.
     */
    public ApiClient commentActions;

    /**
     * Supplies the current position for the redeemable-area check and for the comments adapter; it
     * must be set before onViewCreated runs.
     */
    public LocationTracker locationProvider;
    /**
     * Optional; when set it must also implement ToolbarStateUpdater, because onResume casts it to
     * update the toolbar.
     */
    public ScreenTracker screenTracker;

    /**
     * Points at tv_fine_print2 once onViewCreated has run; showReadMore posts to it, so calling
     * that earlier throws a NullPointerException.
     */
    public TextView finePrintView;

    /**
     * Holds the views checked in onCreateView; it is non-null only from then until onDestroyView
     * clears it.
     */
    public ListScreenBinding binding;
    /**
     * Must be set from outside before the view is built, since onViewCreated reads it, its
     * settings and its statistics without null checks.
     */
    public DiscountData discount;
    /**
     * onViewCreated cancels any earlier timer before storing a new one, and onDestroy cancels the
     * last one stored.
     */
    public CountDownTimer countDownTimer;
    public ActionHandler dialogHelper;
    /**
     * Rebuilt in every onViewCreated, so a recreated view gets a fresh adapter and an empty
     * comment list.
     */
    public CommentsAdapter commentAdapter;
    public int lockedOutState;

    /**
     * A boxed flag that onViewCreated negates, which unboxes it, so it must be non-null by then or
     * a NullPointerException is thrown.
     */
    public Boolean commentsAllowed;

    public DiscountsFeedResponse.FeedItem feedItem;
    public static final int defaultIndex = 0;

    /**
     * Defers the read-more work to the fine-print view's message queue instead of running it
     * inline; refreshDescription calls this only when the text shows fewer characters than it
     * holds.
     */
    public final void showReadMore() {
        finePrintView.post(new TaskRunnable(this, " more","more",29));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        // id always names the view about to be looked up, so when any lookup returns null the
        // nested checks fall straight through to the exception with that view's name; for example,
        // a layout without tv_here ends with id equal to R.id.tv_here, and the message names
        // tv_here.
        int id = R.id.btn_redeem;
        Button btnRedeem = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_redeem);
        if (btnRedeem != null) {
            id = R.id.btn_reminder_set;
            Button btnReminderSet = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_reminder_set);
            if (btnReminderSet != null) {
                id = R.id.btn_signup_redeem;
                Button btnSignupRedeem = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_signup_redeem);
                if (btnSignupRedeem != null) {
                    id = R.id.btn_signup_remind;
                    Button btnSignupRemind = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_signup_remind);
                    if (btnSignupRemind != null) {
                        id = R.id.commentContainer;
                        LinearLayout commentContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.commentContainer);
                        if (commentContainer != null) {
                            // Several views checked here, such as finePrintContainer, show_less
                            // and both fine-print views, are not handed to the binding, but
                            // onViewCreated looks them up again by id and uses them without null
                            // checks, so these checks guarantee they exist.
                            id = R.id.finePrintContainer;
                            RelativeLayout finePrintContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.finePrintContainer);
                            if (finePrintContainer != null) {
                                id = R.id.frame;
                                FrameLayout frame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame);
                                if (frame != null) {
                                    id = R.id.include_container;
                                    LinearLayout includeContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.include_container);
                                    if (includeContainer != null) {
                                        id = R.id.linearLayout;
                                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linearLayout);
                                        if (linearLayout != null) {
                                            id = R.id.list;
                                            ListView list = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list);
                                            if (list != null) {
                                                id = R.id.participatingContainer;
                                                View participatingContainerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.participatingContainer);
                                                if (participatingContainerView != null) {
                                                    // The participating row and the store detail view
                                                    // are wrapped in nested bindings of their own rather
                                                    // than held as plain views.
                                                    ListItemBinding2 listItemParticipatingBinding = ListItemBinding2.bindParticipating(participatingContainerView);
                                                    id = R.id.participatingIncContainer;
                                                    LinearLayout participatingIncContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.participatingIncContainer);
                                                    if (participatingIncContainer != null) {
                                                        id = R.id.show_less;
                                                        AppCompatTextView showLess = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.show_less);
                                                        if (showLess != null) {
                                                            id = R.id.store_detail_view;
                                                            View storeDetailView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.store_detail_view);
                                                            if (storeDetailView != null) {
                                                                MultiLayoutBinding multiLayoutBinding = MultiLayoutBinding.bindView(storeDetailView);
                                                                id = R.id.swipeRefreshLayout;
                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                                                                if (swipeRefreshLayout != null) {
                                                                    id = R.id.tvComment;
                                                                    TextView tvComment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvComment);
                                                                    if (tvComment != null) {
                                                                        id = R.id.tv_fine_print1;
                                                                        TextView tv_fine_print1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_fine_print1);
                                                                        if (tv_fine_print1 != null) {
                                                                            id = R.id.tv_fine_print2;
                                                                            TextView tv_fine_print2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_fine_print2);
                                                                            if (tv_fine_print2 != null) {
                                                                                id = R.id.tv_here;
                                                                                TextView tvHere = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_here);
                                                                                if (tvHere != null) {
                                                                                    id = R.id.tv_submit_comment;
                                                                                    TextView tvSubmitComment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_submit_comment);
                                                                                    if (tvSubmitComment != null) {
                                                                                        id = R.id.tv_timers;
                                                                                        TextView tvTimers = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_timers);
                                                                                        if (tvTimers != null) {
                                                                                            // Reached only when every lookup succeeded; the root
                                                                                            // is cast to ConstraintLayout, so the layout's root
                                                                                            // element must be one.
                                                                                            binding = new ListScreenBinding((ConstraintLayout) view, btnRedeem, btnReminderSet, btnSignupRedeem, btnSignupRemind, commentContainer, list, multiLayoutBinding, listItemParticipatingBinding, swipeRefreshLayout, tvHere, tvSubmitComment, tvTimers);
                                                                                            return view;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking once the fragment is gone; a recreated
        // view replaces the timer in onViewCreated instead.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is torn down, since the fragment can outlive its
        // view; onCreateView builds a new binding if the view is created again.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the pushed toolbar state and its title are set again each time
        // this screen comes back to the front.
        if(screenTracker!=null)
            ((ToolbarStateUpdater) screenTracker).updateToolbar(ButtonState.Pushed,"Coupon Details");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The empty-state view is hidden when either the fragment's flag or the discount's
        // settings turn comments off; otherwise it keeps the visibility the layout gives it.
        if(!commentsAllowed||!discount.settings.commentsEnabled)
            binding.emptyState.setVisibility(View.GONE);
        RedeemHeaderView headerView = view.findViewById(R.id.rl_header);
        headerView.setUpView(discount);
        // The adapter receives all of its collaborators before it is attached to the list and
        // before any comments are loaded, because both of those steps use it straight away.
        commentAdapter = new CommentsAdapter();
        commentAdapter.endReached = false;
        commentAdapter.location = locationProvider;
        commentAdapter.context = getActivity();
        commentAdapter.discount = discount;
        locationProvider.getLatitude();
        locationProvider.getLongitude();
        commentAdapter.callback = commentActions;
        commentAdapter.comments = new ArrayList<>();
        commentAdapter.inflater = LayoutInflater.from(commentAdapter.context);
        // Tutorial discounts get four fixed sample comments with ids and timestamps of -1, and the
        // server load further down is skipped for them, so these samples stay in the list.
        if(discount.isTutorialMock()){
            ArrayList<CommentData> mocks= new ArrayList<>();
            mocks.add(new CommentData(-1, new CommentUser(-1,"Alex R.",1),12,"If looks could kale...","",false,-1L));
            mocks.add(new CommentData(-1, new CommentUser(-1,"Sam T.",1),3,"That's a kale-er deal man","",false,-1L));
            mocks.add(new CommentData(-1, new CommentUser(-1,"Lee K.",-1),-2,"I like to put kale in my PBR","",false,-1L));
            mocks.add(new CommentData(-1, new CommentUser(-1,"Robin B. ",-1),-3,"Just had an idea: PBK. Pabst Blue Kale","",false,-1L));
            commentAdapter.comments=mocks;
            commentAdapter.notifyDataSetChanged();
        }
        binding.listView.setAdapter(commentAdapter);
        // disabled becomes true if any one of three checks fails: the statistics lock the user
        // out, the time state is anything but 2, or the position is outside the redeemable area
        // and the discount is not online-only. For example, an online-only discount is never out
        // of range, so far away with time state 2 and no lockout it stays enabled, while the same
        // discount in time state 1 is disabled. The coordinates are narrowed to float for the area
        // check.
        long currentTimeMillis = System.currentTimeMillis();
        StatisticsData statisticsData = discount.getStatisticsData();
        boolean outOfRange = !discount.isRedeemableGeo((float) locationProvider.getLatitude(), (float) locationProvider.getLongitude()) && !discount.isOnlineOnly();
        boolean lockedOutFromUse = statisticsData.isLockedOutFromUse();
        boolean removeOrDisable = statisticsData.getLockedOutFromTimeState(currentTimeMillis) != 2;
        boolean disabled = false;
        if (lockedOutFromUse || removeOrDisable || outOfRange) {
            disabled = true;
        }
        View shownButton;
        // New users get positiveButton and everyone else gets footer; only the chosen one is made
        // visible here, and the other keeps whatever visibility the layout gives it.
        if (AppPreferences.getNewUser()) {
            shownButton = binding.positiveButton;
        } else {
            binding.subtitleView.setVisibility(View.GONE);
            shownButton = binding.footer;
        }
        shownButton.setVisibility(View.VISIBLE);
        // Every accent color below is parsed from AppGlobals.primaryColor, so that value must be a
        // string Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws
        // IllegalArgumentException.
        binding.footer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        binding.subtitleView.setVisibility(View.GONE);
        binding.positiveButton.setOnClickListener(new HomeClickListener(this,3));
        binding.closeButton.setOnClickListener(new HomeClickListener(this,4));
        // The footer always gets a click listener, so it stays clickable; instead of disabling the
        // view, the disabled flag is passed to the listener.
        binding.footer.setOnClickListener(new RedeemClickListener(this, disabled));

        binding.closeButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        binding.positiveButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        ((GradientDrawable)binding.negativeButton.getBackground()).
                setStroke(2,Color.parseColor(AppGlobals.primaryColor));
        // The outline set just above requires the negative button's background to be a
        // GradientDrawable; its text takes the same accent color as that 2-pixel stroke.
        binding.negativeButton.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        binding.subtitleView.setTextColor(Color.parseColor(AppGlobals.primaryColor));

        binding.refreshLayout.setColorSchemeColors(Color.parseColor(AppGlobals.primaryColor));
        binding.refreshLayout.setOnRefreshListener(new DeferredActionRunner(0,this));
        // For real discounts the adapter is reset to an empty list, page 0 and endReached false
        // before the first load, so loading always starts from the first page.
        if(!discount.isTutorialMock()){
            CommentsAdapter adapter = commentAdapter;
            adapter.comments = new ArrayList<>();
            adapter.notifyDataSetChanged();
            adapter.page = 0;
            adapter.endReached = false;
            LocationTracker tracker = adapter.location;
            tracker.getLatitude();
            tracker.getLongitude();
            adapter.loadComments(true, null);
        }

        // The participating-stores row is shown only when the discount's settings ask for it; its
        // label comes from the discount and its clickable link text comes from the app config.
        if (discount.settings.showParticipating) {
            ((LinearLayout) binding.titleView.item).setVisibility(View.VISIBLE);
            ((TextView) binding.titleView.itemIcon).setText(discount.settings.participatingCopy);
            ((TextView) binding.titleView.value).setText(AppPreferences.getAppConfig().getParticipatingStoresCopy());
            ((TextView) binding.titleView.value).setTextColor(Color.parseColor(AppGlobals.primaryColor));
            ((TextView) binding.titleView.value).setOnClickListener(new HomeClickListener(this,0));
        }

        binding.emptyText.setOnClickListener(new HomeClickListener(this,1));
        binding.messageText.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        // The time state and the next event are both read against the same timestamp, so the
        // visibility test, the label and the timer length all agree.
        long nowMillis = System.currentTimeMillis();
        StatisticsData statisticsData2 = discount.getStatisticsData();
        int lockedOutFromTimeState = statisticsData2.getLockedOutFromTimeState(nowMillis);
        long nextEventTime = statisticsData2.getNextEventTime(nowMillis);
        // The countdown is shown for any upcoming event, but only within a week once the lockout has ended
        if (nextEventTime > nowMillis && (lockedOutFromTimeState != 2 || TimeUnit.MILLISECONDS.toDays(nextEventTime - nowMillis) <= 7L)) {
            binding.messageText.setVisibility(View.VISIBLE);
            // Only time state 1 sets this flag, and both formatTimeLeft and the new timer receive
            // it.
            boolean lockedOutTemporarily = lockedOutFromTimeState == 1;
            TextView textView = binding.messageText;
            long timeLeft = nextEventTime - nowMillis;
            textView.setText(TagsView.formatTimeLeft(lockedOutTemporarily, timeLeft));
            // The earlier timer is stopped first so only the newest one updates the text; the new
            // timer counts down the same timeLeft and is stored so onDestroy can cancel it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            CountDownTimer start = new TagsCountDownTimer(this, timeLeft, lockedOutTemporarily).start();
            countDownTimer = start;
        } else {
            binding.messageText.setVisibility(View.GONE);
        }
        int headerTextColor;
        // Objects.equals treats a missing top bar theme as not "white". "white" gives a white
        // header with the general text color; any other value gives an accent-colored header with
        // white text.
        boolean topBarInvertTheme = Objects.equals(AppPreferences.getAppConfig().getTopBarTheme(), "white");
        int headerBackgroundColor = topBarInvertTheme ? getResources().getColor(android.R.color.white) : Color.parseColor(AppGlobals.primaryColor);
        if (topBarInvertTheme) {
            headerTextColor = getResources().getColor(R.color.RT_GENERAL_TEXT);
        } else {
            headerTextColor = getResources().getColor(android.R.color.white);
        }
        ((ImageView) binding.neutralButton.footerView).setColorFilter(headerTextColor);
        ((TextView) binding.neutralButton.frameRoot).setTextColor(headerTextColor);
        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList((TextView) binding.neutralButton.frameRoot,ColorStateList.valueOf(headerTextColor));
        ((TextView) binding.neutralButton.extraView).setTextColor(headerTextColor);
        ((LinearLayout) binding.neutralButton.headerView).setBackgroundColor(headerBackgroundColor);
        // The star icon is set only for the default store; for any other store the icon keeps what
        // the layout gives it.
        if (AppGlobals.store.defaultStore) {
            ((ImageView) binding.neutralButton.footerView).setImageResource(R.drawable.ic_star);
        }
        ((TextView) binding.neutralButton.frameRoot).setText(AppGlobals.store.getLocationData().getAddress());
        ((TextView) binding.neutralButton.frameRoot).setOnClickListener(new HomeClickListener(this,2));
        // finePrintView and descriptionText point at the same tv_fine_print2 view, so
        // refreshDescription measures the text set here; tv_fine_print1 is given the same text.
        TextView finePrintText1= view.findViewById(R.id.tv_fine_print1);
        finePrintView= view.findViewById(R.id.tv_fine_print2);
        descriptionText = finePrintView;
        AppCompatTextView showReadMore =view.findViewById(R.id.show_less);
        showReadMore.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        showReadMore.setSupportCompoundDrawablesTintList(
                ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        // With null or empty fine print the first view is removed from the layout, while the
        // second is only made invisible and so still takes up its space.
        if(discount.getFinePrintText()!=null&&!discount.getFinePrintText().isEmpty()){
            finePrintView.setText(discount.getFinePrintText());
            finePrintText1.setText(discount.getFinePrintText());
        }else{
            finePrintText1.setVisibility(View.GONE);
            finePrintView.setVisibility(View.INVISIBLE);

        }

        // Posted rather than run now, so it runs from the view's message queue after the text set
        // above.
        finePrintView.post(new TaskRunner(27,this));

        ViewGroup finePrintContainer=  view.findViewById(R.id.finePrintContainer);

        // The text view and the show_less view share one toggle listener class, told apart by the
        // last argument; both act on the same show_less view and container.
        finePrintView.setOnClickListener(new FinePrintToggleListener(this,showReadMore,finePrintContainer,0));
        showReadMore.setOnClickListener(new FinePrintToggleListener(this,showReadMore,finePrintContainer,1));
    }

    /**
     * confirmationCopy becomes the instruction text. The dialog is shown before its views are
     * looked up, which works because setContentView has already created them.
     */
    public final void showRedeemConfirmDialog(String confirmationCopy){
        Dialog confirm=new Dialog(getContext(), R.style.FullScreenDialog);
        confirm.setContentView(R.layout.dialog_confirm_redeem);
        confirm.show();
        // The address shown comes from the app-wide current store, not from the discount.
        TextView tv_address=confirm.findViewById(R.id.store_address_container).findViewById(R.id.store_address);
        String address=AppGlobals.store.getLocationData().getAddress();
        tv_address.setText(address);

        CardView cardView = confirm.findViewById(R.id.cardView4);

        float initialTranslationY = 100f;
        // Keyframes 100, -50, 25, 0 move the card up past its resting place, back down, then
        // settle at 0, giving an overshoot bounce over 800 ms. The alpha animation fades the card
        // in during the first 300 ms, and play(...).with(...) starts both together.
        float[] translationYValues = {initialTranslationY, -50f, 25f, 0f};

        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(cardView, "translationY", translationYValues);
        translationYAnimator.setDuration(800);
        translationYAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(cardView, "alpha", 0f, 1f);
        alphaAnimator.setDuration(300);
        animatorSet.play(translationYAnimator).with(alphaAnimator);
        animatorSet.start();

        LinearLayout llButtons =  confirm.findViewById(R.id.ll_buttons);
        // One slide-up animation is loaded, shortened to 300 ms and started on both the button row
        // and the address block.
        Animation animSlideUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.activity_slidein_up);
        animSlideUp.setDuration(300);
        llButtons.startAnimation(animSlideUp);
        confirm.findViewById(R.id.store_address_container).startAnimation(animSlideUp);

        ((TextView)confirm.findViewById(R.id.tv_instr)).setText(confirmationCopy);

        ImageView ivFlipSwipe=confirm.findViewById(R.id.icon_confirm);

        ivFlipSwipe.setColorFilter(Color.parseColor(AppGlobals.primaryColor));
        Button btnRedeem= confirm.findViewById(R.id.btn_redeem);
        btnRedeem.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));

        Button dismiss=confirm.findViewById(R.id.dismiss);

        // The dialog is passed to both listeners so they can act on it; the confirm button goes
        // through a ClickDispatcher with code 24.
        btnRedeem.setOnClickListener(new ClickDispatcher(this,24,confirm));
        dismiss.setOnClickListener(new DismissDialogListener(confirm, 1));
    }

    /** The fine-print text that may be cut short (the second fine-print view). */
    public TextView descriptionText;
    /** How many characters of the description are shown after layout (the rest is ellipsized). */
    public int visibleCharCount;

    /** Offers "read more" when the laid-out description shows fewer characters than it has. */
    public final void refreshDescription() {
        // Example: text of 240 characters with visibleCharCount 180 triggers showReadMore, while
        // 240 or more does nothing. Because the int field starts at 0, any non-empty text triggers
        // it until the count is set, and a null descriptionText, as before onViewCreated, does
        // nothing.
        if (descriptionText != null && visibleCharCount < descriptionText.getText().length()) {
            showReadMore();
        }
    }
}
