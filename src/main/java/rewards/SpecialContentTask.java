package rewards;

import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SpecialContentData;

import app.view.MultiTypeHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of a special-content banner's image: hands the special to the feed's handler, which
 * opens its route. Without a handler the click does nothing.
 */
public final class SpecialContentTask implements Function0<Unit> {
    public final MultiTypeHandler tracker;
    public final SpecialContentData special;
    public final DiscountsFeedResponse.FeedItem feedItem;

    public SpecialContentTask(MultiTypeHandler tracker, SpecialContentData special, DiscountsFeedResponse.FeedItem feedItem) {
        this.tracker = tracker;
        this.special = special;
        this.feedItem = feedItem;
    }

    @Override
    public Unit invoke() {
        if (this.tracker != null) {
            this.tracker.handleSpecialContent(this.special);
        }
        return Unit.INSTANCE;
    }
}
