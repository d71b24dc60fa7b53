/*
 * When invoked with no arguments, passes the whole element of its feed item to the holder's
 * ActionHandler through navigate; FeedActionLambda, by contrast, passes only the element's action.
 * A null handler skips navigation, and Unit.INSTANCE is returned either way.
 */
package app.discounts.feed;

import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import kotlin.jvm.functions.Function0;
import lambdas.FunctionLambda;
import kotlin.Unit;

public final class ItemClickLambda extends FunctionLambda implements Function0 {
    public final ChartItemHolder holder;
    public final DiscountsFeedResponse.FeedItem item;

    public ItemClickLambda(ChartItemHolder chartItemHolder, DiscountsFeedResponse.FeedItem feedItem) {
        super(0);
        this.holder = chartItemHolder;
        this.item = feedItem;
    }

    @Override // app.functions.ConfigProvider
    public final Object invoke() {
        ActionHandler actionHandler = this.holder.listener;
        if (actionHandler != null) {
            actionHandler.navigate(this.item.element);
        }
        return Unit.INSTANCE;
    }
}
