/*
 * Runs a discount feed screen in two phases. onCreateView resolves each view of the layout into a
 * binding, reads the stored app version synchronously, applies its theme, background and home-page
 * flag, and starts listening for in-app update state. onViewCreated then builds the grid adapter
 * and subscribes to the ViewModel's LiveData streams for the current view. Feed loads go through
 * openFeature, which acts only on PAGE routes and returns early while loading is TRUE; onResume,
 * pull-to-refresh, reloadFeature and item events all trigger it. Most ActionHandler callbacks are
 * passed on to an optional listener, and a Google Pay flow links access$requestPayment to
 * onActivityResult through request code 991 and pendingActionRoute.
 */
package app.feed.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.ActionHandler;

import adapter.SpanAdapterObserver;

import app.api.ApiClient;
import app.base.HiltFragmentBase;
import app.binding.ChatToolbarBinding;
import app.binding.ListItemBinding2;
import app.binding.MultiLayoutBinding;
import app.binding.ScreenBinding2;
import app.bugreport.LiveDataObserver;
import app.core3.ConfigFetcher;
import app.core3.CoroutineBuilders;
import app.location.LocationTracker;
import producers.OwnerProducer;
import app.network.DataStoreManager;
import app.obfuscated.holder.ObjectHolder;
import androidx.core.widget.TextViewCompat;
import app.ui.AppGlobals;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.ui.PageType;
import app.ui.PageTypeLookup;
import app.view.MultiTypeHandler;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import kotlin.LazyKt;

import app.reactive.NullChecks;

import com.airbnb.lottie.LottieAnimationView;
import com.good2go.app.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.common.api.Status;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.FeedNavigationListener;
import com.torlarel.app.activity.ResultConsumer;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.CollapsibleToolbar;
import com.torlarel.app.customView.RTToolbarNew;
import com.torlarel.app.feed.DiscountFeedViewModel;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Background;
import com.torlarel.app.model.Defaults;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.Page;
import com.torlarel.app.model.Payment;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.StoreData;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.Dispatchers;

import compat.CompatHelpers;

import com.bumptech.glide.request.RequestOptions;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.google.android.play.core.review.ReviewManager;

import app.logging.LoggerHolder;

import org.json.JSONException;
import org.json.JSONObject;

import payments.PaymentConfig;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;


import com.google.android.play.core.review.ReviewManagerFactory;

import tabs.TabSelectedListener;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import tracking.ScreenTracker;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.AutoResolveHelper;




/**
 * Implements SwipeRefreshLayout.OnRefreshListener so a pull gesture reaches onRefresh, and
 * ActionHandler so the adapter, which receives this fragment through the self field, can report
 * item events back here. Several fields are set in lifecycle methods rather than the constructor:
 * binding, mAdapter, appUpdateManager, installStateUpdatedListener, backPressedCallback,
 * locationManager and rtService. Reads of these fields go through guards that throw an
 * uninitialized error when the field is still null. The order onCreateView, then onViewCreated,
 * then the later callbacks must therefore hold, or the guards throw.
 */
public final class DiscountFeedFragment extends HiltFragmentBase implements SwipeRefreshLayout.OnRefreshListener, ActionHandler {

    /**
     * Created in onCreateView and used by almost every UI step afterwards. Reads are guarded by
     * throwUninitialized, so any access before onCreateView throws. onDestroyView does not clear
     * the field, so it keeps pointing at the old views until the next onCreateView replaces it.
     */
    public ScreenBinding2 binding;

    /**
     * The only constructor argument that is required to be non-null. The constructor rejects a
     * null value before any field is assigned.
     */
    public final ButtonVariant screenType;

    /**
     * Both locationManager and rtService must be assigned before onViewCreated runs. That method
     * hands them to the adapter and throws an uninitialized error if either is still null.
     */
    public LocationTracker locationManager;
    public ApiClient rtService;
    public DataStoreManager analyticsTracker;
    /**
     * Created in onViewCreated. onPause, onResume and onStop throw if it is still null. The media
     * player it exposes is paused, resumed and released from those lifecycle methods and from
     * onDestroyView.
     */
    public DiscountsFeedAdapter mAdapter;

    /**
     * Declared as a ScreenTracker but filled from the constructor's ToolbarStateUpdater. onResume
     * casts it back to ToolbarStateUpdater to call updateToolbar, so any non-null value stored
     * here must also be a ToolbarStateUpdater, or that cast fails.
     */
    public final ScreenTracker toolbarListener;

    /**
     * The motion header view resolved in onCreateView, read out of the header binding once the
     * binding exists.
     */
    public CollapsibleToolbar animatedCollapsibleToolbar;

    public boolean isFirstLoad;
    public boolean isRefreshing;

    /**
     * The feature whose route drives every load. openFeature reads its route type and route,
     * onCreateView parses its route as an integer for isHomePage, and onViewCreated passes the
     * route to the adapter. When it is null, openFeature starts no load.
     */
    public Feature feature;

    /**
     * Passed unchanged to the DiscountsFeedAdapter constructor in onViewCreated.
     */
    public final MultiTypeHandler dataSource;

    public boolean isTabSelected;
    /**
     * True only when the feature's route parses as an integer equal to the app config's home page
     * id. Computed in onCreateView and read in onViewCreated, where a page that is not home gets
     * the Lottie header loading animation.
     */
    public boolean isHomePage;

    /**
     * Root of the toolbar binding nested inside the motion header. Its listener is a
     * NavigationListener that wraps this fragment.
     */
    public RTToolbarNew rtToolbar;

    /**
     * Root view of the label row inside the motion header, cast to RewardStatsItem when the
     * binding is built.
     */
    public RewardStatsItem rewardStatsItem;

    /**
     * Always this same fragment. It is passed to the adapter as the handler that item events are
     * reported to.
     */
    public final DiscountFeedFragment self;

    public static final int DEFAULT_VALUE = 0;

    /**
     * appUpdateManager and installStateUpdatedListener are both created in onCreateView. onStart
     * and onStop unregister the listener, and onStart registers it again, so the listener is not
     * added twice while the view is alive.
     */
    public AppUpdateManager appUpdateManager;
    public UpdateStateListener installStateUpdatedListener;

    public Dialog dialog;
    public boolean isAppUpdateChecked;

    /**
     * Added disabled in onViewCreated and tied to the view lifecycle owner. onPause and the
     * navigation methods set it disabled again. No code in this class ever enables it, and each of
     * those methods throws if onViewCreated has not created it yet.
     */
    public OnBackPressedCallback backPressedCallback;

    /**
     * Holds the constructor's FeedNavigationListener typed as ActionHandler. It may be null, and
     * every forwarding method checks for null before calling it, so an event is dropped when no
     * listener was given.
     */
    public final ActionHandler listener;

    /**
     * A lazy holder. The ViewModel is created or fetched on the first getViewModel call, not in
     * the constructor, so constructing the fragment does not touch any ViewModel store.
     */
    public final ViewModelLazy viewModelLazy;
    public final ArrayList items;

    public AppVersion appVersion;

