/*
 * Binds a barcode feed card. It shows the header area and hides the page strip, switches each
 * feature animation and row on or off from the item's BarcodeFeatures flags, starts every Lottie
 * animation, and sets up the ViewPager2 page spacing. The tab content is then loaded on a
 * coroutine in the holder's scope by BarcodeTabsLoader, which receives this holder and the item.
 * The holder's other dependencies are stored in fields so that this loader can reach them.
 */
package app.discounts.feed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.model.BarcodeFeatures;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.binding.LottieFormBinding;
import app.binding.ModalTimerBinding;
import app.components.OffsetPageTransformer;
import app.core3.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Semaphore;
import app.feed.ui.BaseFeedViewHolder2;
import app.location.LocationTracker;
import app.reactive.NullChecks;
import app.regex.StringUtils;

/**
 * The field names imageLoader, analytics and renderer do not match their types. Go by the types
 * (ApiClient, LocationTracker, Semaphore) when tracing how the loader uses them.
 */
public final class BarcodeViewHolder extends BaseFeedViewHolder2 {
    public static final int DEFAULT_TYPE = 0;
    public final ModalTimerBinding binding;
    public final ActionHandler actions;
    public final ApiClient imageLoader;
    public final LocationTracker analytics;
    public final CoroutineScope scope;
    public final Semaphore renderer;

    public BarcodeViewHolder(ModalTimerBinding modalTimerBinding, ActionHandler actionHandler, ApiClient apiClient, LocationTracker locationTracker, CoroutineScope viewTaskScope, Semaphore defaultDataSourceHolder) {
        super(modalTimerBinding.getLinearRoot());
        this.binding = modalTimerBinding;
        this.actions = actionHandler;
        this.imageLoader = apiClient;
        this.analytics = locationTracker;
        this.scope = viewTaskScope;
        this.renderer = defaultDataSourceHolder;
    }

    @Override
    public final void bind(Object obj) {
        // The item must be a DiscountsFeedResponse.FeedItem. Its element is read here without a
        // null check, unlike the guarded read a few lines below.
        BarcodeFeatures barcodeFeatures = ((DiscountsFeedResponse.FeedItem) obj).element.getFeatures();
        ModalTimerBinding modalTimerBinding = this.binding;
        ((FrameLayout) ((LottieFormBinding) modalTimerBinding.firstChild).frameRoot).setVisibility(View.VISIBLE);
        ((ViewPager2) modalTimerBinding.lastView).setVisibility(View.GONE);
        LottieFormBinding lottieFormBinding = (LottieFormBinding) modalTimerBinding.firstChild;
        // Clipping is applied to the animation's grandparent container, so a rounded outline on
        // that container also trims the animation. The null check skips this when there is no
        // grandparent.
        View view = (View) ((LottieAnimationView) lottieFormBinding.animCheck).getParent().getParent();
        if (view != null) {
            view.setClipToOutline(true);
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) lottieFormBinding.animCheck;
        Element element = ((DiscountsFeedResponse.FeedItem) obj).element;
        String headerImage = element != null ? element.getHeaderImage() : null;
        // The header animation shows only for a non-null, non-empty header image URL. With a null
        // element the URL counts as absent, so the animation is GONE.
        lottieAnimationView.setVisibility((headerImage == null || headerImage.length() == 0) ? View.GONE : View.VISIBLE);
        ((LottieAnimationView) lottieFormBinding.animError).setVisibility(NullChecks.areEqual(barcodeFeatures.getBarcodeType(), "qr_code") ? View.VISIBLE : View.GONE);
        // The QR animation, set just above, needs the exact type "qr_code". The done animation
        // shows for any non-blank type, so a QR item shows both animations.
        String barcodeType = barcodeFeatures.getBarcodeType();
        ((LottieAnimationView) lottieFormBinding.animDone).setVisibility((barcodeType == null || StringUtils.isBlank(barcodeType)) ? View.GONE : View.VISIBLE);
        Boolean altId = barcodeFeatures.getAltId();
        // Each flag is compared against Boolean.TRUE through NullChecks.areEqual. A null flag
        // therefore hides its row exactly like false does.
        Boolean bool = Boolean.TRUE;
        lottieFormBinding.actionsRow.setVisibility(NullChecks.areEqual(altId, bool) ? View.VISIBLE : View.GONE);
        lottieFormBinding.buttonRow.setVisibility(NullChecks.areEqual(barcodeFeatures.getOffers(), bool) ? View.VISIBLE : View.GONE);
        // This payments check decides frameRoot's final visibility. It comes after the
        // unconditional VISIBLE set at the top of bind, so it overrides it.
        lottieFormBinding.frameRoot.setVisibility(NullChecks.areEqual(barcodeFeatures.getPayments(), bool) ? View.VISIBLE : View.GONE);
        ((LottieAnimationView) lottieFormBinding.animFooter).setVisibility(!NullChecks.areEqual(barcodeFeatures.getCallSupport(), bool) ? View.GONE : View.VISIBLE);
        ((LottieAnimationView) lottieFormBinding.animError).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animError).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animBanner).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animBanner).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animDone).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animDone).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animStop).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animStop).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animLoading).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animLoading).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animSuccess).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animSuccess).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animBadge).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animBadge).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animPulse).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animPulse).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animFooter).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animFooter).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animHint).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animHint).playAnimation();
        ((LottieAnimationView) lottieFormBinding.animStart).setClipToOutline(true);
        ((LottieAnimationView) lottieFormBinding.animStart).playAnimation();
        ((TabLayout) modalTimerBinding.secondChild).setVisibility(NullChecks.areEqual(barcodeFeatures.getCarousel(), bool) ? View.INVISIBLE : View.GONE);
        // Both offsets come from the same 8dp dimension and are passed to OffsetPageTransformer.
        // After the tab strip is set INVISIBLE for carousel items (keeping its space) or GONE
        // otherwise, this pager setup follows.
        int dimensionPixelOffset = modalTimerBinding.getLinearRoot().getResources().getDimensionPixelOffset(R.dimen.padding_8dp);
        int dimensionPixelOffset2 = modalTimerBinding.getLinearRoot().getResources().getDimensionPixelOffset(R.dimen.padding_8dp);
        ViewPager2 viewPager2 = (ViewPager2) modalTimerBinding.lastView;
        // Three pages on each side stay laid out, so neighbouring pages can show at the edges when
        // the transformer shifts them.
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.setPageTransformer(new OffsetPageTransformer(dimensionPixelOffset2, dimensionPixelOffset));
        // The coroutine is launched in the shared scope, so its lifetime follows that scope and
        // not this bind call.
        CoroutineBuilders.launch(this.scope, null, null, (scope, cont) -> new BarcodeTabsLoader(this, (DiscountsFeedResponse.FeedItem) obj).load(cont), 3);
    }
}
