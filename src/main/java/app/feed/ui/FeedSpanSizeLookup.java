/*
 * Gives each feed item its share of a 6-span grid, based on its Row's column count; items without
 * a row take the full width.
 */
package app.feed.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class FeedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TabViewHolder viewHolder;

    public FeedSpanSizeLookup(TabViewHolder tabViewHolder) {
        this.viewHolder = tabViewHolder;
    }

    @Override
    public final int getSpanSize(int i) {
        int i2;
        TabViewHolder tabViewHolder = this.viewHolder;
        DiscountsFeedResponse.Row row = ((DiscountsFeedResponse.FeedItem) tabViewHolder.adapter.getCurrentList().get(i)).row;
        if (row != null) {
            // columns must be a non-null numeric string. For example, "2" gives 3 spans and "4"
            // gives 1 by integer division, while "0" throws ArithmeticException and non-numbers
            // throw NumberFormatException.
            String str = row.columns;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "columns");
            // Six spans shared evenly between the row's columns
            i2 = 6 / Integer.parseInt(str);
        } else {
            i2 = 6;
        }
        return i2;
    }
}