    /**
     * Action route saved just before the Google Pay sheet is launched. onActivityResult reads it
     * on a successful result and clears it on that path only. The error and other result paths
     * leave it unchanged.
     */
    public String pendingActionRoute;

    /**
     * Only screenType is checked for null. The listeners, the data source and the feature may all
     * be null, and the code that uses them checks first.
     */
    public DiscountFeedFragment(FeedNavigationListener navigationListener, ToolbarStateUpdater toolbarListener, MultiTypeHandler dataSource, Feature feature, ButtonVariant screenType) {
        super(5);
        NullChecks.checkParameterNotNull("screen_type", screenType);
        this.listener = navigationListener;
        this.toolbarListener = toolbarListener;
        this.dataSource = dataSource;
        this.screenType = screenType;
        // The owner function returns this fragment. It is wrapped in a lazy with
        // LazyThreadSafetyMode.NONE, which does no locking, so the first access must not race
        // across threads. All shown callers are lifecycle methods and callbacks. The store,
        // factory and creation-extras providers all receive that same lazy instance.
        kotlin.jvm.functions.Function0 ownerFactory2 = () -> this;
        Lazy lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerFactory2, 7));
        this.viewModelLazy = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(DiscountFeedViewModel.class), new ViewModelStoreProvider(lazyDelegate, 0), new FactoryProvider(this, lazyDelegate, 0), new CreationExtrasProvider(lazyDelegate, 0));
        this.self = this;
        this.feature = feature;
        this.items = new ArrayList();
    }

    /**
     * Builds a Google Pay request for the payment and opens the payment sheet. The outcome comes
     * back to onActivityResult under request code 991. It is static and takes the fragment as an
     * argument, so callers reach the fragment's state through that parameter. Any exception,
     * including a JSONException from a missing key, leaves unchanged through sneakyThrow.
     */
    public static final void access$requestPayment(DiscountFeedFragment discountFeedFragment, Payment payment) {
        try {
            // Dereferences the fragment, so a null argument fails here with a NullPointerException
            // before any work is done.
            discountFeedFragment.getClass();
            // The amount is scaled to cents and rounded before formatting. With a centsPerUnit of
            // 100, an amount of 0.125 gives 12.5, and Math.round turns that into 13. If
            // getPaymentDataRequest returns an empty Optional, nothing is launched and
            // pendingActionRoute is left as it was.
            Optional formattedAmount = PaymentConfig.getPaymentDataRequest(ConfigFetcher.formatCents(Math.round(payment.getAmount() * PaymentConfig.centsPerUnit.longValue())));
            if (formattedAmount.isPresent()) {
                Object obj = formattedAmount.get();
                NullChecks.throwNpeNotNullMessage("get(...)", obj);
                JSONObject jSONObject = (JSONObject) obj;
                // Fill in the payment gateway of the request before launching it
                JSONObject jSONObject2 = jSONObject.getJSONArray("allowedPaymentMethods").getJSONObject(0).getJSONObject("tokenizationSpecification").getJSONObject("parameters");
                // Only the first entry of allowedPaymentMethods is edited. Each getJSONArray and
                // getJSONObject call on the path throws JSONException if its key is absent, which
                // ends the method before the sheet opens. JSONObject is mutable, so these puts
                // change the object taken from the Optional, and that object is serialized next.
                jSONObject2.put("gateway", payment.getGateway());
                jSONObject2.put("gatewayMerchantId", payment.getGatewayMerchantId());
                // The edited JSON is serialized and parsed back by the Wallet API into its own
                // request type. The parsed request, not the JSONObject, is what gets sent.
                PaymentDataRequest fromJson = PaymentDataRequest.fromJson(jSONObject.toString());
                NullChecks.throwNpeNotNullMessage("fromJson(...)", fromJson);
                // Stored before launch because the result arrives later in onActivityResult, which
                // has no other link back to the action this payment was for.
                discountFeedFragment.pendingActionRoute = payment.getActionRoute();
                FragmentActivity requireActivity = discountFeedFragment.requireActivity();
                // A new payments client is built on every call, from the current activity and
                // these options, so nothing Wallet-related is cached between payments.
                Wallet.WalletOptions.Builder builder = new Wallet.WalletOptions.Builder();
                builder.setEnvironment(1);
                Wallet.WalletOptions paymentRequestConfig = builder.build();
                Task task = Wallet.getPaymentsClient(requireActivity, paymentRequestConfig).loadPaymentData(fromJson);
                // resolveTask shows the payment sheet and reports the outcome with request code
                // 991, the same value onActivityResult tests. Both places must keep the same
                // number, or the result is ignored.
                AutoResolveHelper.resolveTask(task, discountFeedFragment.requireActivity(), 991);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing throw in front of the call only marks the path as
            // ending for Java's flow rules, so the method needs no return.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The first call resolves the ViewModel through viewModelLazy, and later calls return the same
     * instance, so state held in the ViewModel survives between calls.
     */
    public final DiscountFeedViewModel getViewModel() {
        return (DiscountFeedViewModel) viewModelLazy.getValue();
    }

    /**
     * Starts a feed load only for a feature whose route type maps to PageType.PAGE. A null
     * feature, a null route type, an unknown route type or any other page type does nothing. The
     * second argument goes straight to DiscountFeedLoader: onItemEvent passes an action route,
     * while onResume and reloadFeature pass null.
     */
    public final void openFeature(Feature feature, String str) {
        String routeType;
        PageType byRouteType;
        // The lookup runs only when both the feature and its route type exist. Otherwise
        // byRouteType stays null and no load starts.
        if (feature != null && (routeType = feature.getRouteType()) != null) {
            PageType.Companion.getClass();
            byRouteType = PageTypeLookup.findByRouteType(routeType);
        } else {
            byRouteType = null;
        }
        // Switching on a null enum would throw a NullPointerException, so this check has to come
        // before the switch.
        if (byRouteType != null) {
            switch (byRouteType) {
                case PAGE: {
                    // Guard against re-entry. While loading holds TRUE, a second trigger, such as
                    // a resume arriving during a pull-to-refresh, returns without launching
                    // another loader. Any other value, including null before the first load has
                    // ever run, lets the load go ahead.
                    Object loading = getViewModel().loading.getValue();
                    Boolean isLoading = Boolean.TRUE;
                    if (NullChecks.areEqual(loading, isLoading)) {
                        return;
                    }
                    DiscountFeedViewModel viewModel = getViewModel();
                    String route = feature.getRoute();
                    // Set synchronously before the launch, so the loading value is already TRUE
                    // before the loader coroutine starts running.
                    viewModel.mutableLoading.setValue(isLoading);
                    // Launched in the ViewModel's scope, so the load keeps running across view
                    // recreation and is cancelled only when the ViewModel is cleared. The route
                    // may be null if the feature has none.
                    CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new DiscountFeedLoader(route, viewModel, str, null), 3);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Needs both the manager and the listener from onCreateView, and throws the uninitialized
     * error for whichever is missing. Called by onStart before it re-registers the listener and by
     * onStop, so a stopped fragment receives no install-state events.
     */
    public final void unregisterAppUpdateListener() {
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager == null) {
            NullChecks.throwUninitialized("appUpdateManager");
            throw null;
        }
        UpdateStateListener updateStateListener = this.installStateUpdatedListener;
        if (updateStateListener == null) {
            NullChecks.throwUninitialized("installStateUpdatedListener");
            throw null;
        }
        appUpdateManager.unregisterListener(updateStateListener);
    }

    /**
     * A null route is rejected. Unlike most callbacks in this class, the event is not passed to
     * the listener; the route goes to the ViewModel through submitAction.
     */
    @Override
    public final void onSelectionChanged(String str) {
        NullChecks.checkParameterNotNull("actionRoute", str);
        getViewModel().submitAction(str);
    }

    /**
     * Handles only request code 991, the Google Pay result. Every request code, 991 included,
     * still reaches super at the end. Result -1 (RESULT_OK) takes the success path and result 1
     * takes the error path. Any other result, such as 0 (RESULT_CANCELED), does nothing here and
     * leaves pendingActionRoute as it was.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        if (i == 991) {
            Status status = null;
            // i3 starts at -1, so the error code comes out as -1 when the intent or its status
            // extra is missing.
            int i3 = -1;
            if (i2 != -1) {
                if (i2 == 1) {
                    int resultError = AutoResolveHelper.RESULT_ERROR;
                    if (intent != null) {
                        // Reads the Status under the extra key that AutoResolveHelper uses. On the
                        // error path the intent may be null, so it is checked before the lookup.
                        status = (Status) intent.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status");
                    }
                    if (status != null) {
                        i3 = status.getStatusCode();
                    }
                    Object objectHolder = LoggerHolder.logger;
                    // String.format fills %d with the status code, so a status code of 8 gives
                    // "Error code: 8", and a missing status gives "Error code: -1".
                    String format = String.format("Error code: %d", Arrays.copyOf(new Object[]{Integer.valueOf(i3)}, 1));
                    NullChecks.throwNpeNotNullMessage("format(...)", format);
                    "loadPaymentData failed".concat(format);
                    Object[] objArr = new Object[0];
                    objectHolder.getClass();
                    // The failure is reported through ObjectHolder.broadcastError. Nothing is
                    // shown to the user on this path.
                    ObjectHolder.broadcastError(objArr);
                }
            } else {
                // A success result must carry an intent. A null intent fails here with a
                // NullPointerException rather than later inside getFromIntent.
                NullChecks.throwNpeIfNull(intent);
                // getFromIntent returns null when the intent holds no payment data. In that case
                // nothing further happens and pendingActionRoute is left as it was.
                PaymentData fromIntent = PaymentData.getFromIntent(intent);
                if (fromIntent != null) {
                    String str = fromIntent.toJson();
                    NullChecks.throwNpeNotNullMessage("toJson(...)", str);
                    try {
                        // Walks paymentMethodData to tokenizationData.token and to
                        // info.billingAddress. Any missing key raises JSONException, which is
                        // turned into the RuntimeException below, so a result without
                        // billingAddress ends there even when a token is present.
                        JSONObject jSONObject = new JSONObject(str);
                        JSONObject jSONObject2 = jSONObject.getJSONObject("paymentMethodData");
                        String string = jSONObject2.getJSONObject("tokenizationData").getString("token");
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("info").getJSONObject("billingAddress");
                        // The toast text is the literal "Billing Name" followed directly by the
                        // name, shown with the long duration (1). It uses the application context
                        // so the toast does not keep the activity alive.
                        Toast.makeText(requireContext().getApplicationContext(), "Billing Name" + jSONObject3.getString("name"), 1).show();
                        Object objectHolder2 = LoggerHolder.logger;
                        Object[] objArr2 = new Object[0];
                        objectHolder2.getClass();
                        // Reports a debug event through ObjectHolder.broadcastDebug once the token
                        // and billing name have been read.
                        ObjectHolder.broadcastDebug(objArr2);
                        // The token goes to the ViewModel only when access$requestPayment saved a
                        // route. The field is then cleared whether or not a route was present, so
                        // a later result cannot reuse a stale route.
                        String str2 = this.pendingActionRoute;
                        if (str2 != null) {
                            DiscountFeedViewModel viewModel = getViewModel();
                            NullChecks.throwNpeIfNull(string);
                            viewModel.submitDataRequest(str2, string);
                        }
                        this.pendingActionRoute = null;
                    } catch (JSONException unused) {
                        // The original JSONException is not attached as the cause, so the stack
                        // trace starts here rather than at the missing key.
                        throw new RuntimeException("The selected item cannot be parsed from the list of elements");
                    }
                }
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Passed to the listener when one was given; otherwise the carousel request is dropped without
     * effect.
     */
    @Override
    public final void openCarousel(DiscountsFeedResponse.CarouselInfo carouselInfo) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.openCarousel(carouselInfo);
        }
    }

    /**
     * Forwarded to the listener if present. The fragment itself does no login handling.
     */
    @Override
    public final void onLoginRequired() {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.onLoginRequired();
        }
    }

    /**
     * Inflates the layout without attaching it to the container, resolves each required child in a
     * fixed order, then themes and configures the screen before returning the root FrameLayout. A
     * missing view throws a NullPointerException whose message names its resource ID. The method
     * also blocks on a data store read and creates the app update manager, so it does more than
     * inflation.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_discount_list, viewGroup, false);
        // i2 always holds the ID of the top-level view currently being looked up, so when a lookup
        // fails the final throw can name exactly that view. i3 plays the same role inside the
        // motion header, and i4 inside its label.
        int i2 = R.id.animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animation);
        // Leaving this block, either by falling through after a null top-level view or by break
        // rootLookup, leads to the final throw, which reports i2.
        rootLookup:
        {
            if (lottieAnimationView != null) {
                i2 = R.id.app_bar;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar);
                if (appBarLayout != null) {
                    i2 = R.id.back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
                    if (imageView != null) {
                        i2 = R.id.btnContinue;
                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnContinue);
                        if (button != null) {
                            i2 = R.id.clickBlockContainer;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.clickBlockContainer);
                            if (frameLayout != null) {
                                i2 = R.id.content;
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.content);
                                if (coordinatorLayout != null) {
                                    i2 = R.id.floatingButton;
                                    ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.floatingButton);
                                    if (extendedFloatingActionButton != null) {
                                        i2 = R.id.footerContainer;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.footerContainer);
                                        if (frameLayout2 != null) {
                                            i2 = R.id.fullScreenAnimation;
                                            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.fullScreenAnimation);
                                            if (lottieAnimationView2 != null) {
                                                i2 = R.id.fullVideoPreview;
                                                StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(inflate, R.id.fullVideoPreview);
                                                if (styledPlayerView != null) {
                                                    i2 = R.id.motionHeader;
                                                    // The motion header is resolved into nested
                                                    // bindings: its label row, the sdv layout and the
                                                    // toolbar, each with children of its own, checked
                                                    // before the remaining top-level views.
                                                    View findChildView = ViewBindings.findChildViewById(inflate, R.id.motionHeader);
                                                    if (findChildView != null) {
                                                        int i3 = R.id.label;
                                                        View findChildView2 = ViewBindings.findChildViewById(findChildView, R.id.label);
                                                        // Leaving this block, either because the label is
                                                        // null or through break headerLookup when sdv or
                                                        // tool_bar is missing, reaches the throw that
                                                        // reports i3, an ID looked up inside the motion
                                                        // header.
                                                        headerLookup:
                                                        {
                                                            if (findChildView2 != null) {
                                                                int i4 = R.id.arrowIcon;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(findChildView2, R.id.arrowIcon);
                                                                if (imageView2 != null) {
                                                                    i4 = R.id.brandImg;
                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(findChildView2, R.id.brandImg);
                                                                    if (imageView3 != null) {
                                                                        i4 = R.id.masterContainer;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(findChildView2, R.id.masterContainer);
                                                                        if (linearLayout != null) {
                                                                            i4 = R.id.relativeLayout2;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(findChildView2, R.id.relativeLayout2);
                                                                            if (constraintLayout != null) {
                                                                                // The label view itself is cast to RewardStatsItem
                                                                                // and becomes the root of this inner binding. A
                                                                                // layout with a different view class at that ID
                                                                                // fails with a ClassCastException instead of the
                                                                                // missing-view error.
                                                                                ListItemBinding2 listItemBinding2 = new ListItemBinding2((RewardStatsItem) findChildView2, imageView2, imageView3, linearLayout, constraintLayout);
                                                                                // The header view is cast to CollapsibleToolbar and
                                                                                // passed twice into the outer header binding, once
                                                                                // in each of two positions.
                                                                                CollapsibleToolbar collapsibleToolbar = (CollapsibleToolbar) findChildView;
                                                                                i3 = R.id.sdv;
                                                                                View findChildView3 = ViewBindings.findChildViewById(findChildView, R.id.sdv);
                                                                                if (findChildView3 != null) {
                                                                                    MultiLayoutBinding bindView = MultiLayoutBinding.bindView(findChildView3);
                                                                                    i3 = R.id.tool_bar;
                                                                                    View findChildView4 = ViewBindings.findChildViewById(findChildView, R.id.tool_bar);
                                                                                    if (findChildView4 != null) {
                                                                                        ListItemBinding2 listItemBinding22 = new ListItemBinding2(collapsibleToolbar, listItemBinding2, collapsibleToolbar, bindView, ChatToolbarBinding.bind(findChildView4), 9);
                                                                                        i2 = R.id.parentContainer;
                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.parentContainer);
                                                                                        if (linearLayout2 != null) {
                                                                                            i2 = R.id.recyclerView;
                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                                                                                            if (recyclerView != null) {
                                                                                                i2 = R.id.statsContainer;
                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.statsContainer);
                                                                                                if (linearLayout3 != null) {
                                                                                                    i2 = R.id.swipeRefreshLayout;
                                                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeRefreshLayout);
                                                                                                    if (swipeRefreshLayout != null) {
                                                                                                        i2 = R.id.tabLayout;
                                                                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                                                                                                        if (tabLayout != null) {
                                                                                                            i2 = R.id.tabs_container;
                                                                                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.tabs_container);
                                                                                                            if (frameLayout3 != null) {
                                                                                                                // Every required view has been found at this point.
                                                                                                                // The binding is assigned before any of the
                                                                                                                // configuration below, because each later step reads
                                                                                                                // the views back through this field.
                                                                                                                this.binding = new ScreenBinding2((FrameLayout) inflate, lottieAnimationView, appBarLayout, imageView, button, frameLayout, coordinatorLayout, extendedFloatingActionButton, frameLayout2, lottieAnimationView2, styledPlayerView, listItemBinding22, linearLayout2, recyclerView, linearLayout3, swipeRefreshLayout, tabLayout, frameLayout3);
                                                                                                                // runBlocking holds the calling thread until the
                                                                                                                // data store read, running on the IO dispatcher,
                                                                                                                // returns. The screen waits for that read before it
                                                                                                                // appears. Every later read of appVersion handles a
                                                                                                                // null value.
                                                                                                                AppVersion appVersion = (AppVersion) CoroutineBuilders.runBlocking(Dispatchers.getIO(), new DataStoreReadCoroutine(this, null));
                                                                                                                this.appVersion = appVersion;
                                                                                                                // z stays false unless the comparison completes. For
                                                                                                                // example, a route of "42" with a home page id of 42
                                                                                                                // gives true, while a route of "deals" throws
                                                                                                                // NumberFormatException, which is caught, so the
                                                                                                                // page is treated as not home.
                                                                                                                boolean z = false;
                                                                                                                try {
                                                                                                                    Feature feature = this.feature;
                                                                                                                    Integer routeId;
                                                                                                                    String route;
                                                                                                                    if (feature != null && (route = feature.getRoute()) != null) {
                                                                                                                        routeId = Integer.parseInt(route);
                                                                                                                    } else {
                                                                                                                        routeId = null;
                                                                                                                    }
                                                                                                                    AppVersion appVersion2 = this.appVersion;
                                                                                                                    AppVersion.AppConfig appConfig;
                                                                                                                    Integer homePageId = (appVersion2 == null || (appConfig = appVersion2.getAppConfig()) == null) ? null : appConfig.getHomePageId();
                                                                                                                    z = NullChecks.areEqual(routeId, homePageId);
                                                                                                                } catch (NumberFormatException unused) {
                                                                                                                }
                                                                                                                this.isHomePage = z;
                                                                                                                ScreenBinding2 screenBinding2 = this.binding;
                                                                                                                if (screenBinding2 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The toolbar binding is reached through the header
                                                                                                                // binding's valueIcon field, and its root
                                                                                                                // RTToolbarNew becomes rtToolbar.
                                                                                                                ChatToolbarBinding chatToolbarBinding = (ChatToolbarBinding) ((ListItemBinding2) screenBinding2.holder).valueIcon;
                                                                                                                RTToolbarNew root = chatToolbarBinding.rootView;
                                                                                                                NullChecks.throwNpeNotNullMessage("getRoot(...)", root);
                                                                                                                this.rtToolbar = root;
                                                                                                                // The toolbar's listener wraps this fragment, so
                                                                                                                // toolbar actions are routed back through
                                                                                                                // NavigationListener.
                                                                                                                root.setListener(new NavigationListener(this));
                                                                                                                ScreenBinding2 screenBinding22 = this.binding;
                                                                                                                if (screenBinding22 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                RewardStatsItem primary = (RewardStatsItem) ((ListItemBinding2) ((ListItemBinding2) screenBinding22.holder).item).item;
                                                                                                                NullChecks.throwNpeNotNullMessage("getRoot(...)", primary);
                                                                                                                this.rewardStatsItem = primary;
                                                                                                                ScreenBinding2 screenBinding23 = this.binding;
                                                                                                                if (screenBinding23 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The collapsible header is taken from the itemIcon
                                                                                                                // field of the same header binding.
                                                                                                                CollapsibleToolbar motionLayout = (CollapsibleToolbar) ((ListItemBinding2) screenBinding23.holder).itemIcon;
                                                                                                                NullChecks.throwNpeNotNullMessage("motionLayout", motionLayout);
                                                                                                                this.animatedCollapsibleToolbar = motionLayout;
                                                                                                                AppVersion appVersion3 = this.appVersion;
                                                                                                                AppVersion.AppConfig appConfig2;
                                                                                                                // A topBarTheme of "white" gives a white header with
                                                                                                                // RT_GENERAL_TEXT for text and icons. Any other
                                                                                                                // value, a missing config or a null appVersion gives
                                                                                                                // a header in AppGlobals.primaryColor with white
                                                                                                                // text and icons.
                                                                                                                boolean areEqual = NullChecks.areEqual((appVersion3 == null || (appConfig2 = appVersion3.getAppConfig()) == null) ? null : appConfig2.topBarTheme, "white");
                                                                                                                // i5 starts as the platform white and is replaced
                                                                                                                // only in the white-theme case, so the single
                                                                                                                // getColor call below serves both branches.
                                                                                                                int i5 = android.R.color.white;
                                                                                                                int color;
                                                                                                                if (areEqual) {
                                                                                                                    color = getResources().getColor(android.R.color.white);
                                                                                                                } else {
                                                                                                                    // parseColor throws IllegalArgumentException if
                                                                                                                    // primaryColor is not a colour string it accepts,
                                                                                                                    // such as "#RRGGBB", so a bad global colour fails
                                                                                                                    // the whole view creation.
                                                                                                                    color = Color.parseColor(AppGlobals.primaryColor);
                                                                                                                }
                                                                                                                Resources resources;
                                                                                                                if (areEqual) {
                                                                                                                    resources = getResources();
                                                                                                                    i5 = R.color.RT_GENERAL_TEXT;
                                                                                                                } else {
                                                                                                                    resources = getResources();
                                                                                                                }
                                                                                                                int color2 = resources.getColor(i5);
                                                                                                                ScreenBinding2 screenBinding24 = this.binding;
                                                                                                                if (screenBinding24 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((LinearLayout) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding24.holder).value).headerView).setBackgroundColor(color);
                                                                                                                ScreenBinding2 screenBinding25 = this.binding;
                                                                                                                if (screenBinding25 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((AppBarLayout) screenBinding25.toolbarLayout).setBackgroundColor(color);
                                                                                                                ScreenBinding2 screenBinding26 = this.binding;
                                                                                                                if (screenBinding26 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((ImageView) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding26.holder).value).footerView).setColorFilter(color2);
                                                                                                                ScreenBinding2 screenBinding27 = this.binding;
                                                                                                                if (screenBinding27 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TextView) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding27.holder).value).frameRoot).setTextColor(color2);
                                                                                                                ScreenBinding2 screenBinding28 = this.binding;
                                                                                                                if (screenBinding28 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                MultiLayoutBinding multiLayoutBinding = (MultiLayoutBinding) ((ListItemBinding2) screenBinding28.holder).value;
                                                                                                                multiLayoutBinding.titleView.setTextColor(color2);
                                                                                                                ScreenBinding2 screenBinding29 = this.binding;
                                                                                                                if (screenBinding29 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TextView) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding29.holder).value).subtitleView).setTextColor(color2);
                                                                                                                ScreenBinding2 screenBinding210 = this.binding;
                                                                                                                if (screenBinding210 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((ImageView) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding210.holder).value).actionView).setColorFilter(color2);
                                                                                                                ScreenBinding2 screenBinding211 = this.binding;
                                                                                                                if (screenBinding211 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The compound drawable tint is applied through
                                                                                                                // TextViewCompat, which wraps the platform call for
                                                                                                                // older API levels.
                                                                                                                TextViewCompat.setCompoundDrawableTintList((TextView) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding211.holder).value).frameRoot, ColorStateList.valueOf(color2));
                                                                                                                ScreenBinding2 screenBinding212 = this.binding;
                                                                                                                if (screenBinding212 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TextView) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding212.holder).value).extraView).setTextColor(color2);
                                                                                                                ScreenBinding2 screenBinding213 = this.binding;
                                                                                                                if (screenBinding213 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TextView) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding213.holder).value).frameRoot).setOnClickListener(new ConstantClickListener(0));
                                                                                                                ScreenBinding2 screenBinding214 = this.binding;
                                                                                                                if (screenBinding214 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The bottom bar icon uses the header's foreground
                                                                                                                // colour, so it follows the white or primary theme
                                                                                                                // choice made above.
                                                                                                                screenBinding214.bottomBar.setColorFilter(color2);
                                                                                                                ScreenBinding2 screenBinding215 = this.binding;
                                                                                                                if (screenBinding215 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((RecyclerView) screenBinding215.paymentListView).setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.bottom_bar_height_large));
                                                                                                                ScreenBinding2 screenBinding216 = this.binding;
                                                                                                                if (screenBinding216 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The bottom bar's click handler is a
                                                                                                                // FragmentClickListener on this fragment with second
                                                                                                                // argument 1, while frameRoot later gets the same
                                                                                                                // class with 0.
                                                                                                                screenBinding216.bottomBar.setOnClickListener(new FragmentClickListener(this, 1));
                                                                                                                ScreenBinding2 screenBinding217 = this.binding;
                                                                                                                if (screenBinding217 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TabLayout) screenBinding217.tabLayout).setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                                                                                                                ScreenBinding2 screenBinding218 = this.binding;
                                                                                                                if (screenBinding218 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TabLayout) screenBinding218.tabLayout).setSelectedTabIndicatorColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                                                ScreenBinding2 screenBinding219 = this.binding;
                                                                                                                if (screenBinding219 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TabLayout) screenBinding219.tabLayout).addOnTabSelectedListener(new TabSelectedListener(1, this));
                                                                                                                // The update manager is created from the application
                                                                                                                // context, so it does not hold a reference to the
                                                                                                                // activity.
                                                                                                                AppUpdateManager create = AppUpdateManagerFactory.create(requireActivity().getApplicationContext());
                                                                                                                NullChecks.throwNpeNotNullMessage("create(...)", create);
                                                                                                                this.appUpdateManager = create;
                                                                                                                // The listener is stored in its field and registered
                                                                                                                // at once. onStart then unregisters it and registers
                                                                                                                // it again, so the field and the registration stay
                                                                                                                // paired.
                                                                                                                UpdateStateListener updateStateListener = this.installStateUpdatedListener = new UpdateStateListener(this);
                                                                                                                create.registerListener(updateStateListener);
                                                                                                                AppUpdateManager appUpdateManager2 = this.appUpdateManager;
                                                                                                                if (appUpdateManager2 == null) {
                                                                                                                    NullChecks.throwUninitialized("appUpdateManager");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Only success is observed. It arrives on the main
                                                                                                                // thread, so the FeedCallback behind the
                                                                                                                // ResultConsumer can safely touch views.
                                                                                                                Task appUpdateInfo = appUpdateManager2.getAppUpdateInfo();
                                                                                                                NullChecks.throwNpeNotNullMessage("getAppUpdateInfo(...)", appUpdateInfo);
                                                                                                                FeedCallback feedCallback = new FeedCallback(this, 0);
                                                                                                                ResultConsumer resultConsumer = new ResultConsumer(4, feedCallback);
                                                                                                                appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultConsumer);
                                                                                                                AppVersion appVersion4 = this.appVersion;
                                                                                                                String str2;
                                                                                                                Defaults defaults;
                                                                                                                Page page;
                                                                                                                Background background;
                                                                                                                // Reads defaults.page.background.color, giving up
                                                                                                                // with null as soon as any link in the chain is
                                                                                                                // missing.
                                                                                                                if (appVersion4 != null && (defaults = appVersion4.defaults) != null && (page = defaults.getPage()) != null && (background = page.getBackground()) != null) {
                                                                                                                    str2 = background.getColor();
                                                                                                                } else {
                                                                                                                    str2 = null;
                                                                                                                }
                                                                                                                int i6;
                                                                                                                // An empty or missing colour falls back to
                                                                                                                // RT_MAIN_BACKGROUND. A non-empty but malformed
                                                                                                                // colour makes parseColor throw.
                                                                                                                if (str2 != null && str2.length() != 0) {
                                                                                                                    AppVersion appVersion5 = this.appVersion;
                                                                                                                    String str;
                                                                                                                    Defaults defaults2;
                                                                                                                    Page page2;
                                                                                                                    Background background2;
                                                                                                                    // The same chain is read again into str. Both reads
                                                                                                                    // use the same appVersion field, so they give the
                                                                                                                    // same value.
                                                                                                                    if (appVersion5 != null && (defaults2 = appVersion5.defaults) != null && (page2 = defaults2.getPage()) != null && (background2 = page2.getBackground()) != null) {
                                                                                                                        str = background2.getColor();
                                                                                                                    } else {
                                                                                                                        str = null;
                                                                                                                    }
                                                                                                                    i6 = Color.parseColor(str);
                                                                                                                } else {
                                                                                                                    i6 = ContextCompat.getColor(requireContext(), R.color.RT_MAIN_BACKGROUND);
                                                                                                                }
                                                                                                                ScreenBinding2 screenBinding220 = this.binding;
                                                                                                                if (screenBinding220 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((SwipeRefreshLayout) screenBinding220.refreshLayout).setBackgroundColor(i6);
                                                                                                                AppVersion appVersion6 = this.appVersion;
                                                                                                                int i11;
                                                                                                                Defaults defaults3;
                                                                                                                Page page3;
                                                                                                                Background background3;
                                                                                                                Float widthRatio;
                                                                                                                // The target size is the width ratio times the
                                                                                                                // screen width, truncated. A ratio of 0.5 on a
                                                                                                                // 1080-pixel-wide screen gives 540, and 0.333 gives
                                                                                                                // 359.64, cut to 359. Without a ratio, both sides
                                                                                                                // are -1.
                                                                                                                if (appVersion6 == null || (defaults3 = appVersion6.defaults) == null || (page3 = defaults3.getPage()) == null || (background3 = page3.getBackground()) == null || (widthRatio = background3.getWidthRatio()) == null) {
                                                                                                                    i11 = -1;
                                                                                                                } else {
                                                                                                                    i11 = (int) (widthRatio.floatValue() * getResources().getDisplayMetrics().widthPixels);
                                                                                                                }
                                                                                                                // Glide.with(this) ties the request to this
                                                                                                                // fragment's lifecycle, so the load stops when the
                                                                                                                // fragment is destroyed.
                                                                                                                com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this).asBitmap();
                                                                                                                AppVersion appVersion7 = this.appVersion;
                                                                                                                String image;
                                                                                                                Defaults defaults4;
                                                                                                                Page page4;
                                                                                                                Background background4;
                                                                                                                if (appVersion7 != null && (defaults4 = appVersion7.defaults) != null && (page4 = defaults4.getPage()) != null && (background4 = page4.getBackground()) != null) {
                                                                                                                    image = background4.getImage();
                                                                                                                } else {
                                                                                                                    image = null;
                                                                                                                }
                                                                                                                // The same number is used for both width and height,
                                                                                                                // so the bitmap is requested as a square.
                                                                                                                // BackgroundTarget receives the decoded bitmap.
                                                                                                                com.bumptech.glide.RequestBuilder load = requestBuilder.load(image).apply(new RequestOptions().override(i11, i11));
                                                                                                                load.into(new BackgroundTarget(this, 0));
                                                                                                                ScreenBinding2 screenBinding221 = this.binding;
                                                                                                                if (screenBinding221 == null) {
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The returned root is the FrameLayout held by the
                                                                                                                // binding, the same view that was inflated at the
                                                                                                                // start.
                                                                                                                FrameLayout frameLayout4 = screenBinding221.rootView;
                                                                                                                NullChecks.throwNpeNotNullMessage("getRoot(...)", frameLayout4);
                                                                                                                return frameLayout4;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        // Reached when a top-level view after the motion
                                                                                        // header, from parentContainer to tabs_container, is
                                                                                        // missing. Jumps to the final throw, which names i2.
                                                                                        break rootLookup;
                                                                                    }
                                                                                }
                                                                                // Reached when sdv or tool_bar is missing inside the
                                                                                // motion header. Jumps to the throw that names i3.
                                                                                break headerLookup;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when a child of the label is missing. i4
                                                                // names it; for example, R.id.brandImg when the
                                                                // arrow icon was found but the brand image was not.
                                                                String labelResourceName = findChildView2.getResources().getResourceName(i4);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(labelResourceName));
                                                            }
                                                        }
                                                        // Reports the header-level ID in i3. If the label
                                                        // itself was missing, that is R.id.label.
                                                        String headerResourceName = findChildView.getResources().getResourceName(i3);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(headerResourceName));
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
        // Reports the top-level ID in i2, whether the lookup failed before the header was reached
        // or after it.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases the adapter's player and detaches the adapter from the list. If mAdapter was never
     * created because onViewCreated did not run, the player step is skipped. The list is detached
     * only when binding exists.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter != null) {
            ExoPlayer playerCore = discountsFeedAdapter.player;
            if (playerCore != null) {
                // Release happens before the fragment's view state is gone. A new adapter, and
                // with it a new player reference, is created in the next onViewCreated.
                playerCore.release();
            }
            DiscountsFeedAdapter discountsFeedAdapter2 = this.mAdapter;
            if (discountsFeedAdapter2 != null) {
                ExoPlayer playerCore2 = discountsFeedAdapter2.player;
                if (playerCore2 != null) {
                    playerCore2.clearMediaItems();
                }
            } else {
                NullChecks.throwUninitialized("mAdapter");
                throw null;
            }
        }
        ScreenBinding2 screenBinding2 = this.binding;
        // Setting the adapter to null detaches it from the RecyclerView of the view being
        // destroyed.
        if (screenBinding2 != null) {
            ((RecyclerView) screenBinding2.paymentListView).setAdapter(null);
        }
    }

    /**
     * Location settings checks are left entirely to the listener; without one the request is
     * dropped.
     */
    @Override
    public final void checkLocationSettings() {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.checkLocationSettings();
        }
    }

    /**
     * Disables the back callback before handing off, so this feed does not intercept back presses
     * on the next screen. Throws if onViewCreated has not yet created the callback.
     */
    @Override
    public final void navigateToFeature(Feature feature) {
        OnBackPressedCallback backCallback = this.backPressedCallback;
        if (backCallback == null) {
            NullChecks.throwUninitialized("backPressedCallback");
            throw null;
        }
        backCallback.setEnabled(false);
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.navigateToFeature(feature);
        }
    }

    /**
     * Offer details are opened by the listener only; this fragment keeps no record of the item.
     */
    @Override
    public final void openOfferDetails(DiscountsFeedResponse.FeedItem feedItem) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.openOfferDetails(feedItem);
        }
    }

    /**
     * Reloads the current feature with the event's action route before forwarding. The reload runs
     * even when no listener is set, and is skipped while loading is TRUE.
     */
    @Override
    public final void onItemEvent(DiscountsFeedResponse.FeedItem feedItem, String str) {
        openFeature(this.feature, str);
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.onItemEvent(feedItem, str);
        }
    }

    /**
     * Forwarded as is; the comment submission screen is owned by the listener.
     */
    @Override
    public final void openCommentSubmit(DiscountsFeedResponse.FeedItem feedItem) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.openCommentSubmit(feedItem);
        }
    }

    /**
     * The boolean is passed through unchanged with the item.
     */
    @Override
    public final void onOfferClick(DiscountsFeedResponse.FeedItem feedItem, boolean z) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.onOfferClick(feedItem, z);
        }
    }

    /**
     * Forwarded to the listener if present; nothing is changed here.
     */
    @Override
    public final void openDiscountComments(DiscountsFeedResponse.FeedItem feedItem) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.openDiscountComments(feedItem);
        }
    }

    /**
     * The redeem route string travels with the item unchanged.
     */
    @Override
    public final void openRedeem(DiscountsFeedResponse.FeedItem feedItem, String str) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.openRedeem(feedItem, str);
        }
    }

    /**
     * Forwarded with the given string unchanged.
     */
    @Override
    public final void openStoreDirectory(String str) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.openStoreDirectory(str);
        }
    }

    /**
     * Disables back handling and pauses the adapter's player without releasing it, so onResume can
     * continue playback. Requires onViewCreated to have run, since both fields are checked.
     */
    @Override
    public final void onPause() {
        super.onPause();
        OnBackPressedCallback backCallback = this.backPressedCallback;
        if (backCallback == null) {
            NullChecks.throwUninitialized("backPressedCallback");
            throw null;
        }
        backCallback.setEnabled(false);
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter == null) {
            NullChecks.throwUninitialized("mAdapter");
            throw null;
        }
        ExoPlayer playerCore = discountsFeedAdapter.player;
        if (playerCore != null) {
            playerCore.setPlayWhenReady(false);
        }
    }

    /**
     * Preview requests go to the listener; this fragment does not show them itself.
     */
    @Override
    public final void onPreview(DiscountsFeedResponse.Preview preview) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.onPreview(preview);
        }
    }

    /**
     * Each resume calls openFeature, so coming back to this screen reloads the feed unless loading
     * is still TRUE. The toolbar is set to ButtonState.None with the main title.
     */
    @Override
    public final void onResume() {
        super.onResume();
        openFeature(this.feature, null);
        // The toolbar is updated only when a tracker was given to the constructor. The cast below
        // relies on that tracker being a ToolbarStateUpdater.
        ScreenTracker screenTracker = this.toolbarListener;
        if (screenTracker != null) {
            ButtonState buttonState = ButtonState.None;
            String title = getString(R.string.toolbar_title_main);
            ((ToolbarStateUpdater) screenTracker).updateToolbar(buttonState, title);
        }
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter == null) {
            NullChecks.throwUninitialized("mAdapter");
            throw null;
        }
        // Resumes the playback that onPause and onStop paused. A null player is skipped.
        ExoPlayer playerCore = discountsFeedAdapter.player;
        if (playerCore != null) {
            playerCore.setPlayWhenReady(true);
        }
    }

    /**
     * A pull-to-refresh takes the same path as reloadFeature, so during a running load it starts
     * nothing new.
     */
    @Override
    public final void onRefresh() {
        reloadFeature();
    }

    /**
     * Same sequence as navigateToFeature: disable back handling first, then let the listener
     * navigate.
     */
    @Override
    public final void navigate(RouteInfo routeInfo) {
        OnBackPressedCallback backCallback = this.backPressedCallback;
        if (backCallback == null) {
            NullChecks.throwUninitialized("backPressedCallback");
            throw null;
        }
        backCallback.setEnabled(false);
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.navigate(routeInfo);
        }
    }

    /**
     * Forwarded to the listener if present.
     */
    @Override
    public final void showGameExplainer() {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.showGameExplainer();
        }
    }

    /**
     * Removes the install-state listener so no update events arrive while stopped, and pauses
     * playback. Throws if onCreateView or onViewCreated has not set the fields it reads.
     */
    @Override
    public final void onStop() {
        super.onStop();
        unregisterAppUpdateListener();
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter == null) {
            NullChecks.throwUninitialized("mAdapter");
            throw null;
        }
        ExoPlayer playerCore = discountsFeedAdapter.player;
        if (playerCore != null) {
            playerCore.setPlayWhenReady(false);
        }
    }

    /**
     * Unregistering first keeps the listener from being added twice. The first onStart follows the
     * registration made in onCreateView, and later starts follow the removal in onStop.
     */
    @Override
    public final void onStart() {
        super.onStart();
        unregisterAppUpdateListener();
        // The fields are used directly here, because unregisterAppUpdateListener has already
        // thrown if either one was null.
        this.appUpdateManager.registerListener(this.installStateUpdatedListener);
    }

    /**
     * Unlike openStoreDetail, this variant disables the back callback before forwarding, and so
     * requires onViewCreated to have run.
     */
    @Override
    public final void openStoreDetails(StoreDetails storeDetails) {
        OnBackPressedCallback backCallback = this.backPressedCallback;
        if (backCallback == null) {
            NullChecks.throwUninitialized("backPressedCallback");
            throw null;
        }
        backCallback.setEnabled(false);
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.openStoreDetails(storeDetails);
        }
    }

    /**
     * Forwarded without touching the back callback, so this path also works before onViewCreated.
     */
    @Override
    public final void openStoreDetail(StoreData storeData) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.openStoreDetail(storeData);
        }
    }

    /**
     * The player view and player are passed through untouched; this fragment does not manage that
     * playback.
     */
    @Override
    public final void showVideoPreview(StyledPlayerView styledPlayerView, Player videoSource, boolean z) {
        ActionHandler actionHandler = this.listener;
        if (actionHandler != null) {
            actionHandler.showVideoPreview(styledPlayerView, videoSource, z);
        }
    }

    /**
     * Builds the grid and adapter, wires up refresh and decorations, and subscribes to each
     * ViewModel stream with the view lifecycle owner, so observers are removed with the view and
     * added again for the next one. Every binding access throws if onCreateView did not set the
     * binding.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull("view", view);
        // Throws IllegalStateException if the fragment is not attached, before any setup starts.
        requireContext();
        // A grid of 6 spans. FeedSpanSizeLookup2 decides how many of the 6 each item takes: a span
        // size of 3 puts two items side by side, and 6 fills the whole row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new FeedSpanSizeLookup2(this));
        ScreenBinding2 screenBinding2 = this.binding;
        if (screenBinding2 != null) {
            ((RecyclerView) screenBinding2.paymentListView).setLayoutManager(gridLayoutManager);
            MultiTypeHandler multiTypeHandler = this.dataSource;
            DiscountFeedFragment discountFeedFragment = this.self;
            LocationTracker locationTracker = this.locationManager;
            if (locationTracker == null) {
                NullChecks.throwUninitialized("locationManager");
                throw null;
            }
            ApiClient apiClient = this.rtService;
            if (apiClient == null) {
                NullChecks.throwUninitialized("rtService");
                throw null;
            }
            Feature feature = this.feature;
            // The adapter gets the feature's route, or null when there is no feature, plus the
            // location tracker and API client checked just above.
            DiscountsFeedAdapter discountsFeedAdapter = new DiscountsFeedAdapter(multiTypeHandler, discountFeedFragment, locationTracker, apiClient, false, feature != null ? feature.getRoute() : null, null, 64);
            this.mAdapter = discountsFeedAdapter;
            ScreenBinding2 screenBinding22 = this.binding;
            if (screenBinding22 != null) {
                ((RecyclerView) screenBinding22.paymentListView).setAdapter(discountsFeedAdapter);
                ScreenBinding2 screenBinding23 = this.binding;
                // With no item animator, list updates are applied without change animations.
                if (screenBinding23 != null) {
                    ((RecyclerView) screenBinding23.paymentListView).setItemAnimator(null);
                    DiscountsFeedAdapter recyclerAdapter = this.mAdapter;
                    if (recyclerAdapter != null) {
                        // The observer is registered on the adapter and given the layout manager,
                        // so it sees every data change the adapter reports.
                        recyclerAdapter.registerAdapterDataObserver(new SpanAdapterObserver(2, gridLayoutManager));
                        // The paddings are read from dimens and truncated to whole pixels before
                        // being passed to the item decoration.
                        int dimension = (int) getResources().getDimension(R.dimen.padding_16dp);
                        int dimension2 = (int) getResources().getDimension(R.dimen.padding_12dp);
                        // With caching on, GridLayoutManager stores each position's span index
                        // instead of recomputing it. This relies on the span lookup giving the
                        // same result for an unchanged position.
                        gridLayoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
                        ScreenBinding2 screenBinding24 = this.binding;
                        if (screenBinding24 != null) {
                            ((RecyclerView) screenBinding24.paymentListView).addItemDecoration(new FeedItemDecoration2(gridLayoutManager, this, dimension, dimension2));
                            ScreenBinding2 screenBinding25 = this.binding;
                            if (screenBinding25 != null) {
                                ((SwipeRefreshLayout) screenBinding25.refreshLayout).setOnRefreshListener(this);
                                ScreenBinding2 screenBinding26 = this.binding;
                                if (screenBinding26 != null) {
                                    ((SwipeRefreshLayout) screenBinding26.refreshLayout).setColorSchemeColors(Color.parseColor(AppGlobals.primaryColor));
                                    // Only pages that are not home get the Lottie header loading
                                    // animation, with a 16dp top padding converted to pixels for
                                    // this context.
                                    if (!this.isHomePage) {
                                        ScreenBinding2 screenBinding27 = this.binding;
                                        if (screenBinding27 != null) {
                                            ((LottieAnimationView) screenBinding27.iconView).setPadding(0, (int) CompatHelpers.dpToPx(16, requireContext()), 0, 0);
                                            ScreenBinding2 screenBinding28 = this.binding;
                                            if (screenBinding28 != null) {
                                                ((LottieAnimationView) screenBinding28.iconView).setAnimation(R.raw.general_header_loading_animation);
                                                ScreenBinding2 screenBinding29 = this.binding;
                                                if (screenBinding29 != null) {
                                                    ((LottieAnimationView) screenBinding29.iconView).setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                } else {
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            } else {
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                    }
                                    // One mutable boolean shared by the banners consumer and the
                                    // details observer, so either can see what the other recorded.
                                    // It is created per view and starts false for each new view.
                                    final Ref.BooleanRef flagRef = new Ref.BooleanRef();
                                    // Every stream is observed with the view lifecycle owner, so
                                    // callbacks stop once the view is destroyed and do not reach
                                    // views from an old binding. FeedCallback's integer argument
                                    // selects which handling a stream gets.
                                    getViewModel().banners.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new DiscountsFeedConsumer(this, flagRef)));
                                    getViewModel().categories.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 7)));
                                    getViewModel().stores.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 8)));
                                    getViewModel().feedItems.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedListUpdater(this)));
                                    getViewModel().coupons.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new DiscountsPreviewLambda(this)));
                                    getViewModel().brands.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 9)));
                                    getViewModel().actions.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 10)));
                                    getViewModel().details.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedObserver(this, flagRef)));
                                    getViewModel().refresh.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 11)));
                                    getViewModel().success.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 1)));
                                    getViewModel().loading.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 2)));
                                    getViewModel().error.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 3)));
                                    getViewModel().notice.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new StoreStatusUpdater(this)));
                                    ScreenBinding2 screenBinding210 = this.binding;
                                    if (screenBinding210 != null) {
                                        ((TextView) ((MultiLayoutBinding) ((ListItemBinding2) screenBinding210.holder).value).frameRoot).setOnClickListener(new FragmentClickListener(this, 0));
                                        getViewModel().search.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new HeaderDataHandler(this)));
                                        getViewModel().filters.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 4)));
                                        getViewModel().offers.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new AnimationUrlHandler(this)));
                                        getViewModel().sort.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 5)));
                                        getViewModel().expiry.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedCallback(this, 6)));
                                        // A ReviewManager is created for each view and handed,
                                        // with this fragment, to the observer of the tags stream.
                                        ReviewManager storeLocation = ReviewManagerFactory.create(requireContext());
                                        getViewModel().tags.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new FeedObserver(storeLocation, 0, this)));
                                        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
                                        NullChecks.throwNpeNotNullMessage("<get-onBackPressedDispatcher>(...)", onBackPressedDispatcher);
                                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                        AddCallbackLambda addCallbackLambda = AddCallbackLambda.INSTANCE;
                                        // The back callback is added disabled and bound to the
                                        // view lifecycle owner, so the dispatcher removes it when
                                        // the view is destroyed. The next view adds a new callback
                                        // and this field is overwritten.
                                        OnBackPressedCallback backCallback = OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, viewLifecycleOwner, false, addCallbackLambda);
                                        this.backPressedCallback = backCallback;
                                        // Normal exit. Each else-branch below throws the
                                        // uninitialized error for whichever field was null at that
                                        // step.
                                        return;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    NullChecks.throwUninitialized("mAdapter");
                    throw null;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    /**
     * Reloads with no action route, using the same loading guard as onResume and onRefresh.
     */
    @Override
    public final void reloadFeature() {
        openFeature(this.feature, null);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so any Throwable, checked or
        // not, leaves this method unchanged. No RuntimeException is ever actually returned.
        throw (T) thrown;
    }
}
