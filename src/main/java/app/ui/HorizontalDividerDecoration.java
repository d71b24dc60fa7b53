/*
 * Item decoration that draws a divider drawable across the list's padded width below every
 * attached child, on top of the child content. getItemOffsets is not overridden, so no space is
 * reserved and the divider overlaps whatever lies below each child.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;


public final class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public HorizontalDividerDecoration(Context context) {
        this.divider = context.getResources().getDrawable(R.drawable.divider);
    }

    public HorizontalDividerDecoration(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The top edge includes the bottom margin and the height is the drawable's intrinsic
            // height: a child bottom at 200 with margin 4 and a 1 px drawable gives bounds 204 to
            // 205. A drawable reporting -1, such as a plain ColorDrawable, yields an empty
            // rectangle.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

    }
}
