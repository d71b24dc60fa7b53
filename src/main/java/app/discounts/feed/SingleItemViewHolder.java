/*
 * Binds a single-item feed entry into a grid cell. The image size is computed from the screen
 * width, the span count and the item's height ratio. The image shape is a circle or an 8 dp
 * rounded rectangle, chosen by circle_mask. The subject, the price in the primary color and the
 * action icon are filled in. Two ItemClickListener3 instances route icon clicks and cell clicks to
 * the shared ActionHandler.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.ActionHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.good2go.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.feed.model.SingleItemData;
import com.torlarel.app.model.ClubActions;
import com.torlarel.app.model.DiscountsFeedResponse;
import compat.CompatHelpers;
import app.binding.ModalItemBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;

public final class SingleItemViewHolder extends BaseFeedViewHolder2
{
    public static final int $stable = 0;
    public final ModalItemBinding binding;
    public final ActionHandler listener;
    /**
     * Number of columns the cell's width is divided among. It is used as the divisor in the width
     * calculation, so it is expected to be at least 1.
     */
    public final int spanCount;
    
    public SingleItemViewHolder(final ModalItemBinding binding, final ActionHandler listener, final int spanCount) {
        super((FrameLayout) binding.labelView);
        final FrameLayout root = (FrameLayout) binding.labelView;
        this.binding = binding;
        this.listener = listener;
        this.spanCount = spanCount;
    }
    
    @Override
    public void bind(final Object o) {
        final SingleItemData singleItem = ((DiscountsFeedResponse.FeedItem)o).singleItem;
        float n;
        // A height ratio of 0 falls back to 0.9, so an item without a ratio still gets an image
        // 90% as tall as it is wide.
        if (singleItem.getHeight_ratio() == 0.0f) {
            n = 0.9f;
        }
        else {
            n = singleItem.getHeight_ratio();
        }
        final float n2 = (float)this.spanCount;
        final float pxToDp = CompatHelpers.dpToPx(32, ((FrameLayout)this.binding.labelView).getContext());
        final FrameLayout labelView = (FrameLayout)this.binding.labelView;
        // image width: screen width minus the gaps, shared by the columns
        final int n3 = (int)((labelView.getResources().getDisplayMetrics().widthPixels - (n2 + 1.0f) * pxToDp) / n2);
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(n3, (int)(n3 * n));
        final ShapeableImageView shapeableImageView = (ShapeableImageView)this.binding.subjectView;
        shapeableImageView.setLayoutParams(layoutParams);
        // -2 is WRAP_CONTENT, so the cell hugs the image width computed above instead of filling
        // its column.
        labelView.getLayoutParams().width = -2;
        labelView.setPadding((int)CompatHelpers.dpToPx(16, labelView.getContext()), (int)CompatHelpers.dpToPx(8, labelView.getContext()), 0, 0);
        ((ConstraintLayout)this.binding.rootView).setBackgroundTintList(ColorStateList.valueOf(singleItem.getCircle_mask() ? 0 : -1));
        final View itemView = this.itemView;
        // The shape overlay is swapped on every bind, so a recycled cell never keeps the previous
        // item's circle or corners.
        shapeableImageView.setShapeAppearanceModel(com.google.android.material.shape.ShapeAppearanceModel.builder(itemView.getContext(), R.style.ShapeAppearance_MaterialComponents_MediumComponent, singleItem.getCircle_mask() ? R.style.ShapeAppearanceOverlay_App_Circle : R.style.ShapeAppearanceOverlay_App_CornerSize8dp).build());
        Glide.with(itemView).load(singleItem.getImage()).into(shapeableImageView);
        ((TextView)this.binding.containerView).setText(singleItem.getSubject());
        final TextView textView = (TextView)this.binding.finePrintView;
        textView.setText(singleItem.getPrice());
        textView.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        final RequestManager requestManager = Glide.with(itemView);
        final ClubActions action = singleItem.getAction();
        final RequestBuilder load = requestManager.load(action != null ? action.getIcon() : null);
        final RequestBuilder requestBuilder = (RequestBuilder) load.centerCrop();
        final ImageView primaryView = (ImageView)this.binding.primaryView;
        requestBuilder.into(primaryView);
        // Icon clicks use mode 0 and forward the item's action; clicks anywhere on the cell use
        // mode 1 and forward the whole item.
        primaryView.setOnClickListener(new ItemClickListener3(this, singleItem, 0));
        labelView.setOnClickListener(new ItemClickListener3(this, singleItem, 1));
    }
}
