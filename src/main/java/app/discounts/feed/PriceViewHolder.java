/*
 * Binds a price card. It sizes the image from the screen width and the element's height ratio, and
 * posts image work to run after the view is laid out. It then fills the fine print and price texts
 * in the price's foreground color, falling back to the app's primary color. It styles the action
 * button from the element's button data and routes its click through ClickDispatcher.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import app.binding.MultiLayoutBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.logging.LoggerHolder;
import app.obfuscated.holder.ObjectHolder;
import app.reactive.NullChecks;
import app.regex.StringUtils;
import diagnostics.DispatchTask;
import app.ui.AppGlobals;
import app.ui.clicks.ClickDispatcher;

public final class PriceViewHolder extends BaseFeedViewHolder2 {
    public static final int DEFAULT_TYPE = 0;
    public final MultiLayoutBinding binding;
    public final ActionHandler actions;

    public PriceViewHolder(MultiLayoutBinding multiLayoutBinding, ActionHandler actionHandler) {
        super((FrameLayout) multiLayoutBinding.frameRoot);
        this.binding = multiLayoutBinding;
        this.actions = actionHandler;
    }

    @Override
    public final void bind(Object obj) {
        float f10;
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        // When NullChecks.hasZeroPrice reports true for the ratio, 0.9 is used. Otherwise the
        // ratio itself is used, and a null ratio gives 0.
        if (NullChecks.hasZeroPrice(feedItem.element.getHeightRatio())) {
            f10 = 0.9f;
        } else {
            Float heightRatio = feedItem.element.getHeightRatio();
            f10 = heightRatio != null ? heightRatio.floatValue() : 0.0f;
        }
        MultiLayoutBinding multiLayoutBinding = this.binding;
        float dimension = ((FrameLayout) multiLayoutBinding.frameRoot).getResources().getDimension(R.dimen.padding_32dp);
        FrameLayout frameLayout = (FrameLayout) multiLayoutBinding.frameRoot;
        // The width is MATCH_PARENT (-1) and the height is (screen width in px − 32dp) × ratio,
        // truncated. Example: 1080px width with 32dp = 96px and ratio 0.9 gives (1080−96)×0.9 =
        // 885.6, so 885px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) ((frameLayout.getResources().getDisplayMetrics().widthPixels - dimension) * f10));
        app.log.Logger objectHolder = LoggerHolder.logger;
        String.valueOf((frameLayout.getResources().getDisplayMetrics().widthPixels - dimension) * f10);
        ObjectHolder.broadcastDebug(new Object[0]);
        AppCompatImageView appCompatImageView = (AppCompatImageView) multiLayoutBinding.extraView;
        appCompatImageView.setLayoutParams(layoutParams);
        // Posting to the image view defers the work until after the new layout params are applied.
        appCompatImageView.post(new DispatchTask(feedItem, 24, this));
        // Fine print that is null or blank is GONE (8); otherwise it is VISIBLE (0).
        String finePrint = feedItem.element.getFinePrint();
        ((TextView) multiLayoutBinding.headerView).setVisibility((finePrint != null && !StringUtils.isBlank(finePrint)) ? 0 : 8);
        ((TextView) multiLayoutBinding.headerView).setText(feedItem.element.getFinePrint());
        ((ConstraintLayout) multiLayoutBinding.footerView).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(feedItem.element.getPrice().getForegroundColor() == null ? AppGlobals.primaryColor : feedItem.element.getPrice().getForegroundColor())));
        // Title, subtitle and footer tint all share this rule: the price's foreground color if
        // present, else AppGlobals.primaryColor.
        multiLayoutBinding.titleView.setTextColor(Color.parseColor(feedItem.element.getPrice().getForegroundColor() == null ? AppGlobals.primaryColor : feedItem.element.getPrice().getForegroundColor()));
        multiLayoutBinding.titleView.setText(feedItem.element.getPrice().getText());
        // Price fine print follows the same blank-means-GONE rule as the element's fine print.
        String priceFinePrint = feedItem.element.getPrice().getFinePrint();
        ((TextView) multiLayoutBinding.subtitleView).setVisibility((priceFinePrint != null && !StringUtils.isBlank(priceFinePrint)) ? 0 : 8);
        ((TextView) multiLayoutBinding.subtitleView).setText(feedItem.element.getPrice().getFinePrint());
        ((TextView) multiLayoutBinding.subtitleView).setTextColor(Color.parseColor(feedItem.element.getPrice().getForegroundColor() == null ? AppGlobals.primaryColor : feedItem.element.getPrice().getForegroundColor()));
        ((Button) multiLayoutBinding.actionView).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(feedItem.element.getActionButton().getBackgroundColor())));
        ((Button) multiLayoutBinding.actionView).setTextColor(Color.parseColor(feedItem.element.getActionButton().getTextColor()));
        ((Button) multiLayoutBinding.actionView).setText(feedItem.element.getActionButton().getText());
        ((Button) multiLayoutBinding.actionView).setOnClickListener(new ClickDispatcher(this, 17, feedItem));
    }
}
