/*
 * Shows the game screen: a header image, description and play button configured from app
 * configuration, plus data driven by a GameViewModel. onCreateView inflates the layout and builds
 * the binding, which onViewCreated then reads for every view, so onCreateView must run first; each
 * use re-checks the binding and throws when it is unset. onViewCreated loads the configuration
 * synchronously and fills the fixed views from it. It then registers click and pull-to-refresh
 * handlers, asks the view model to load the game, and observes its loading, error, message and
 * game streams against the view lifecycle.
 */
package app.game;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.good2go.app.R;
import com.torlarel.app.fragment.DeferredActionRunner;
import com.torlarel.app.fragment.MultiActionClickListener;
import com.torlarel.app.game.GameViewModel;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Game;

import app.base.HiltFragmentBase;
import app.binding.ListItemBinding;
import app.bugreport.LiveDataObserver;
import app.feed.ui.CreationExtrasProvider;
import app.feed.ui.FactoryProvider;
import app.feed.ui.FeedObserver;
import app.feed.ui.ViewModelStoreProvider;
import app.network.DataStoreManager;
import app.reactive.NullChecks;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core3.CoroutineBuilders;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import producers.OwnerProducer;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

public final class GameFragment extends HiltFragmentBase {
    public static final int COMPANION = 0;
    /**
     * Store, factory and creation extras for GameViewModel all come from the same lazily produced
     * owner, which is this fragment.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Set by the blocking config load in onViewCreated and may be null; every read below then
     * yields null text or skips the styling.
     */
    public AppVersion.AppConfig appConfig;
    /**
     * Set in onCreateView; any later access throws through NullChecks.throwUninitialized if it was
     * never set.
     */
    public ListItemBinding binding;
    public DataStoreManager rewardsAdapter;

