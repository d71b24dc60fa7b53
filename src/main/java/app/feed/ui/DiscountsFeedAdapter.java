/*
 * Maps each feed item to one of many row layouts and binds it inside a RecyclerView, as a
 * ListAdapter whose list changes are diffed by one shared static callback. getItemViewType turns
 * the item's type string into an integer code, and for prices and statistics it also looks at a
 * count inside the item. onCreateViewHolder inflates the layout for that code, checks that every
 * required child view exists, and builds the matching holder with collaborators held in the
 * adapter's fields. onBindViewHolder paints the row background and then hands the item to the
 * holder. The holders share one coroutine scope, a one-permit semaphore, a lazily built video
 * player and one SynchronizedState. The attach, detach and recycle callbacks pause, resume or stop
 * web views, timers and the player as rows move on and off screen, and detaching from the
 * RecyclerView cancels the scope.
 */
package app.feed.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.good2go.app.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.ListAdapter;
import app.feed.ui.BaseFeedViewHolder2;

import androidx.viewbinding.ViewBindings;

import app.api.ApiClient;
import app.location.LocationTracker;
import app.view.MultiTypeHandler;
import app.binding.ItemBinding;
import app.binding.ListItemBinding;
import app.binding.ListItemBinding2;
import app.binding.ModalContainerBinding;
import app.binding.ModalItemBinding;
import app.binding.ModalTimerBinding;
import app.binding.MultiLayoutBinding;
import app.binding.ProgressItemBinding;
import app.binding.RedeemPointsRewardBinding;
import app.binding.SpecialItemBinding;
import app.binding.StoreDetailsBindingBase;
import app.binding.IconTextBinding;
import app.binding.LottieFormBinding;
import app.binding.CollectionItemBinding;
import app.binding.BarcodeScanningBinding;
import app.discounts.feed.ActionViewHolder;
import app.discounts.feed.BarcodeViewHolder;
import app.discounts.feed.ButtonItemViewHolder;
import app.discounts.feed.CarouselViewHolder;
import app.discounts.feed.ChartItemHolder;
import app.discounts.feed.ClubCardViewHolder;
import app.discounts.feed.CollectionHolder;
import app.discounts.feed.CompactItemHolder;
import app.discounts.feed.CompactLinkHolder;
import app.discounts.feed.DiscountLinesHolder;
import app.discounts.feed.DiscountVideoHolder;
import app.discounts.feed.DiscountViewHolder;
import app.discounts.feed.ElementHolder;
import app.discounts.feed.ElementViewHolder;
import app.discounts.feed.EmptyViewHolder;
import app.discounts.feed.FeedItemHolder;
import app.discounts.feed.FooterViewHolder;
import app.discounts.feed.FuelRewardViewHolder;
import app.discounts.feed.GameStatsViewHolder;
import app.discounts.feed.ImageCardViewHolder;
import app.discounts.feed.FeedItemHolder2;
import app.discounts.feed.DiscountElementViewHolder;
import app.discounts.feed.OptionBoxViewHolder;
import app.discounts.feed.PriceViewHolder;
import app.discounts.feed.PriceViewHolder2;
import app.discounts.feed.RightElementViewHolder;
import app.discounts.feed.ScratchCardHolder;
import app.discounts.feed.SearchItemHolder;
import app.discounts.feed.SeparatorHolder;
import app.discounts.feed.SimpleContentHolder;
import app.discounts.feed.SpecialViewHolder;
import app.discounts.feed.StoreViewHolder;
import app.discounts.feed.TabCarouselViewHolder;
import app.discounts.feed.WebViewHolder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Semaphore;



import app.data2.AppDispatcher;
import app.data2.SurveyActions;

import app.actions.ActionHandler;


import swipereveal.SynchronizedState;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Every holder must extend BaseFeedViewHolder2, so creation and binding work through that base
 * type. The lifecycle callbacks at the end use instanceof to reach the few concrete holder classes
 * that own timers, a player or a WebView.
 */
public final class DiscountsFeedAdapter extends ListAdapter<DiscountsFeedResponse.FeedItem, BaseFeedViewHolder2> {
    /**
     * Passed to the carousel, special, collection and tab-carousel holders (codes 4, 8, 13 and
     * 26). It is null when bit 0x1 of the constructor mask is set.
     */
    public final MultiTypeHandler navigator;
    /**
     * Given to nearly every holder as its action handler, either directly or through the local
     * copy in onCreateViewHolder. It is null when bit 0x2 of the mask is set.
     */
    public final ActionHandler contentHelper;
    /**
     * Shared by the discount, collection, barcode, store-details and tab-carousel holders (codes
     * 0, 13, 14, 18 and 26). It is always stored as given, whatever the mask.
     */
    public final LocationTracker locationManager;
    /**
     * Shared by the discount, collection, barcode, modal-items and tab-carousel holders (codes 0,
     * 13, 14, 16 and 26). Like the location tracker, no mask bit affects it.
     */
    public final ApiClient realTimeService;
    /**
     * The same Button object goes to the collection, button-row and tab-carousel holders (codes
     * 13, 23 and 26), so they all act on one view outside the list. It is null when bit 0x40 is
     * set.
     */
    public final Button actionButton;
    /**
     * A single instance is created in the constructor and handed to every DiscountViewHolder, so
     * all discount rows of this adapter share its state.
     */
    public final SynchronizedState binderHelper;
    /**
     * Forwarded to the compact-content, title, simple-link, option-box, price, button and
     * simple-content holders. It defaults to false rather than null when bit 0x10 is set.
     */
    public final boolean highlighted;
    /**
     * Null until the first video row (code 25) is created. After that, every later video holder
     * reuses it, and nothing in this adapter sets it back to null.
     */
    public ExoPlayer player;//the player instance
    /**
     * Built once in the constructor and never replaced. It is handed to every barcode holder and
     * cancelled in onDetachedFromRecyclerView.
     */
    public final CoroutineScope coroutineScope;
    /**
     * One permit, shared by all barcode holders, so at most one holder can hold it at any moment.
     */
    public final Semaphore semaphore;
    /**
     * Only the modal-items holder (code 16) receives it. It is null when bit 0x20 is set.
     */
    public final String sourceTag;

