/*
 * One-argument callback that casts its argument to a DiscountsFeedResponse.Preview, passes it to
 * onPreview on the fragment's self field and returns Unit; any other argument type throws
 * ClassCastException.
 */
package app.feed.ui;

import com.torlarel.app.model.DiscountsFeedResponse;

public final class DiscountsPreviewLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DiscountFeedFragment fragment;

    public DiscountsPreviewLambda(DiscountFeedFragment discountFeedFragment) {
        super(1);
        this.fragment = discountFeedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DiscountsFeedResponse.Preview preview = (DiscountsFeedResponse.Preview) obj;
        this.fragment.self.onPreview(preview);
        return kotlin.Unit.INSTANCE;
    }
}