    public GameFragment() {
        super(19);
        // The view model is bound to a lazily resolved owner of this fragment.
        Function0 ownerProducer = () -> this;
        // LazyThreadSafetyMode.NONE does no synchronization, so this owner lazy must be read from
        // one thread only.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 8));
        this.viewModelLazy = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(GameViewModel.class), new ViewModelStoreProvider(owner, 1), new FactoryProvider(this, owner, 1), new CreationExtrasProvider(owner, 1));
    }

    /**
     * Each required child is looked up in layout order, and i is set to the ID being sought just
     * before each lookup. If the play button is absent, i still holds R.id.playButton when the
     * chain falls through.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_game, container, false);
        int i = R.id.description;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.description);
        if (textView != null) {
            i = R.id.explainer;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.explainer);
            if (imageView != null) {
                i = R.id.gameImage;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.gameImage);
                if (imageView2 != null) {
                    i = R.id.playButton;
                    Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.playButton);
                    if (button != null) {
                        i = R.id.player;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.player);
                        if (textView2 != null) {
                            i = R.id.playerContainer;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.playerContainer);
                            if (linearLayout != null) {
                                i = R.id.rewardslist;
                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rewardslist);
                                if (recyclerView != null) {
                                    i = R.id.statsContainer;
                                    RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.statsContainer);
                                    if (recyclerView2 != null) {
                                        // The inflated root is itself the SwipeRefreshLayout, and
                                        // it is passed to the binding twice, once as root and once
                                        // as a bound view.
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                                        i = R.id.userImag;
                                        ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.userImag);
                                        if (imageView3 != null) {
                                            this.binding = new ListItemBinding(swipeRefreshLayout, textView, imageView, imageView2, button, textView2, linearLayout, recyclerView, recyclerView2, swipeRefreshLayout, imageView3);
                                            NullChecks.throwNpeNotNullMessage("getRoot(...)", swipeRefreshLayout);
                                            return swipeRefreshLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID held in i into a readable resource name for the exception
        // message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Game game;
        String str;
        NullChecks.checkParameterNotNull("view", view);
        String backgroundColor = null;
        TaskSuccessListener configLoader = new TaskSuccessListener(this, null);
        // runBlocking holds the calling thread until the config coroutine completes, so every
        // later step here sees the loaded result; that result is cast to AppConfig and may be
        // null.
        this.appConfig = (AppVersion.AppConfig) CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, configLoader);
        Context context = requireContext();
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        AppVersion.AppConfig appConfig = this.appConfig;
        // If the config or its game is missing, Glide is given a null model instead of an image
        // URL.
        com.bumptech.glide.RequestBuilder requestBuilder = requestManager.load((appConfig == null || (game = appConfig.getGame()) == null) ? null : game.getImageUrl());
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        requestBuilder.into((ImageView) listItemBinding.extraView);
        ListItemBinding listItemBinding2 = this.binding;
        if (listItemBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) listItemBinding2.extraView).setClipToOutline(true);
        ListItemBinding listItemBinding3 = this.binding;
        if (listItemBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        TextView textView = (Button) listItemBinding3.actionButton;
        AppVersion.AppConfig appConfig2 = this.appConfig;
        textView.setText((appConfig2 == null || (game = appConfig2.getGame()) == null) ? null : game.getPlayButton());
        ListItemBinding listItemBinding4 = this.binding;
        if (listItemBinding4 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        TextView textView2 = (TextView) listItemBinding4.titleText;
        AppVersion.AppConfig appConfig3 = this.appConfig;
        textView2.setText((appConfig3 == null || (game = appConfig3.getGame()) == null) ? null : game.getDescription());
        ListItemBinding listItemBinding5 = this.binding;
        if (listItemBinding5 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) listItemBinding5.mediaView).setOnClickListener(new MultiActionClickListener(3, this));
        ListItemBinding listItemBinding6 = this.binding;
        if (listItemBinding6 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((SwipeRefreshLayout) listItemBinding6.headerView).setOnRefreshListener(new DeferredActionRunner(1, this));
        // The first getViewModel call creates the view model. LiveData hands its latest value to
        // an observer when that observer becomes active, so starting the load before the observers
        // are registered does not lose the result.
        getViewModel().loadGame();
        AppVersion.AppConfig appConfig4 = this.appConfig;
        // Text colour is applied only when the config supplies one; Color.parseColor reads forms
        // such as #RRGGBB or #AARRGGBB, and #FF0000 gives red.
        if (((appConfig4 == null || (game = appConfig4.getGame()) == null) ? null : game.getPlayButtonTextColor()) != null) {
            ListItemBinding listItemBinding7 = this.binding;
            if (listItemBinding7 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            TextView button = (Button) listItemBinding7.actionButton;
            AppVersion.AppConfig appConfig5 = this.appConfig;
            button.setTextColor(Color.parseColor((appConfig5 == null || (game = appConfig5.getGame()) == null) ? null : game.getPlayButtonTextColor()));
        }
        AppVersion.AppConfig appConfig6 = this.appConfig;
        // Background is changed only for a non-empty colour string. The button first gets a fixed
        // drawable and is then tinted, so the tint colours that drawable rather than the previous
        // background.
        if (appConfig6 != null && (game = appConfig6.getGame()) != null && (str = game.getPlayButtonBackgroundColor()) != null && str.length() > 0) {
            ListItemBinding listItemBinding8 = this.binding;
            if (listItemBinding8 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((Button) listItemBinding8.actionButton).setBackgroundResource(R.drawable.button_item_background_main_8);
            ListItemBinding listItemBinding9 = this.binding;
            if (listItemBinding9 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            View button2 = (Button) listItemBinding9.actionButton;
            AppVersion.AppConfig appConfig7 = this.appConfig;
            if (appConfig7 != null) {
                Game game5 = appConfig7.getGame();
                if (game5 != null) {
                    backgroundColor = game5.getPlayButtonBackgroundColor();
                }
            }
            button2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundColor)));
        }
        // An empty mutable holder shared with the loading observer, so it can keep an object
        // between loading updates.
        Ref.ObjectRef progressCallback = new Ref.ObjectRef();
        GameViewModel viewModel = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        FeedObserver observer = new FeedObserver(progressCallback, 2, this);
        // All four observers are tied to the view lifecycle owner, so they stop receiving values
        // when the view is destroyed and a recreated view gets fresh ones.
        viewModel.loading.observe(owner, new LiveDataObserver(2, observer));
        // Error, message and game updates each go to a GameEventHandler built with a different
        // integer that selects its behaviour.
        getViewModel().error.observe(getViewLifecycleOwner(), new LiveDataObserver(2, new GameEventHandler(this, 0)));
        GameViewModel viewModel2 = getViewModel();
        LifecycleOwner owner2 = getViewLifecycleOwner();
        GameEventHandler observer3 = new GameEventHandler(this, 1);
        viewModel2.message.observe(owner2, new LiveDataObserver(2, observer3));
        getViewModel().game.observe(getViewLifecycleOwner(), new LiveDataObserver(2, new GameEventHandler(this, 2)));
    }

    /**
     * Every call goes through the lazy, so the first call creates or fetches the view model and
     * later calls return that same instance.
     */
    public final GameViewModel getViewModel() {
        return (GameViewModel) this.viewModelLazy.getValue();
    }
}
