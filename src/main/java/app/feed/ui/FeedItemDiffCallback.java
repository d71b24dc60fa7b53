package app.feed.ui;

import com.torlarel.app.model.DiscountsFeedResponse;

import d5.v_2;

public final class FeedItemDiffCallback extends v_2 {
    @Override // d5.v_2
    public final boolean a(Object obj, Object obj2) {
        return wu.b_2.b((DiscountsFeedResponse.FeedItem) obj, (DiscountsFeedResponse.FeedItem) obj2);
    }

    @Override // d5.v_2
    public final boolean b(Object obj, Object obj2) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        DiscountsFeedResponse.FeedItem feedItem2 = (DiscountsFeedResponse.FeedItem) obj2;
        // A null id on either side never matches, so such items are never treated as the same
        // item.
        String str = feedItem.id;
        if (str != null) {
            String str2 = feedItem2.id;
            if (str2 != null) {
                return wu.b_2.b(str, str2);
            }
            return false;
        }
        return false;
    }
}