    /**
     * Only mask bits 0x1, 0x2, 0x10, 0x20 and 0x40 are tested. The location tracker and API client
     * are always stored as given, so bits 0x4 and 0x8 change nothing here.
     */
    public DiscountsFeedAdapter(MultiTypeHandler useNavigator, ActionHandler useContentHelper, LocationTracker locationManager,ApiClient realTimeService,boolean isHighlighted, String sourceTag, Button actionButton, int defaultsMask) {
        // DIFF_CALLBACK is static, so it is already set during class initialization, before any
        // constructor runs. ListAdapter uses it to compare old and new lists after each
        // submitList, computing the difference off the main thread.
        super(DIFF_CALLBACK);
        // a set bit in defaultsMask replaces the matching argument with its default value
        this.navigator = (defaultsMask & 1) != 0 ? null : useNavigator;
        // Worked example: a mask of 0x22 sets both this field and sourceTag to null, while the
        // navigator, highlight flag and action button keep their arguments. A mask of 0 keeps
        // every argument.
        this.contentHelper = (defaultsMask & 2) != 0 ? null : useContentHelper;
        // No mask bit is tested for this argument or the next one.
        this.locationManager = locationManager;
        this.realTimeService = realTimeService;
        // The default here is false, the only non-null default among the masked arguments.
        this.highlighted = (defaultsMask & 0x10) != 0 ? false : isHighlighted;
        this.sourceTag = (defaultsMask & 0x20) != 0 ? null : sourceTag;
        this.actionButton = (defaultsMask & 0x40) != 0 ? null : actionButton;
        // Created once here, so every discount row made later by this adapter gets the same
        // object.
        this.binderHelper = new SynchronizedState();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Coroutines launched in this scope run on the Android main thread. Barcode holders
        // receive the scope in onCreateViewHolder, so any work they start in it ends when the
        // adapter is detached.
        this.coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
        // Semaphore(1, 0) means one permit with none acquired yet. A second caller of acquire
        // suspends until the first releases.
        this.semaphore = kotlinx.coroutines.sync.SemaphoreKt.Semaphore(1, 0);
        // Set before any DiscountViewHolder exists, so each one is constructed with a state that
        // already has released set to true.
        binderHelper.released = true;

    }

    /** Change Row color**/
    @Override
    public final void onBindViewHolder(BaseFeedViewHolder2 holder, int position) {
        // Binding always takes two steps, in this order: first the row background, then the
        // holder's own bind with the raw item.
        BaseFeedViewHolder2 rootHolder = holder;
        //get the row color;
        String rowColor = ((DiscountsFeedResponse.FeedItem) getItem(position)).row_color;
        // A null or empty row_color gives 0, which is fully transparent. Any other string goes to
        // Color.parseColor, which throws IllegalArgumentException for text it cannot parse. For
        // example, "#FF0000" yields 0xFFFF0000, opaque red.
        int color = rowColor!=null && rowColor.length()!=0 ? Color.parseColor(((DiscountsFeedResponse.FeedItem) getItem(position)).row_color):0;
        // The background is set on every bind, including to transparent. Without that, a recycled
        // holder would keep the colour of the item it showed before.
        rootHolder.itemView.setBackgroundColor(color);
        Object item = getItem(position);
        // The holder receives the item as Object and does its own cast to the feed item type.
        rootHolder.bind(item);
    }

    /**
     * One instance is shared by every adapter of this class. It is passed to the ListAdapter
     * constructor.
     */
    public static final FeedItemDiffCallback DIFF_CALLBACK = new FeedItemDiffCallback();


    /**
     * The integer returned here is the only thing onCreateViewHolder uses to pick a layout, so a
     * new type string needs a code here and a branch there. A code with no branch there, such as
     * -1, falls to the empty-item layout in its default case.
     */
    @Override
    public final int getItemViewType(int position) {
        // ListAdapter.getItem reads from the current list, so position must be inside that list's
        // range.
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) getItem(position);

        int type;

        // A null item, or an item whose type is null, gives -1 instead of throwing.
        String str = feedItem != null ? feedItem.type : null;
        if (str != null) {
            // A switch on a String compares with equals, so matching is exact and case-sensitive:
            // "Discount" gives -1, not 0.
            switch (str) {
                case "barcode":
                    type = 14;
                break;
                case "button":
                    type = 23;
                break;
                case "carousel":
                    type = 4;
                break;
                case "club":
                    type = 3;
                break;
                case "collection":
                    type = 13;
                break;
                case "compact_content":
                    type = 5;
                break;
                case "compact_discount":
                    type = 10;
                break;
                case "compact_link":
                    type = 27;
                break;
                case "discount":
                    type = 0;
                break;
                case "footer":
                    type = 19;
                break;
                case "fuel_rewards":
                    type = 2;
                break;
                case "game_stats":
                    type = 30;
                break;
                case "location":
                    type = 9;
                break;
                case "message":
                    type = 12;
                break;
                case "modal_items":
                    type = 16;
                break;
                case "price_box":
                    type = 15;
                break;
                case "option_box":
                    type = 17;
                break;
                case "separator":
                    type = 24;
                break;
                case "prices":
                    // Intrinsics.areEqual is null-tolerant equality on the returned price count,
                    // so only the string "2" selects 21; any other value, including null, selects
                    // 20. In onCreateViewHolder, codes 21 and 20 pass 2 and 1 as the last argument
                    // to AppDispatcher.inflatePriceItem.
                    type = kotlin.jvm.internal.Intrinsics.areEqual(feedItem.prices.getPriceCount(), "2") ? 21 : 20;
                break;
                case "scratch_card":
                    type = 29;
                break;
                case "search":
                    type = 33;
                break;
                case "simple_content":
                    type = 31;
                break;
                case "simple_link":
                    type = 7;
                break;
                case "single_item":
                    type = 32;
                break;
                case "special":
                    type = 8;
                break;
                case "store_details":
                    type = 18;
                break;
                case "statistic":
                    // Unlike prices, the statistic branch allows a missing row.
                    DiscountsFeedResponse.Row row = feedItem.row;
                    // A null row, a null columns value or anything other than the string "2" gives
                    // 100, which inflates item_statistic. The value "2" gives 101, which inflates
                    // item_statistic_half.
                    type = kotlin.jvm.internal.Intrinsics.areEqual(row != null ? row.columns : null, "2") ? 101 : 100;
                break;
                case "tab_container":
                    type = 26;
                break;
                case "title":
                    type = 6;
                break;
                case "video":
                    type = 25;
                break;
                // Code 11 selects the item_redeem layout and a DiscountLinesHolder.
                case "redeem_module":
                    type = 11;
                break;
                case "webview":
                    type = 28;
                break;
                // Unlisted type strings end up the same as null ones, as -1.
                default:
                    type = -1;
                break;
            }
        } else {
            // Reached when the item or its type is null.
            type = -1;
        }

