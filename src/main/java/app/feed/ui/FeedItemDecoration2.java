/*
 * Spaces the cells of the feed grid by setting each item view's own padding, while super leaves
 * outRect at zero. Only view types 8, 7, 100, 101 and 23 are touched. The column count comes from
 * the span size on a six-span grid. The item looked up in the fragment's mAdapter list decides
 * between full-bleed rows, which get vertical padding only, and normal cells, whose left and right
 * padding depend on the span index.
 */
package app.feed.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedItemDecoration2 extends RecyclerView.ItemDecoration {
    public final DiscountFeedFragment fragment;
    public final GridLayoutManager layoutManager;

    public final int edgeSpacing;
    public final int spacing;

    public FeedItemDecoration2(GridLayoutManager gridLayoutManager, DiscountFeedFragment feedFragment, int i, int i2) {
        this.layoutManager = gridLayoutManager;
        this.fragment = feedFragment;
        this.spacing = i;
        this.edgeSpacing = i2;
    }

    @Override // RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");

        super.getItemOffsets(rect, view, recyclerView, state);
        int c = recyclerView.getChildLayoutPosition(view);
        // -1 means the view has no layout position yet; such views, and a missing adapter, keep
        // their padding unchanged.
        if (recyclerView.getAdapter() == null || c == -1) {
            return;
        }
        // Only these view types get grid spacing.
        RecyclerView.Adapter adapter1 = recyclerView.getAdapter();
        // Views of any other type return below with their padding unchanged.
        if (adapter1 == null || adapter1.getItemViewType(c) != 8) {
            RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
            if (adapter2 == null || adapter2.getItemViewType(c) != 7) {
                RecyclerView.Adapter adapter3 = recyclerView.getAdapter();
                if (adapter3 == null || adapter3.getItemViewType(c) != 100) {
                    RecyclerView.Adapter adapter4 = recyclerView.getAdapter();
                    if (adapter4 == null || adapter4.getItemViewType(c) != 101) {
                        RecyclerView.Adapter adapter5 = recyclerView.getAdapter();
                        if (adapter5 == null || adapter5.getItemViewType(c) != 23) {
                            return;
                        }
                    }
                }
            }
        }
        // Assumes six spans: a span size of 2 gives 6 / 2 = 3 columns, 3 gives 2, and 6 gives 1.
        int columns = 6 / this.layoutManager.getSpanSizeLookup().getSpanSize(c);
        // b is the span index, not the column index: in a 3-column row the cells sit at span
        // indexes 0, 2 and 4.
        int b = this.layoutManager.getSpanSizeLookup().getSpanIndex(c, this.layoutManager.getSpanCount());
        ListAdapter feedAdapter = this.fragment.mAdapter;
        if (feedAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The layout position indexes mAdapter's current list, so that list must line up with the
        // RecyclerView's rows.
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) feedAdapter.getCurrentList().get(c);
        int padding = this.spacing;
        if (feedItem != null) {
            DiscountsFeedResponse.Row row = feedItem.row;
            if (row != null) {
                Boolean fullBleed = row.fullBleed;
                Boolean isTrue = Boolean.TRUE;
                // Full-bleed rows get zero left and right padding; top and bottom become half the
                // spacing when their flags are true, else 0. With spacing 16 that is 8.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fullBleed, isTrue)) {
                    DiscountsFeedResponse.Row row1 = feedItem.row;
                    int top = row1 != null && kotlin.jvm.internal.Intrinsics.areEqual(row1.fullBleedTopPadding, isTrue) ? padding / 2 : 0;
                    DiscountsFeedResponse.Row row2 = feedItem.row;
                    view.setPadding(0, top, 0,
                            row2 != null && kotlin.jvm.internal.Intrinsics.areEqual(row2.fullBleedBottomPadding, isTrue) ? padding / 2 : 0);
                    return;
                }
            }
        }
        // With spacing 16 and edgeSpacing 4 in 3 columns, span index 0 gives 0 % 3 = 0, so left 16
        // and right 8; index 4 gives 4 % 3 = 1, so left 8 and right 16; index 2 gives 2, so both
        // sides are 4. In 2 columns, indexes 0 and 3 give 16/8 and 8/16. Top padding is always
        // half the spacing, and bottom padding is kept.
        if (columns > 1) {
            int d = padding / 2;
            int left = b % columns;
            int right;
            if (left == 1) {
                right = padding;
                padding = d;
            } else if (b != 0 && left != 1) {
                padding = this.edgeSpacing;
                right = padding;
            } else {
                right = d;
            }
            view.setPadding(padding, d, right, view.getPaddingBottom());
        } else {
            // Single-column cells get the full spacing on both sides and half of it on top.
            view.setPadding(padding, padding / 2, padding, view.getPaddingBottom());
        }
    }
}
