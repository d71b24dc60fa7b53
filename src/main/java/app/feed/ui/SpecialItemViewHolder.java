/*
 * Lays out one special tile in a multi-column feed grid: a rounded thumbnail sized from the screen
 * width and column count, plus an optional footer with subject, body and icon. bind expects a
 * FeedItem whose special field is set, sizes and wires the thumbnail, then shows or hides the
 * footer block depending on whether a footer exists. Taps on the thumbnail and footer icon go to
 * SpecialContentClickListener.
 */
package app.feed.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SpecialItemBinding;
import app.view.MultiTypeHandler;
import compat.CompatHelpers;
import diagnostics.DispatchTask;

import com.bumptech.glide.Glide;
import com.torlarel.app.dialog.Footer;
import com.torlarel.app.listItem.Specialtem;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SpecialContentData;

public final class SpecialItemViewHolder extends BaseFeedViewHolder2 {
    public static final int VIEW_TYPE;
    public final SpecialItemBinding binding;
    public final MultiTypeHandler listener;
    /**
     * Number of columns used to divide the screen width; it must be positive for the size
     * computation in bind.
     */
    public final int spanCount;

    static {
        VIEW_TYPE = 0;
    }

    public SpecialItemViewHolder(SpecialItemBinding specialItemBinding, MultiTypeHandler multiTypeHandler, int spanCount) {
        super((Specialtem) specialItemBinding.iconLeft);
        this.binding = specialItemBinding;
        this.listener = multiTypeHandler;
        this.spanCount = spanCount;
    }

    @Override
    public final void bind(Object data) {
        // A non-FeedItem argument throws ClassCastException, and a null special field fails at the
        // first getter below.
        SpecialContentData specialContentData = ((DiscountsFeedResponse.FeedItem) data).special;
        SpecialItemBinding specialItemBinding = this.binding;
        ((ImageView) specialItemBinding.thumbnail).setBackgroundColor(0);
        CardView cardView = (CardView) specialItemBinding.value;
        View itemView = this.itemView;
        cardView.setRadius(CompatHelpers.dpToPx(16, itemView.getContext()));
        // A ratio of exactly 0 falls back to 0.9, so the thumbnail is then 90% as tall as it is
        // wide.
        float heightRatio = specialContentData.getheight_ratio() == 0.0f ? 0.9f : specialContentData.getheight_ratio();
        int spanCount = this.spanCount;
        Specialtem specialtem = (Specialtem) specialItemBinding.iconLeft;
        // Item width: screen width less the scaled gutters, shared across the span count.
        float gutters = CompatHelpers.dpToPx(16, specialtem.getContext()) * (spanCount + 1);
        // Example at 2 pixels per dp with a 1080px screen and 2 columns: gutters are 32 times 3,
        // or 96, scaled to 144, so the width is (1080 - 144) / 2 = 468 and the 0.9 height is 421.
        int itemWidth = (int) ((specialtem.getResources().getDisplayMetrics().widthPixels - gutters * 1.5d) / spanCount);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth, (int) (itemWidth * heightRatio));
        // -2 is WRAP_CONTENT, so the tile takes its width from the thumbnail's fixed size.
        specialtem.getLayoutParams().width = -2;
        specialtem.setPadding((int) CompatHelpers.dpToPx(16, specialtem.getContext()), (int) CompatHelpers.dpToPx(8, specialtem.getContext()), 0, 0);
        ImageView imageView = (ImageView) specialItemBinding.thumbnail;
        imageView.setLayoutParams(layoutParams);
        // Deferred onto the thumbnail's message queue with the content and this holder, so it runs
        // after bind returns.
        imageView.post(new DispatchTask(specialContentData, 23, this));
        imageView.setOnClickListener(new SpecialContentClickListener(this, specialContentData, 0));
        Footer footer = specialContentData.footer;
        ConstraintLayout constraintLayout = (ConstraintLayout) specialItemBinding.rootView;
        // Visibility 0 shows and 8 hides the footer block; a present footer must carry a text
        // colour string that parseColor accepts, or bind throws.
        if (footer != null) {
            constraintLayout.setVisibility(0);
            specialItemBinding.subject.setText(specialContentData.footer.getSubject());
            specialItemBinding.subject.setTextColor(Color.parseColor(specialContentData.footer.getText_color()));
            specialItemBinding.body.setVisibility(0);
            specialItemBinding.body.setText(specialContentData.footer.getBody());
            ImageView footerIcon = (ImageView) specialItemBinding.iconRight;
            String icon = specialContentData.footer.getIcon();
            // A null or empty icon URL hides the icon, but Glide is still asked to load it.
            footerIcon.setVisibility(icon == null || icon.length() == 0 ? 8 : 0);
            Glide.with(itemView).load(specialContentData.footer.getIcon()).into(footerIcon);
            footerIcon.setOnClickListener(new SpecialContentClickListener(this, specialContentData, 1));
            // Returning here skips the hide step that applies only when there is no footer.
            return;
        }
        constraintLayout.setVisibility(8);
    }
}