        return type;
    }
    /**
     * Called when the adapter leaves its RecyclerView.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cancels every coroutine started in the shared scope, including those launched by barcode
        // holders. The scope is made only in the constructor, so after this call it stays
        // cancelled for the rest of the adapter's life.
        kotlinx.coroutines.CoroutineScopeKt.cancel(coroutineScope, null);
    }

    /**
     * Most branches follow the same steps. They inflate the layout with attachToRoot false,
     * because RecyclerView attaches the row itself, and look up each required child in a fixed
     * order while keeping the id being checked in a local. A binding and holder are built only
     * when every lookup succeeds. The first null ends the nested ifs, and the code after them
     * throws a NullPointerException naming that id's resource, so a layout that drops or renames a
     * child fails here at creation instead of later during bind.
     */
    @Override
    public final BaseFeedViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // These locals refer to the same objects as the fields, so holders created below share
        // them rather than getting separate instances.
        Semaphore semaphoreLocal = semaphore;
        final ActionHandler actionHandler = contentHelper;
        final ApiClient apiClient = realTimeService;
        final LocationTracker locationTracker = locationManager;
        BaseFeedViewHolder2 elementViewHolder;
        // Codes 0, 100 and 101 are handled before the switch and return directly. Every other code
        // goes through the switch.
        if (viewType == 0) {
            final SynchronizedState binderHelperLocal = binderHelper;
            // ListItemBinding.bind performs its own child checks for item_discount. The shared
            // binderHelper, action handler, location tracker and API client all go to the discount
            // holder.
            elementViewHolder = new DiscountViewHolder(ListItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount, parent, false)), binderHelperLocal, actionHandler, locationTracker, apiClient);
            return elementViewHolder;
        } else if (viewType == 100) {
            // Statistic layout for code 100. Twelve children are required, from button to title.
            // The root must be a FrameLayout, because it is cast when the binding is built.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistic, parent, false);

            // i always holds the id looked up last. For example, if the fine_print lookup returns
            // null, i still equals R.id.fine_print when the message below reads its resource name.
            int i = R.id.button;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.chartContainer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                if (constraintLayout != null) {
                    i = R.id.current_amount;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView2 != null) {
                        i = R.id.donut_progress;
                        CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(inflate, i);
                        if (circularProgressBar != null) {
                            i = R.id.fine_print;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                i = R.id.footer;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView4 != null) {
                                    i = R.id.guideline3;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, i);
                                    if (guideline != null) {
                                        i = R.id.icon;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                        if (appCompatImageView != null) {
                                            i = R.id.max_amount;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView5 != null) {
                                                i = R.id.textBackgroundContainer;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (linearLayout != null) {
                                                    i = R.id.textContainer;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                    if (constraintLayout2 != null) {
                                                        i = R.id.title;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView6 != null) {
                                                            ProgressItemBinding binding = new ProgressItemBinding((FrameLayout) inflate, textView, constraintLayout, textView2, circularProgressBar, textView3, textView4, guideline, appCompatImageView, textView5, linearLayout, constraintLayout2, textView6);
                                                            // Code 100 gets a FeedItemHolder that receives only
                                                            // the action handler.
                                                            return new FeedItemHolder(binding, actionHandler);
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
            // Reached only when one of the lookups above returned null. getResourceName turns id i
            // into its package:type/entry form for the message.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == 101) {
            int viewType_ = ChartItemHolder.defaultType;
            // Half-size statistic layout for code 101. Nine children are required, from
            // actionContainer to title. The holder gets the contentHelper field directly, which is
            // the same object as the local copy.
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistic_half, parent, false);
            int i2 = R.id.actionContainer;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate2, i2);
            if (linearLayout2 != null) {
                i2 = R.id.actionIcon;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, i2);
                if (appCompatImageView2 != null) {
                    i2 = R.id.chartContainer;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate2, i2);
                    if (constraintLayout3 != null) {
                        i2 = R.id.current_amount;
                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2, i2);
                        if (textView7 != null) {
                            i2 = R.id.donut_progress;
                            CircularProgressBar circularProgressBar2 = (CircularProgressBar) ViewBindings.findChildViewById(inflate2, i2);
                            if (circularProgressBar2 != null) {
                                i2 = R.id.fine_print;
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate2, i2);
                                if (textView8 != null) {
                                    i2 = R.id.icon;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, i2);
                                    if (appCompatImageView3 != null) {
                                        i2 = R.id.max_amount;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate2, i2);
                                        if (textView9 != null) {
                                            i2 = R.id.title;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate2, i2);
                                            if (textView10 != null) {
                                                // The root is cast to FrameLayout for the binding,
                                                // as in the code 100 branch.
                                                elementViewHolder = new ChartItemHolder(new BarcodeScanningBinding((FrameLayout) inflate2, linearLayout2, appCompatImageView2, constraintLayout3, textView7, circularProgressBar2, textView8, appCompatImageView3, textView9, textView10), contentHelper);
                                                return elementViewHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same failure path as for code 100, naming the first missing child of
            // item_statistic_half.
            String resourceName2 = inflate2.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        // Read only by the switch below, which covers every code except 0, 100 and 101.
        final MultiTypeHandler navigator = this.navigator;
        final boolean isHighlighted = highlighted;
        switch (viewType) {
            case 2:  {
                // Fuel rewards (code 2) and club (code 3) holders come from helpers that take the
                // parent as a RecyclerView. The cast relies on the parent being the RecyclerView
                // hosting this adapter, which is what RecyclerView passes when it asks for a
                // holder.
                elementViewHolder = AppDispatcher.inflateFuelCard((RecyclerView) parent);
                break;
            }
            case 3: {
                // The club holder is given the action handler but no other collaborator.
                elementViewHolder = SurveyActions.createClubViewHolder((RecyclerView) parent, actionHandler);
                break;
            }
            case 4: {
                // Carousel layout for code 4. It requires recycler_view, title and viewAll, and
                // the holder receives both the navigator and the contentHelper field.
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carousel_list, parent, false);
                int i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate3, i);
                if (recyclerView != null) {
                    i = R.id.title;
                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate3, i);
                    if (textView11 != null) {
                        i = R.id.viewAll;
                        TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate3, i);
                        if (textView12 != null) {
                            // The carousel root must be a RelativeLayout because of this cast.
                            elementViewHolder = new CarouselViewHolder(new ModalTimerBinding((RelativeLayout) inflate3, recyclerView, textView11, textView12, 7), navigator, contentHelper);
                            break;
                        }
                    }
                }
                // Names the first of recycler_view, title or viewAll that was not found.
                String resourceName3 = inflate3.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
            case 5: {
                // Compact content layout for code 5. Ten children are required, from body to
                // subject.
                View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compact_content, parent, false);
                int i = R.id.body;
                TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate4, i);
                if (textView13 != null) {
                    i = R.id.copy1;
                    TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate4, i);
                    if (textView14 != null) {
                        i = R.id.copy2;
                        TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate4, i);
                        if (textView15 != null) {
                            i = R.id.footerContainer;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate4, i);
                            if (linearLayout3 != null) {
                                i = R.id.icon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate4, i);
                                if (imageView != null) {
                                    i = R.id.icon1;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate4, i);
                                    if (imageView2 != null) {
                                        i = R.id.icon2;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate4, i);
                                        if (imageView3 != null) {
                                            i = R.id.leftIcon;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate4, i);
                                            if (imageView4 != null) {
                                                i = R.id.left_status_level;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate4, i);
                                                if (imageView5 != null) {
                                                    i = R.id.subject;
                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate4, i);
                                                    if (textView16 != null) {

                                                        // This branch returns while others break. Both lead
                                                        // to the same result, because the switch is followed
                                                        // only by returning elementViewHolder.
                                                        elementViewHolder = new ElementViewHolder(new ListItemBinding((ConstraintLayout) inflate4, textView13, textView14, textView15, linearLayout3, imageView, imageView2, imageView3, imageView4, imageView5, textView16), actionHandler, isHighlighted);
                                                        return elementViewHolder;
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
                // Names whichever compact-content child was missing first, in the lookup order
                // above.
                String resourceName4 = inflate4.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            }
            case 6: {
                // Title layout for code 6. It requires count, icon, left, right and subTitle. The
                // holder also receives the highlight flag.
                View inflate5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
                int i = R.id.count;
                TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate5, i);
                if (textView17 != null) {
                    i = R.id.icon;
                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate5, i);
                    if (imageView6 != null) {
                        i = R.id.left;
                        TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate5, i);
                        if (textView18 != null) {
                            i = R.id.right;
                            TextView textView19 = (TextView) ViewBindings.findChildViewById(inflate5, i);
                            if (textView19 != null) {
                                i = R.id.subTitle;
                                TextView textView20 = (TextView) ViewBindings.findChildViewById(inflate5, i);
                                if (textView20 != null) {
                                    // The title row's root must be a ConstraintLayout.
                                    elementViewHolder = new RightElementViewHolder(new ModalItemBinding((ConstraintLayout) inflate5, textView17, imageView6, textView18, textView19, textView20, 11), actionHandler, isHighlighted);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Names whichever title child was missing first.
                String resourceName5 = inflate5.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            }
            case 7: {
                // Simple link row for code 7. IconTextBinding.bind performs the child checks, so
                // no lookups appear here.
                IconTextBinding inflate6 = IconTextBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modal_text, parent, false));
                elementViewHolder = new ElementHolder(inflate6,actionHandler,isHighlighted);
                break;
            }
            case 8: {

                // Special row for code 8. The binding is inflated through SpecialItemBinding, and
                // the holder receives only the navigator.
                SpecialItemBinding specialItemBinding = SpecialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                elementViewHolder = new SpecialViewHolder(specialItemBinding,navigator);
            }
            // This break sits outside the braces but still ends case 8.
            break;
            case 9: {
                // Location header for code 9. It requires the enable_loc button, icon and
                // tv_login, and the holder receives the contentHelper field.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_header, parent, false);
                int i = R.id.enable_loc;
                Button button = (Button) ViewBindings.findChildViewById(inflate, i);
                if (button != null) {
                    i = R.id.icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = R.id.tv_login;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView != null) {
                            elementViewHolder = new ActionViewHolder(new ModalTimerBinding((ConstraintLayout) inflate, button, imageView, textView, 12), contentHelper);
                            break;
                        }
                    }
                }
                // Names whichever of the three location-header children was missing first.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 10:
                int compactViewType = CompactItemHolder.VIEW_TYPE;
                // Compact discount row for code 10. ItemBinding.bind checks
                // item_discount_compact's children itself.
                ItemBinding bind = ItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_compact, parent, false));
                elementViewHolder = new CompactItemHolder(bind,contentHelper);
                break;
            case 11: {
                int Companion_DEFAULT_INDEX = DiscountLinesHolder.DEFAULT_INDEX;
                // Redeem layout for code 11. Ten ids are checked in order, from expiry to subject.
                View inflate7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redeem, parent, false);
                int i = R.id.expiry;
                TextView textView21 = (TextView) ViewBindings.findChildViewById(inflate7, i);
                if (textView21 != null) {
                    i = R.id.expiryContainer;
                    // expiryContainer must exist but is not kept, because the binding has no place
                    // for it.
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate7, i)) != null) {
                        i = R.id.iconExpiry;
                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate7, i);
                        if (imageView7 != null) {
                            i = R.id.iconLocation;
                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate7, i);
                            if (imageView8 != null) {
                                i = R.id.imgView;
                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate7, i);
                                if (imageView9 != null) {
                                    // The root is cast to RedeemPointsRewardItem, so the layout's
                                    // root element must be that class or this line throws
                                    // ClassCastException.
                                    RedeemPointsRewardItem redeemPointsRewardItem = (RedeemPointsRewardItem) inflate7;
                                    i = R.id.line;
                                    View e = ViewBindings.findChildViewById(inflate7, i);
                                    if (e != null) {
                                        i = R.id.location;
                                        TextView textView22 = (TextView) ViewBindings.findChildViewById(inflate7, i);
                                        if (textView22 != null) {
                                            i = R.id.locationContainer;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate7, i);
                                            if (linearLayout4 != null) {
                                                i = R.id.redeemButton;
                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(inflate7, i);
                                                if (textView23 != null) {
                                                    i = R.id.subject;
                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(inflate7, i);
                                                    if (textView24 != null) {

                                                        // The same cast root becomes the binding's root
                                                        // view.
                                                        elementViewHolder = new DiscountLinesHolder(new RedeemPointsRewardBinding(redeemPointsRewardItem, textView21, imageView7, imageView8, imageView9, e, textView22, linearLayout4, textView23, textView24), actionHandler);
                                                        break;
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
                // Names whichever redeem child was missing first.
                String resourceName7 = inflate7.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            }
            case 12: {
                // Message row for code 12. ListItemBinding2.bindHeader checks item_message's
                // children.
                ListItemBinding2 bind2 = ListItemBinding2.bindHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
                elementViewHolder = new FeedItemHolder2(bind2,actionHandler);
                break;
            }
            case 13: {
                int viewType_ = CollectionHolder.VIEW_TYPE;
                final Button button2 = actionButton;
                // Collection row for code 13. Its holder receives the most collaborators:
                // contentHelper, navigator, location tracker, API client and the shared action
                // button.
                CollectionItemBinding inflate8 = CollectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                elementViewHolder = new CollectionHolder(inflate8, contentHelper, navigator, locationTracker, apiClient, button2);
                break;
            }
            case 14: {
                // Barcode container for code 14, the only holder that receives the coroutine scope
                // and the semaphore.
                CoroutineScope coroutineScope = this.coroutineScope;
                View inflate9 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barcode_loyalty_container, parent, false);
                int i = R.id.barContainer;
                // barContainer is looked up in the row root. The next ids, from add to value, are
                // then searched only inside barContainer, so those children must sit under it in
                // the layout.
                View e2 = ViewBindings.findChildViewById(inflate9, i);
                if (e2 != null) {
                    i = R.id.add;
                    // Each of these lookups is cast to LottieAnimationView, so the layout must use
                    // that class for every one of them.
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                    if (lottieAnimationView != null) {
                        i = R.id.altId;
                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                        if (lottieAnimationView2 != null) {
                            i = R.id.altIdContainer;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(e2, i);
                            if (linearLayout5 != null) {
                                i = R.id.altIdText;
                                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                if (lottieAnimationView3 != null) {
                                    i = R.id.arrow;
                                    // The arrow must exist but is not kept in the binding.
                                    if (((LottieAnimationView) ViewBindings.findChildViewById(e2, i)) != null) {
                                        i = R.id.image;
                                        LottieAnimationView lottieAnimationView4 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                        if (lottieAnimationView4 != null) {
                                            i = R.id.iv_barcode;
                                            LottieAnimationView lottieAnimationView5 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                            if (lottieAnimationView5 != null) {
                                                i = R.id.iv_qrcode;
                                                LottieAnimationView lottieAnimationView6 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                                if (lottieAnimationView6 != null) {
                                                    i = R.id.offerDetails;
                                                    LottieAnimationView lottieAnimationView7 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                                    if (lottieAnimationView7 != null) {
                                                        i = R.id.offerDetailsContainer;
                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(e2, i);
                                                        if (linearLayout6 != null) {
                                                            i = R.id.offerDetailsImage;
                                                            LottieAnimationView lottieAnimationView8 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                                            if (lottieAnimationView8 != null) {
                                                                i = R.id.pay_container;
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(e2, i);
                                                                if (constraintLayout4 != null) {
                                                                    i = R.id.pay_finePrint;
                                                                    LottieAnimationView lottieAnimationView9 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                                                    if (lottieAnimationView9 != null) {
                                                                        i = R.id.pay_headline;
                                                                        LottieAnimationView lottieAnimationView10 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                                                        if (lottieAnimationView10 != null) {
                                                                            i = R.id.tv_callSupport;
                                                                            LottieAnimationView lottieAnimationView11 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                                                            if (lottieAnimationView11 != null) {
                                                                                i = R.id.value;
                                                                                LottieAnimationView lottieAnimationView12 = (LottieAnimationView) ViewBindings.findChildViewById(e2, i);
                                                                                if (lottieAnimationView12 != null) {
                                                                                    // barContainer itself must be a FrameLayout, because
                                                                                    // it is the root of this inner binding.
                                                                                    LottieFormBinding lottieFormBinding = new LottieFormBinding((FrameLayout) e2, lottieAnimationView, lottieAnimationView2, linearLayout5, lottieAnimationView3, lottieAnimationView4, lottieAnimationView5, lottieAnimationView6, lottieAnimationView7, linearLayout6, lottieAnimationView8, constraintLayout4, lottieAnimationView9, lottieAnimationView10, lottieAnimationView11, lottieAnimationView12);
                                                                                    // tab_layout and viewpager are searched from the
                                                                                    // outer row root again, not from barContainer.
                                                                                    i = R.id.tab_layout;
                                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate9, i);
                                                                                    if (tabLayout != null) {
                                                                                        i = R.id.viewpager;
                                                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate9, i);
                                                                                        if (viewPager2 != null) {

                                                                                            // Every barcode holder receives the same main-thread
                                                                                            // scope and the same one-permit semaphore, so any
                                                                                            // section they guard with that semaphore cannot run
                                                                                            // in two barcode rows at once.
                                                                                            elementViewHolder = new BarcodeViewHolder(new ModalTimerBinding((LinearLayout) inflate9, lottieFormBinding, tabLayout, viewPager2, 4), actionHandler, apiClient, locationTracker, coroutineScope, semaphoreLocal);
                                                                                            return elementViewHolder;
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
                // Any missing child, inside or outside barContainer, is named the same way, using
                // the id in i when the lookups stopped.
                String resourceName8 = inflate9.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
            }
            case 15: {
                // Price box layout for code 15. Seven children are required, from actionButton to
                // priceContainer.
                int priceViewType = PriceViewHolder.DEFAULT_TYPE;
                View inflate10 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_box, parent, false);
                int i = R.id.actionButton;
                Button button3 = (Button) ViewBindings.findChildViewById(inflate10, i);
                if (button3 != null) {
                    i = R.id.amount;
                    TextView textView25 = (TextView) ViewBindings.findChildViewById(inflate10, i);
                    if (textView25 != null) {
                        i = R.id.amount_fine_print;
                        TextView textView26 = (TextView) ViewBindings.findChildViewById(inflate10, i);
                        if (textView26 != null) {
                            i = R.id.finePrint;
                            TextView textView27 = (TextView) ViewBindings.findChildViewById(inflate10, i);
                            if (textView27 != null) {
                                i = R.id.footer_container;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate10, i);
                                if (constraintLayout5 != null) {
                                    i = R.id.imgSpecial;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate10, i);
                                    if (appCompatImageView4 != null) {
                                        i = R.id.priceContainer;
                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate10, i);
                                        if (constraintLayout6 != null) {

                                            // The price box root must be a FrameLayout.
                                            elementViewHolder = new PriceViewHolder(new MultiLayoutBinding((FrameLayout) inflate10, button3, textView25, textView26, textView27, constraintLayout5, appCompatImageView4, constraintLayout6), actionHandler);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names whichever price-box child was missing first.
                String resourceName9 = inflate10.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
            }
            case 16: {
                // Modal items row for code 16, the only holder that receives sourceTag.
                ModalContainerBinding inflate11 = ModalContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                final String str7 = sourceTag;
                // The holder is handed the local copy of sourceTag, which may be null when bit
                // 0x20 was set.
                elementViewHolder = new DiscountElementViewHolder(inflate11, actionHandler, apiClient, str7);
                break;
            }
            case 17: {
                // Option box row for code 17. It reuses the CollectionItemBinding layout type with
                // a different holder, which receives the highlight flag.
                final CollectionItemBinding inflate12 = CollectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                elementViewHolder = new OptionBoxViewHolder(inflate12, contentHelper,isHighlighted);
            }
            // This break sits outside the braces but still ends case 17.
            break;
            case 18: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int bindingId = StoreDetailsBindingBase.ID;
                // Store details for code 18 is inflated through DataBindingUtil, which returns the
                // generated binding for the layout. That is why there are no per-id checks here;
                // the result is cast to StoreDetailsBindingBase.
                StoreDetailsBindingBase storeDetailsBindingBase = (StoreDetailsBindingBase) androidx.databinding.DataBindingUtil.inflate(from, R.layout.item_store_detail, parent, false);
                elementViewHolder = new StoreViewHolder(storeDetailsBindingBase,actionHandler, locationTracker);
                break;
            }
            case 19: {
                // Footer row for code 19. It requires leftIcon, rightIcon and title, and its root
                // must be a LinearLayout.
                View inflate13 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
                int i = R.id.leftIcon;
                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate13, i);
                if (appCompatImageView5 != null) {
                    i = R.id.rightIcon;
                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate13, i);
                    if (appCompatImageView6 != null) {
                        i = R.id.title;
                        TextView textView28 = (TextView) ViewBindings.findChildViewById(inflate13, i);
                        if (textView28 != null) {
                            elementViewHolder = new FooterViewHolder(new ModalTimerBinding((LinearLayout) inflate13, appCompatImageView5, appCompatImageView6, textView28, 9),actionHandler);
                            break;
                        }
                    }
                }
                // Names whichever footer child was missing first.
                String resourceName11 = inflate13.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
            }
            case 20: {
                // Code 20, from a "prices" item whose price count is not "2", passes 1 as the last
                // argument.
                elementViewHolder = AppDispatcher.inflatePriceItem((RecyclerView) parent,isHighlighted,1);
                break;
            }
            case 21: {
                // Code 21, from a "prices" item whose price count is "2", passes 2 as the last
                // argument.
                elementViewHolder = AppDispatcher.inflatePriceItem((RecyclerView) parent,isHighlighted,2);
                break;
            }
            case 23: {
                // Button row for code 23. It shares the adapter's action button with the
                // collection and tab holders.
                final Button actionButton2 = actionButton;
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                elementViewHolder = new ButtonItemViewHolder(ItemBinding.inflateButton(layoutInflater,parent),actionHandler,actionButton2,isHighlighted);
                break;
            }
            case 24: {
                int VIEW_TYPE = SeparatorHolder.VIEW_TYPE;
                // Separator row for code 24. The inflated root is passed as both view arguments of
                // the binding.
                View inflate14 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false);
                if(inflate14!=null){
                    elementViewHolder = new SeparatorHolder(new ModalContainerBinding(inflate14,inflate14,3));
                    break;
                }
                throw new NullPointerException("rootView");
            }
            case 25: {
                // The player is created lazily on the first video row, using that parent's
                // context. Later video rows reuse the same instance, so all video holders drive
                // one ExoPlayer.
                if (player == null) {
                    ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(parent.getContext());
                    player = playerBuilder.build();
                }

                int Companion_DEFAULT_INDEX3 = DiscountVideoHolder.DEFAULT_INDEX;
                ExoPlayer playerCore = player;
                // checkNotNull throws NullPointerException if player is null; the block above has
                // just assigned it when it was null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(playerCore);
                // Video layout. It requires audioToggle, expand, mediaContainer, thumbnail and
                // videoView, where videoView must be a StyledPlayerView.
                View inflate15 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
                int i = R.id.audioToggle;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate15, i);
                if (checkBox != null) {
                    i = R.id.expand;
                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate15, i);
                    if (imageView10 != null) {
                        i = R.id.mediaContainer;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate15, i);
                        if (cardView != null) {
                            i = R.id.thumbnail;
                            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate15, i);
                            if (imageView11 != null) {
                                i = R.id.videoView;
                                StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(inflate15, i);
                                if (styledPlayerView != null) {

                                    // The holder receives the shared player along with the action
                                    // handler. onViewRecycled later pauses the player through this
                                    // holder.
                                    elementViewHolder = new DiscountVideoHolder(new ModalItemBinding((ConstraintLayout) inflate15, checkBox, imageView10, cardView, imageView11, styledPlayerView, 12),playerCore,actionHandler);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Names whichever video child was missing first.
                String resourceName12 = inflate15.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName12));
            }
            case 26: {
                // Tab container for code 26. It requires tabLayout, tabsContainer and viewpager,
                // and the holder receives the action handler, navigator, tracker, API client and
                // action button.
                int tabViewType = TabCarouselViewHolder.DEFAULT_TYPE;
                final Button button4 = actionButton;
                View inflate14 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_tabs, parent, false);
                int i = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate14, i);
                if (tabLayout != null) {
                    i = R.id.tabsContainer;
                    FrameLayout tabsContainer = (FrameLayout) ViewBindings.findChildViewById(inflate14, i);
                    if(tabsContainer!=null){
                        i = R.id.viewpager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate14, i);
                        if (viewPager2 != null) {

                            // The tab container root must be a LinearLayout.
                            elementViewHolder = new TabCarouselViewHolder(new ModalTimerBinding((LinearLayout) inflate14, tabLayout, tabsContainer, viewPager2), actionHandler, navigator, locationTracker, apiClient, button4);
                            break;
                        }
                    }
                }
                // Names whichever of the three tab children was missing first.
                String resourceName13 = inflate14.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName13));
            }
            case 27: {
                int Companion_VIEW_TYPE2 = CompactLinkHolder.VIEW_TYPE;
                // Compact link row for code 27. It requires body, directionsContainer, icon and
                // subject.
                View inflate16 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compact_link, parent, false);
                int i = R.id.body;
                TextView body = (TextView) ViewBindings.findChildViewById(inflate16, i);
                if (body != null) {
                    i = R.id.directionsContainer;
                    LinearLayout directionsContainer = (LinearLayout) ViewBindings.findChildViewById(inflate16, i);
                    if (directionsContainer != null) {
                        i = R.id.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate16, i);
                        if (icon != null) {
                            i = R.id.subject;
                            TextView subject = (TextView) ViewBindings.findChildViewById(inflate16, i);
                            if (subject != null) {
                                elementViewHolder = new CompactLinkHolder(new ListItemBinding2((LinearLayout) inflate16, body, directionsContainer, icon, subject,2),actionHandler);
                                break;
                            }
                        }
                    }
                }
                // Names whichever compact-link child was missing first.
                String resourceName14 = inflate16.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName14));
            }
            case 28: {
                int Companion_VIEW_TYPE3 = WebViewHolder.VIEW_TYPE;
                // Web view row for code 28. Its WebView becomes binding.contentView, which the
                // attach, detach and recycle callbacks below resume, pause and stop.
                View inflate17 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_view, parent, false);
                int i = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(inflate17, i);
                if (webView != null) {
                    elementViewHolder = new WebViewHolder(new ModalContainerBinding((FrameLayout) inflate17, webView, 6),actionHandler);
                    break;
                }
                // Reached only when the layout has no webView child.
                String resourceName15 = inflate17.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName15));
            }
            case 29: {
                int Companion_DEFAULT_INDEX2 = ScratchCardHolder.DEFAULT_INDEX;
                // Scratch card layout for code 29. Eight children are required, from btn_view to
                // v_tags. The holder's timer is cancelled in onViewRecycled.
                View inflate18 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scratch_off, parent, false);
                int i = R.id.btn_view;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate18, i);
                if (textView2 != null) {
                    i = R.id.fine_print;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate18, i);
                    if (textView3 != null) {
                        i = R.id.imgView;
                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(inflate18, i);
                        if (imageView12 != null) {
                            i = R.id.line;
                            View e3 = ViewBindings.findChildViewById(inflate18, i);
                            if (e3 != null) {
                                i = R.id.subject;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate18, i);
                                if (textView4 != null) {
                                    i = R.id.textTag;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate18, i);
                                    if (textView5 != null) {
                                        i = R.id.timerTag;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate18, i);
                                        if (textView6 != null) {
                                            i = R.id.v_tags;
                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate18, i);
                                            if (linearLayout7 != null) {

                                                elementViewHolder = new ScratchCardHolder(new ItemBinding((FrameLayout) inflate18, textView2, textView3, imageView12, e3, textView4, textView5, textView6, linearLayout7), actionHandler);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names whichever scratch-card child was missing first.
                String resourceName16 = inflate18.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName16));
            }
            case 30: {
                // Game stats row for code 30. It requires explainer, player, playerContainer,
                // statsContainer and userIcon, and statsContainer must be a RecyclerView.
                View inflate19 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_stats, parent, false);
                int i = R.id.explainer;
                ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(inflate19, i);
                if (imageView13 != null) {
                    i = R.id.player;
                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate19, i);
                    if (textView7 != null) {
                        i = R.id.playerContainer;
                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate19, i);
                        if (linearLayout8 != null) {
                            i = R.id.statsContainer;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate19, i);
                            if (recyclerView2 != null) {
                                i = R.id.userIcon;
                                ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(inflate19, i);
                                if (imageView14 != null) {
                                    elementViewHolder = new GameStatsViewHolder(new ModalItemBinding((LinearLayout) inflate19, imageView13, textView7, linearLayout8, recyclerView2, imageView14, 5),actionHandler);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Names whichever game-stats child was missing first.
                String resourceName17 = inflate19.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName17));
            }
            case 31: {
                // Simple content row for code 31. leftIcon must be a ShapeableImageView, and the
                // holder also receives the highlight flag.
                View inflate20 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_content, parent, false);
                int i = R.id.body;
                TextView body2 = (TextView) ViewBindings.findChildViewById(inflate20, i);
                if (body2 != null) {
                    i = R.id.leftIcon;
                    ShapeableImageView leftIcon = (ShapeableImageView) ViewBindings.findChildViewById(inflate20, i);
                    if (leftIcon != null) {
                        i = R.id.rightIcon;
                        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(inflate20, i);
                        if (rightIcon != null) {
                            i = R.id.rightText;
                            TextView rightText = (TextView) ViewBindings.findChildViewById(inflate20, i);
                            if (rightText != null) {
                                i = R.id.subject;
                                TextView subject2 = (TextView) ViewBindings.findChildViewById(inflate20, i);
                                if (subject2 != null) {

                                    elementViewHolder = new SimpleContentHolder(new ModalItemBinding((LinearLayout) inflate20, body2, leftIcon, rightIcon, rightText, subject2), actionHandler,isHighlighted);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Names whichever simple-content child was missing first.
                String resourceName18 = inflate20.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName18));
            }
            case 32: {
                View inflate21 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_item, parent, false);
                // The root is cast to FrameLayout before any lookup, so a different root type
                // throws ClassCastException before the missing-id checks run.
                FrameLayout frameLayout = (FrameLayout) inflate21;
                int i = R.id.finePrint;
                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate21, i);
                if (textView8 != null) {
                    i = R.id.icon;
                    ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(inflate21, i);
                    if (imageView15 != null) {
                        i = R.id.imageFrameLayout;
                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate21, i);
                        if (constraintLayout7 != null) {
                            i = R.id.img;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate21, i);
                            if (shapeableImageView != null) {
                                i = R.id.linearLayout2;
                                LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate21, i);
                                if (linearLayout9 != null) {
                                    i = R.id.price;
                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate21, i);
                                    if (textView9 != null) {
                                        i = R.id.subject;
                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate21, i);
                                        if (textView10 != null) {

                                            // The same root FrameLayout fills the binding's first
                                            // two view arguments.
                                            elementViewHolder = new ImageCardViewHolder(new ItemBinding(frameLayout, frameLayout, textView8, imageView15, constraintLayout7, shapeableImageView, linearLayout9, textView9, textView10), actionHandler);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names whichever single-item child was missing first.
                String resourceName19 = inflate21.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName19));
            }
            case 33: {
                int VIEW_TYPE4 = SearchItemHolder.VIEW_TYPE;
                // Search row for code 33. It requires btnSearch, then an inputContainer that holds
                // an inputField.
                View inflate22 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pages_search, parent, false);
                int i = R.id.btnSearch;
                ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(inflate22, i);
                if (imageView16 != null) {
                    i = R.id.inputContainer;
                    View e4 = ViewBindings.findChildViewById(inflate22, i);
                    if (e4 != null) {
                        // inputContainer is cast to TextInputLayout, and inputField is searched
                        // inside it rather than in the row root.
                        TextInputLayout textInputLayout = (TextInputLayout) e4;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(e4, R.id.inputField);
                        if (textInputEditText != null) {
                            IconTextBinding iconTextBinding = new IconTextBinding(2, textInputLayout, textInputEditText, textInputLayout);
                            elementViewHolder = new SearchItemHolder(new ModalTimerBinding((LinearLayout) inflate22, imageView16, iconTextBinding, (LinearLayout) inflate22, 14),actionHandler);
                            break;
                        }
                        // A missing inputField is reported by its own id, not by i, which at this
                        // point still holds inputContainer.
                        String resourceName20 = e4.getResources().getResourceName(R.id.inputField);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName20));
                    }
                }
                // Reached when btnSearch or inputContainer is missing.
                String resourceName21 = inflate22.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName21));
            }
            default:
                // Catches -1 and every code with no case above, such as 1 or 22. The empty-item
                // layout requires discountItemCardView, tv_empty_desc and tv_empty_header.
                View inflate23 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                int i = R.id.discountItemCardView;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate23, i);
                if (cardView2 != null) {
                    // The root is cast to EmptyItem only after the card lookup succeeds, so a
                    // wrong root type fails after that check.
                    EmptyItem emptyItem = (EmptyItem) inflate23;
                    i = R.id.tv_empty_desc;
                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate23, i);
                    if (textView11 != null) {
                        i = R.id.tv_empty_header;
                        TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate23, i);
                        if (textView12 != null) {
                            // The EmptyItem root fills both the ViewGroup and the View arguments
                            // of the binding.
                            ListItemBinding2 listItemBinding2 = new ListItemBinding2((ViewGroup) emptyItem,cardView2,(View) emptyItem ,textView11 , textView12,3);
                            elementViewHolder = new EmptyViewHolder(listItemBinding2);
                            break;
                        }
                    }
                }
                // Names whichever empty-item child was missing first.
                String resourceName22 = inflate23.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName22));
        }
        // Reached only by cases that break. Every failed lookup has already thrown, so
        // elementViewHolder is assigned here.
        return elementViewHolder;
    }

    /**
     * Pairs with onViewDetachedFromWindow. Only web rows react; every other holder type passes
     * through unchanged.
     */
    @Override
    public final void onViewAttachedToWindow(BaseFeedViewHolder2 holder) {
        // Resuming when the row returns on screen undoes the onPause issued when it left.
        BaseFeedViewHolder2 rootholder = holder;
        // Continue viewing the page
        if(rootholder instanceof WebViewHolder){
            ((WebView) ((WebViewHolder) rootholder).binding.contentView).onResume();
        }
    }

    /**
     * WebView.onPause halts pausable work such as animations while the row is off screen. It does
     * not pause JavaScript.
     */
    @Override
    public final void onViewDetachedFromWindow(BaseFeedViewHolder2 holder) {
        BaseFeedViewHolder2 rootholder = holder;
        // Other holder types need no action when they leave the window.
        if(rootholder instanceof WebViewHolder){
            ((WebView) ((WebViewHolder) rootholder).binding.contentView).onPause();
        }
    }


    /**
     * Runs before a holder is reused for another item, so anything still running for the old item
     * is stopped here. Each check is independent, and a holder matches at most the one branch for
     * its class.
     */
    @Override
    public final void onViewRecycled(BaseFeedViewHolder2 holder) {

        BaseFeedViewHolder2 rootholder = holder;
        // Cancelling stops the count-down timer's onTick and onFinish callbacks from reaching a
        // view that will now show a different item. A null timer is skipped.
        if(rootholder instanceof DiscountViewHolder){
            CountDownTimer countDownTimer = ((DiscountViewHolder) rootholder).countDownTimer;
            if(countDownTimer!=null) countDownTimer.cancel();
        }
        // The scratch card keeps its own timer field, which is handled the same way as the
        // discount timer.
        if(rootholder instanceof ScratchCardHolder){
            CountDownTimer countDownTimer = ((ScratchCardHolder) rootholder).timer;
            if(countDownTimer!=null) countDownTimer.cancel();
        }
        // The holder was built with the adapter's shared player. If it keeps that instance,
        // pausing here pauses the one player that every video row uses.
        if (rootholder instanceof DiscountVideoHolder) {
           ((ExoPlayer)((DiscountVideoHolder) rootholder).player).pause();
        }
        // stopLoading halts any page load still in progress, so a recycled web row does not keep
        // fetching content for the item it no longer shows.
        if(rootholder instanceof WebViewHolder){
            ((WebView) ((WebViewHolder)rootholder).binding.contentView).stopLoading();
        }
    }

}
