/*
 * Binds a horizontal carousel card. It builds a fresh CarouselAdapter for each item, shows or
 * hides the title and "view all" link from the item's carousel info, and chooses the scroll mode.
 * Items marked "auto" scroll themselves through an AutoScrollRunnable on the main-thread Handler;
 * all others get edge snapping. The link click is routed through ClickDispatcher with this holder
 * and the item.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.customView.SmoothScrollLinearLayoutManager;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import app.binding.ModalTimerBinding;
import compat.CompatHelpers;
import app.feed.ui.BaseFeedViewHolder2;
import app.feed.ui.CarouselAdapter;
import app.reactive.NullChecks;
import app.ui.AppGlobals;
import app.ui.EdgeSnapHelper;
import app.ui.clicks.ClickDispatcher;
import app.view.MultiTypeHandler;

public final class CarouselViewHolder extends BaseFeedViewHolder2 {
    public static final int DEFAULT_TYPE = 0;
    public final ModalTimerBinding binding;
    public final MultiTypeHandler imageLoader;
    public final ActionHandler actions;

    /**
     * The link text is tinted once with the app's primary color. Color.parseColor throws if
     * AppGlobals.primaryColor cannot be parsed.
     */
    public CarouselViewHolder(ModalTimerBinding modalTimerBinding, MultiTypeHandler adapter, ActionHandler actionHandler) {
        super((RelativeLayout) modalTimerBinding.root);
        this.binding = modalTimerBinding;
        this.imageLoader = adapter;
        this.actions = actionHandler;
        ((TextView) modalTimerBinding.lastView).setTextColor(Color.parseColor(AppGlobals.primaryColor));
    }

    @Override
    public final void bind(Object obj) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        CarouselAdapter carouselAdapter = new CarouselAdapter(feedItem, this.imageLoader, this.actions);
        String carouselTitle = feedItem.carouselInfo.carouselTitle;
        // A null or empty title hides the title view (GONE), which removes its space.
        if (carouselTitle == null || carouselTitle.length() == 0) {
            ((TextView) this.binding.secondChild).setVisibility(View.GONE);
        } else {
            ((TextView) this.binding.secondChild).setVisibility(View.VISIBLE);
        }
        ((TextView) this.binding.secondChild).setText(feedItem.carouselInfo.carouselTitle);
        ModalTimerBinding modalTimerBinding = this.binding;
        TextView viewAll = (TextView) modalTimerBinding.lastView;
        String str = feedItem.carouselInfo.carouselLinkCopy;
        // An empty link uses INVISIBLE (4) and not GONE, so the header keeps its layout width. 0
        // is VISIBLE.
        viewAll.setVisibility((str == null || str.length() == 0) ? 4 : 0);
        viewAll.setText(feedItem.carouselInfo.carouselLinkCopy);
        if (NullChecks.areEqual(feedItem.carouselInfo.carouselFunction, "auto")) {
            RecyclerView recyclerView = (RecyclerView) this.binding.firstChild;
            ((RelativeLayout) modalTimerBinding.root).getContext();
            // 0 means horizontal orientation and false means no reversed layout;
            // SmoothScrollLinearLayoutManager is what gives the slow auto-scroll glide.
            recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(0, false));
            recyclerView.setHasFixedSize(true);
            Handler handler = new Handler(Looper.getMainLooper());
            // The first step runs 1200 ms after bind. After that, the runnable re-posts itself on
            // this same handler.
            handler.postDelayed(new AutoScrollRunnable(carouselAdapter, this, handler), 1200L);
        } else {
            ((RecyclerView) this.binding.firstChild).setOnFlingListener(null);
            new EdgeSnapHelper().attachToRecyclerView((RecyclerView) this.binding.firstChild);
        }
        RecyclerView recyclerView2 = (RecyclerView) this.binding.firstChild;
        RelativeLayout relativeLayout = (RelativeLayout) this.binding.root;
        // Right padding of 16dp and bottom padding of 8dp are converted to pixels for this
        // screen's density.
        recyclerView2.setPadding(0, 0, (int) CompatHelpers.dpToPx(16, relativeLayout.getContext()), (int) CompatHelpers.dpToPx(8, relativeLayout.getContext()));
        ((RecyclerView) this.binding.firstChild).setAdapter(carouselAdapter);
        viewAll.setOnClickListener(new ClickDispatcher(this, 12, feedItem));
    }
}
