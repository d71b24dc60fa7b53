/*
 * Gives each feed position a width on a six-span grid, derived from its row's column count.
 */
package app.feed.ui;

import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

public final class FeedSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final DiscountFeedFragment fragment;

    public FeedSpanSizeLookup2(DiscountFeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override // GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        ListAdapter p0_2Var = this.fragment.mAdapter;
        if (p0_2Var == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }

        DiscountsFeedResponse.Row row = ((DiscountsFeedResponse.FeedItem) p0_2Var.getCurrentList().get(i)).row;
        // Items without a row take all 6 spans.
        if (row == null) {
            return 6;
        }
        String str = row.columns;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "columns");
        // "3" columns gives 6 / 3 = 2 spans. A non-numeric value throws NumberFormatException, "0"
        // throws ArithmeticException, and a count that does not divide 6 rounds down, so "4" gives
        // 1.
        return 6 / Integer.parseInt(str);
    }
}
