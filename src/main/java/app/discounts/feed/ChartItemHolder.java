/*
 * Binds one discounts-feed item into a barcode-scanning layout. The layout shows either a circular
 * progress ring for chart-typed elements or a Glide-loaded icon, along with subject, value and
 * footer texts. The constructor checks the binding root before handing it to the base holder; bind
 * casts the data to a FeedItem and reads everything from item.element. Two click paths are wired:
 * the content container routes the element's action through FeedActionLambda when one exists, and
 * the root routes the whole element through ItemClickLambda. The AppGlobals primary color drives
 * the ring, its faint background track and the optional icon tint.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;

import app.actions.ActionHandler;
import app.binding.BarcodeScanningBinding;
import app.feed.ui.BaseFeedViewHolder2;
import androidx.core.graphics.ColorUtils;
import app.logs.Analytics;
import app.reactive.NullChecks;
import app.regex.StringUtils;
import app.ui.AppGlobals;

public final class ChartItemHolder extends BaseFeedViewHolder2 {
    public static final int defaultType = 0;
    public final BarcodeScanningBinding binding;
    public final ActionHandler listener;

    public ChartItemHolder(BarcodeScanningBinding barcodeScanningBinding, ActionHandler actionHandler) {
        // The root check runs in a static helper because Java needs the super call first; the
        // binding's root, cast to FrameLayout, becomes the base holder's view.
        super(requireRoot(barcodeScanningBinding));
        this.binding = barcodeScanningBinding;
        this.listener = actionHandler;
    }

    private static FrameLayout requireRoot(BarcodeScanningBinding binding) {
        FrameLayout frameRoot = (FrameLayout) binding.getRoot();
        NullChecks.throwNpeNotNullMessage("getRoot(...)", frameRoot);
        return frameRoot;
    }

    @Override
    public final void bind(Object data) {
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) data;
        // Chooses between the two visuals. The chart branch hides the icon and the other branch
        // hides the ring, each with INVISIBLE, so their shared space stays reserved.
        boolean isChart = StringUtils.contains(item.element.getType(), "chart", false);
        BarcodeScanningBinding barcodeScanningBinding = this.binding;
        if (isChart) {
            ((CircularProgressBar) barcodeScanningBinding.progressView).setVisibility(View.VISIBLE);
            ((AppCompatImageView) barcodeScanningBinding.previewView).setVisibility(View.INVISIBLE);
            CircularProgressBar circularProgressBar = (CircularProgressBar) barcodeScanningBinding.progressView;
            String percentFull = item.element.getPercentFull();
            // percentFull is a fraction scaled up by 100: "0.42" gives 42. A null value gives 0,
            // and a non-numeric string makes Float.parseFloat throw NumberFormatException.
            circularProgressBar.setProgress(percentFull != null ? Float.parseFloat(percentFull) * 100 : 0.0f);
            circularProgressBar.setProgressBarColor(Color.parseColor(AppGlobals.primaryColor));
            // An alpha of 13 out of 255 leaves the track at about 5% opacity of the primary color,
            // a faint ring behind the filled arc.
            circularProgressBar.setBackgroundProgressBarColor(ColorUtils.setAlphaComponent(Color.parseColor(AppGlobals.primaryColor), 13));
        } else {
            ((CircularProgressBar) barcodeScanningBinding.progressView).setVisibility(View.INVISIBLE);
            AppCompatImageView preview = (AppCompatImageView) barcodeScanningBinding.previewView;
            preview.setVisibility(View.VISIBLE);
            Glide.with(this.itemView).load(item.element.getIcon()).into(preview);
            Element element = item.element;
            if (element != null ? NullChecks.areEqual(element.getIconTint(), Boolean.TRUE) : false) {
                // -1 - c equals ~c, the bitwise complement of the primary color.
                // LightingColorFilter computes each channel as src * mul / 255 + add, so a white
                // pixel gives (255 - p) + p = 255 and stays white, while a black pixel gives p,
                // the primary channel.
                preview.setColorFilter(new LightingColorFilter(-1 - Color.parseColor(AppGlobals.primaryColor), Color.parseColor(AppGlobals.primaryColor)));
            } else {
                // Clearing matters because holders are recycled; a filter from an earlier tinted
                // item would otherwise remain.
                preview.clearColorFilter();
            }
        }
        barcodeScanningBinding.infoView.setText(item.element.getSubject());
        barcodeScanningBinding.titleView.setText(item.element.getValue());
        ((TextView) barcodeScanningBinding.actionView).setText(item.element.getValueFooter());
        barcodeScanningBinding.subtitleView.setText(item.element.getFineFooter());
        TextView subtitle = barcodeScanningBinding.subtitleView;
        String fineFooter = item.element.getFineFooter();
        // GONE takes the subtitle out of the layout when the fine footer is null or empty, so no
        // blank line is left.
        subtitle.setVisibility(fineFooter == null || fineFooter.length() == 0 ? View.GONE : View.VISIBLE);
        AppCompatImageView actionIcon = (AppCompatImageView) barcodeScanningBinding.iconView;
        NullChecks.throwNpeNotNullMessage("actionIcon", actionIcon);
        // INVISIBLE rather than GONE keeps the row's width the same whether or not an action
        // exists.
        actionIcon.setVisibility(item.element.getAction() == null ? View.INVISIBLE : View.VISIBLE);
        if (item.element.getAction() != null) {
            LinearLayout actionContainer = (LinearLayout) barcodeScanningBinding.contentContainer;
            NullChecks.throwNpeNotNullMessage("actionContainer", actionContainer);
            // FeedActionLambda sends element.getAction(), not the element itself, to the listener.
            Analytics.trackClick(actionContainer, new FeedActionLambda(this, item));
        } else {
            ((LinearLayout) barcodeScanningBinding.contentContainer).setOnClickListener(null);
            // setOnClickListener makes the view clickable; undo that so taps reach the root again.
            ((LinearLayout) barcodeScanningBinding.contentContainer).setClickable(false);
        }
        FrameLayout root = (FrameLayout) barcodeScanningBinding.getRoot();
        NullChecks.throwNpeNotNullMessage("getRoot(...)", root);
        // The root is wired on every bind with ItemClickLambda, which passes the whole element to
        // the listener's navigate.
        Analytics.trackClick(root, new ItemClickLambda(this, item));
    }
}
