/*
 * Tells ListAdapter's DiffUtil when two FeedItems are the same entry and when their contents
 * match.
 */
package app.feed.ui;

import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.DiffUtil;

public final class FeedItemDiffCallback extends DiffUtil.ItemCallback {
    @Override // DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Uses FeedItem.equals, with two nulls counted as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual((DiscountsFeedResponse.FeedItem) obj, (DiscountsFeedResponse.FeedItem) obj2);
    }

    @Override // DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        DiscountsFeedResponse.FeedItem feedItem2 = (DiscountsFeedResponse.FeedItem) obj2;
        String str = feedItem.id;
        // Items match only when both ids are non-null and equal; an item without an id never
        // matches, even another item without one, so it is treated as new on every diff.
        if (str != null) {
            String str2 = feedItem2.id;
            if (str2 != null) {
                return kotlin.jvm.internal.Intrinsics.areEqual(str, str2);
            }
            return false;
        }
        return false;
    }
}
