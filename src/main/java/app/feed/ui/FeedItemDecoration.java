/*
 * Pads grid items inside a tab's feed list. Only items of view types 7, 8, 23, 100 and 101 are
 * padded; the item's Row is read from the tab's adapter list. Full-bleed rows get only optional
 * top and bottom padding. Multi-column rows get side gaps based on their column position, and
 * single-column rows get top padding. Padding is set on the child view itself, while the offset
 * Rect keeps the superclass value.
 */
package app.feed.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedItemDecoration extends RecyclerView.ItemDecoration {
    public final GridLayoutManager layoutManager;
    public final TabViewHolder viewHolder;

    public FeedItemDecoration(GridLayoutManager gridLayoutManager, TabViewHolder tabViewHolder) {
        this.layoutManager = gridLayoutManager;
        this.viewHolder = tabViewHolder;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // -1 means the view has no layout position, for example while it is being removed; such
        // views get no padding.
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        if (recyclerView.getAdapter() != null && childLayoutPosition != -1) {
            // Only items of these view types get grid padding
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // The nested checks go on only for the listed view types; any other type returns
            // without touching padding.
            if (adapter == null || adapter.getItemViewType(childLayoutPosition) != 8) {
                adapter = recyclerView.getAdapter();
                if (adapter == null || adapter.getItemViewType(childLayoutPosition) != 7) {
                    adapter = recyclerView.getAdapter();
                    if (adapter == null || adapter.getItemViewType(childLayoutPosition) != 100) {
                        adapter = recyclerView.getAdapter();
                        if (adapter == null || adapter.getItemViewType(childLayoutPosition) != 101) {
                            adapter = recyclerView.getAdapter();
                            if (adapter == null || adapter.getItemViewType(childLayoutPosition) != 23) {
                                return;
                            }
                        }
                    }
                }
            }
            GridLayoutManager gridLayoutManager = this.layoutManager;
            // This turns the span size back into a column count: with 6 spans, a 3-column row has
            // span size 2, and 6 / 2 gives 3.
            int spanSize = 6 / gridLayoutManager.getSpanSizeLookup().getSpanSize(childLayoutPosition);
            // b is the item's first span index in its row, from 0 to 5.
            int b = gridLayoutManager.getSpanSizeLookup().getSpanIndex(childLayoutPosition, gridLayoutManager.getSpanCount());
            TabViewHolder tabViewHolder = this.viewHolder;
            DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) tabViewHolder.adapter.getCurrentList().get(childLayoutPosition);
            View view2 = tabViewHolder.itemView;
            int dimension = (int) view2.getResources().getDimension(R.dimen.padding_16dp);
            int dimension2 = (int) view2.getResources().getDimension(R.dimen.padding_12dp);
            if (feedItem != null) {
                DiscountsFeedResponse.Row row = feedItem.row;
                if (row != null) {
                    Boolean bool = row.fullBleed;
                    Boolean bool2 = Boolean.TRUE;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(bool, bool2)) {
                        DiscountsFeedResponse.Row row2 = feedItem.row;
                        // Full-bleed rows lose side padding; top and bottom each get half of
                        // padding_16dp only when their flag is TRUE.
                        int i2 = (row2 != null && kotlin.jvm.internal.Intrinsics.areEqual(row2.fullBleedTopPadding, bool2)) ? dimension / 2 : 0;
                        DiscountsFeedResponse.Row row3 = feedItem.row;
                        view.setPadding(0, i2, 0,
                                (row3 != null && kotlin.jvm.internal.Intrinsics.areEqual(row3.fullBleedBottomPadding, bool2)) ? dimension / 2 : 0);
                        return;
                    }
                }
            }
            int i3 = dimension / 2;
            if (spanSize > 1) {
                // Example with padding_16dp = 48 px and padding_12dp = 36 px in a 2-column row.
                // The first item (b = 0) gets left 0 and right 24. The second item (b = 3, 3 % 2 =
                // 1) gets left 24 and right 24. A middle item of a 3-column row (b = 2) gets 36 on
                // both sides.
                int i4 = b % spanSize;
                if (i4 == 1) {
                    dimension2 = i3;
                } else if (b != 0 && i4 != 1) {
                    i3 = dimension2;
                } else {
                    dimension2 = 0;
                }
                view.setPadding(dimension2, 0, i3, 0);
            } else {
                // Single-column items keep their bottom padding and get half of padding_16dp on
                // top.
                view.setPadding(0, i3, 0, view.getPaddingBottom());
            }
        }
    }
}
