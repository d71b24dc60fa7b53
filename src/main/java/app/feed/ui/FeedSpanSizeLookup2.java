package app.feed.ui;

import com.torlarel.app.model.DiscountsFeedResponse;

import d5.g0_2;
import d5.p0_2;

public final class FeedSpanSizeLookup2 extends g0_2 {
    public final FeedFragment fragment;

    public FeedSpanSizeLookup2(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override // d5.g0_2
    public final int c(int i) {
        p0_2 p0_2Var = this.fragment.mAdapter;
        if (p0_2Var == null) {
            wu.b_2.t("mAdapter");
            throw null;
        }

        // Spans are counted out of 6. A row with no row info takes all 6.
        DiscountsFeedResponse.Row row = ((DiscountsFeedResponse.FeedItem) p0_2Var.l().get(i)).row;
        if (row == null) {
            return 6;
        }
        String str = row.columns;
        wu.b_2.h("columns", str);
        // For example, columns "3" gives 6 / 3 = 2. columns must be a decimal integer from 1 to 6:
        // "0" throws ArithmeticException and non-numbers throw NumberFormatException.
        return 6 / Integer.parseInt(str);
    }
}
