/*
 * Item decoration for a feed list that reserves and paints a 1 dp divider under each row whose
 * matching component has a divider colour string. Rows are matched to components from
 * item.element.getComponents() by absolute adapter position, so adapter positions must line up
 * with that list. getItemOffsets adds bottom space for such rows and onDraw fills that space with
 * a rectangle in the component's colour. A colour string that Color.parseColor cannot read throws
 * IllegalArgumentException during layout or drawing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.model.DiscountsFeedResponse;


import java.util.List;

public final class FeedDividerDecoration extends RecyclerView.ItemDecoration {
    public final DiscountsFeedResponse.FeedItem item;
    public final Paint paint;
    public final int dividerHeight;

    public FeedDividerDecoration(Context context, DiscountsFeedResponse.FeedItem feedItem) {
        this.item = feedItem;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        // 1 dp in pixels, truncated by the cast: density 2.75 gives 2 px, and density 0.75 gives 0
        // px, so then no divider shows.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        RecyclerView ownerView;
        int position;
        // RecyclerView.NO_POSITION is -1, the value an unbound holder reports, so this case and a
        // missing holder are both skipped below.
        if (childViewHolder != null && (ownerView = parent) != null) {
            position = childViewHolder.getAbsoluteAdapterPosition();
        } else {
            position = -1;
        }
        DiscountsFeedResponse.FeedItem feedItem = this.item;
        List<DiscountsFeedResponse.FeedItem> items = feedItem.element.getComponents();
        // A null component list counts as size 0, so every row returns here; with 5 components,
        // position 5 also returns, leaving outRect as passed in.
        if (position >= (items != null ? items.size() : 0) || position == -1) {
            return;
        }
        List<DiscountsFeedResponse.FeedItem> itemComponents = feedItem.element.getComponents();
        DiscountsFeedResponse.FeedItem feedItemComponent = itemComponents != null ? itemComponents.get(position) : null;
        if ((feedItemComponent != null ? feedItemComponent.divider : null) != null) {
            this.paint.setColor(Color.parseColor(feedItemComponent.divider));
            // Only the bottom inset is set, which pushes the next row down by dividerHeight pixels
            // and leaves the gap for onDraw to fill.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Runs beneath the children and visits only attached children, so each child's position is
        // looked up again instead of being assumed sequential.
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
            RecyclerView ownerView;
            int position;
            if (childViewHolder != null && (ownerView = parent) != null) {
                position = childViewHolder.getAbsoluteAdapterPosition();
            } else {
                position = -1;
            }
            DiscountsFeedResponse.FeedItem feedItem = this.item;
            List<DiscountsFeedResponse.FeedItem> items = feedItem.element.getComponents();
            int count = items == null ? 0 : items.size();
            // A child past the list is skipped; later children are still drawn.
            if (position >= count || position == -1) {
                continue;
            }

            List<DiscountsFeedResponse.FeedItem> itemComponents = feedItem.element.getComponents();
            DiscountsFeedResponse.FeedItem feedItemComponent = itemComponents != null ? itemComponents.get(position) : null;
            String divider = feedItemComponent == null ? null : feedItemComponent.divider;
            if (divider != null) {
                // The rectangle spans the child's width from its bottom edge: a child ending at
                // y=300 with a 3 px divider fills y 300 to 303, the same space getItemOffsets
                // reserved.
                int top = child.getBottom();
                // Each component's divider is drawn in its own colour.
                paint.setColor(Color.parseColor(divider));
                c.drawRect(child.getLeft(), top, child.getRight(), top + dividerHeight, paint);
            }
        }

    }
}
