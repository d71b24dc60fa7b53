/*
 * Binds a feed item's footer into a row with a left icon, a right icon and a caption. A click on
 * the row is routed through ClickDispatcher with this holder and the footer. Icons load through
 * Glide and are hidden when their URL is null. The caption size, weight and color depend on
 * whether the footer's text size is "small".
 */
package app.discounts.feed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.actions.ActionHandler;
import app.ui.clicks.ClickDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.good2go.app.R;
import com.torlarel.app.feed.model.Footer;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.binding.ModalTimerBinding;
import app.feed.ui.BaseFeedViewHolder2;

public final class FooterViewHolder extends BaseFeedViewHolder2
{
    public static final int $stable = 0;
    public final ModalTimerBinding binding;
    public final ActionHandler listener;
    
    public FooterViewHolder(final ModalTimerBinding binding, final ActionHandler listener) {
        super(binding.getRoot());
        final LinearLayout root = binding.getLinearRoot();
        this.binding = binding;
        this.listener = listener;
    }
    
    @Override
    public void bind(final Object o) {
        final Footer footer = ((DiscountsFeedResponse.FeedItem)o).footer;
        // The listener is replaced on every bind, so a recycled row always dispatches the footer
        // it currently shows.
        this.binding.getRoot().setOnClickListener(new ClickDispatcher(this, 15, footer));
        final RequestBuilder load = Glide.with(this.itemView).load(footer.getLeftIconUrl());
        final AppCompatImageView content = (AppCompatImageView)this.binding.firstChild;
        load.into(content);
        final RequestBuilder load2 = Glide.with(this.itemView).load(footer.getRightIconUrl());
        final AppCompatImageView label = (AppCompatImageView)this.binding.secondChild;
        load2.into(label);
        // Visibility uses the Android constants VISIBLE (0) and GONE (8). A null URL hides its
        // icon, and an empty string still shows it.
        content.setVisibility(footer.getLeftIconUrl() != null ? 0 : 8);
        label.setVisibility(footer.getRightIconUrl() != null ? 0 : 8);
        final TextView caption = (TextView)this.binding.lastView;
        caption.setText(footer.getText());
        Resources resources;
        int colorRes;
        int color;
        // Compared case-sensitively. Any other value, including null, gets the 12 sp bold black
        // style; "small" gets 10 sp regular in the general text color.
        if (kotlin.text.StringsKt.equals(footer.getTextSize(), "small", false)) {
            caption.setTextSize(10.0F);
            caption.setTypeface(Typeface.DEFAULT);
            resources = this.itemView.getResources();
            final int sdkInt = Build.VERSION.SDK_INT;
            colorRes = R.color.RT_GENERAL_TEXT;
            // Resources.getColor(int, Theme) exists only from API 23, so older devices use the
            // one-argument form. A null theme reads the plain resource color.
            if (sdkInt < 23) {
                color = resources.getColor(colorRes);
            }
            else {
                color = resources.getColor(colorRes, null);
            }
        }
        else {
            caption.setTextSize(12.0F);
            caption.setTypeface(Typeface.DEFAULT_BOLD);
            resources = this.itemView.getResources();
            final int sdkInt = Build.VERSION.SDK_INT;
            colorRes = R.color.RT_BLACK;
            if (sdkInt < 23) {
                color = resources.getColor(colorRes);
            }
            else {
                color = resources.getColor(colorRes, null);
            }
        }
        caption.setTextColor(color);
    }
}
