/*
 * Binds a special-content feed item into a Specialtem view. The image height comes from the screen
 * width minus padding that depends on the row, divided by the row's column count and scaled by the
 * item's height ratio. Image and footer icon clicks go through Analytics.trackClick with tasks
 * that carry the shared MultiTypeHandler, the special data and the feed item. The footer section
 * is filled when the item has one and hidden otherwise.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.torlarel.app.dialog.Footer;
import com.torlarel.app.listItem.Specialtem;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SpecialContentData;
import compat.CompatHelpers;
import app.binding.SpecialItemBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.view.MultiTypeHandler;
import app.logs.Analytics;
import rewards.FooterIconTask;
import rewards.SpecialContentTask;
import app.rewards.ViewUpdateTask;

public final class SpecialViewHolder extends BaseFeedViewHolder2
{
    public static final int $stable = 0;
    public final SpecialItemBinding binding;
    /**
     * Shared handler passed into both click tasks. This holder itself never calls it.
     */
    public final MultiTypeHandler tracker;

    public SpecialViewHolder(final SpecialItemBinding binding, final MultiTypeHandler tracker) {
        super((Specialtem) binding.iconLeft);
        final Specialtem root = (Specialtem) binding.iconLeft;
        this.binding = binding;
        this.tracker = tracker;
    }

    @Override
    public void bind(final Object o) {
        final DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem)o;
        final Specialtem iconLeft = (Specialtem)this.binding.iconLeft;
        final SpecialContentData special = feedItem.special;
        ((View)iconLeft.getImageView()).setBackgroundColor(0);
        float n;
        // Both branches give the same result: a ratio of 0 stays 0, which makes the image height
        // computed below 0 px.
        if (special.getheight_ratio() == 0.0f) {
            n = 0.0f;
        }
        else {
            n = special.getheight_ratio();
        }
        final DiscountsFeedResponse.Row row = feedItem.row;
        // areEqual treats a null fullBleed as not full-bleed. Full-bleed rows get square corners;
        // others get a 16 dp radius.
        if (row != null && kotlin.jvm.internal.Intrinsics.areEqual(row.fullBleed, Boolean.TRUE)) {
            iconLeft.getSpecialContainer().setRadius(0.0f);
        }
        else {
            iconLeft.getSpecialContainer().setRadius(CompatHelpers.dpToPx(16, iconLeft.getContext()));
        }
        int int1;
        final DiscountsFeedResponse.Row row2 = feedItem.row;
        // A missing row counts as one column. Integer.parseInt throws NumberFormatException when
        // columns is null or not a decimal integer.
        if (row2 == null) {
            int1 = 1;
        }
        else {
            final String columns = row2.columns;
            int1 = Integer.parseInt(columns);
        }
        // full-bleed rows use the whole screen width
        final DiscountsFeedResponse.Row row3 = feedItem.row;
        float n2;
        if (row3 != null && kotlin.jvm.internal.Intrinsics.areEqual(row3.fullBleed, Boolean.TRUE)) {
            n2 = 0.0f;
        }
        else if (int1 == 1) {
            // A single-column row subtracts the 32 dp dimension; a multi-column row subtracts the
            // 64 dp one.
            n2 = iconLeft.getResources().getDimension(R.dimen.padding_32dp);
        }
        else {
            n2 = iconLeft.getResources().getDimension(R.dimen.padding_64dp);
        }
        final int n3 = iconLeft.getResources().getDisplayMetrics().widthPixels;
        // Example: 1080 px screen, 2 columns, the 64 dp dimension resolving to 96 px, ratio 0.5.
        // 0.5 × 984 / 2 = 246 px tall.
        final int roundToInt = kotlin.math.MathKt.roundToInt(n * (n3 - n2) / int1);
        // Width -1 is MATCH_PARENT; only the height is computed.
        final androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1, roundToInt);
        ((View)iconLeft.getImageView()).setLayoutParams(layoutParams);
        ((View)iconLeft.getImageView()).post(new ViewUpdateTask(special, iconLeft, 0));
        Analytics.trackClick((View)iconLeft.getImageView(), new SpecialContentTask(this.tracker, special, feedItem));
        if (special.footer != null) {
            iconLeft.getFooterContainer().setVisibility(0);
            iconLeft.getSubject().setText(special.footer.getSubject());
            // Color.parseColor throws IllegalArgumentException when the footer's text_color is not
            // a color string it understands.
            iconLeft.getSubject().setTextColor(Color.parseColor(special.footer.getText_color()));
            // An empty body hides the body view (GONE), so it leaves no blank line under the
            // subject.
            if (special.footer.getBody().length() > 0) {
                iconLeft.getBody().setVisibility(0);
                iconLeft.getBody().setText(special.footer.getBody());
            }
            else {
                iconLeft.getBody().setVisibility(8);
            }
            final View icon = iconLeft.getIcon();
            final Footer footer = special.footer;
            String icon2;
            if (footer != null) {
                icon2 = footer.getIcon();
            }
            else {
                icon2 = null;
            }
            // The icon is shown only for a non-null, non-empty icon URL. In the same case the load
            // below runs, so no request is made for an empty URL.
            icon.setVisibility(icon2 != null && icon2.length() != 0 ? 0 : 8);
            final Footer footer2 = special.footer;
            if (footer2 != null) {
                final String icon3 = footer2.getIcon();
                if (icon3 != null && icon3.length() > 0) {
                    Glide.with(iconLeft.getContext()).load(icon3).into(iconLeft.getIcon());
                }
            }
            Analytics.trackClick(iconLeft.getIcon(), new FooterIconTask(this.tracker, special, feedItem));
        }
        else {
            // Without a footer the whole footer section is hidden, and no icon click tracking is
            // set up on this bind.
            iconLeft.getFooterContainer().setVisibility(8);
        }
    }
}
