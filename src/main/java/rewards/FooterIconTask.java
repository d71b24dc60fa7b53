package rewards;

import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SpecialContentData;

import app.view.MultiTypeHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of a special-content banner's footer icon: routes by the special's footer, read at
 * click time. Without a handler the click does nothing.
 */
public final class FooterIconTask implements Function0<Unit> {
    public final MultiTypeHandler tracker;
    public final SpecialContentData special;
    public final DiscountsFeedResponse.FeedItem feedItem;

    public FooterIconTask(MultiTypeHandler tracker, SpecialContentData special, DiscountsFeedResponse.FeedItem feedItem) {
        this.tracker = tracker;
        this.special = special;
        this.feedItem = feedItem;
    }

    @Override
    public Unit invoke() {
        if (this.tracker != null) {
            this.tracker.handleFooterRoute(this.special.footer);
        }
        return Unit.INSTANCE;
    }
}
