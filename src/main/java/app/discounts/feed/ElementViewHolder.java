package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.LinesItem;

import java.util.List;

import app.actions.ActionHandler;
import app.binding.ListItemBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;
import app.ui.clicks.ClickDispatcher;

/**
 * Compact content row (item_compact_content): subject and body, an icon and a left icon with a
 * status level, and up to two footer lines (copy with icon). A tap navigates to the row's element.
 * A highlighted row draws its subject in the app primary color.
 */
public final class ElementViewHolder extends BaseFeedViewHolder2 {

    public final ListItemBinding binding;
    public final ActionHandler listener;
    public final boolean isHighlighted;

    public ElementViewHolder(ListItemBinding binding, ActionHandler listener, boolean isHighlighted) {
        super(binding.getConstraintRoot());
        this.binding = binding;
        this.listener = listener;
        this.isHighlighted = isHighlighted;
    }

    @Override
    public final void bind(Object obj) {
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) obj;
        Element element = item.element;

        TextView subject = (TextView) binding.titleText;
        TextView body = (TextView) binding.scrollView;
        showText(subject, element != null ? element.getSubject() : null);
        showText(body, element != null ? element.getBody() : null);
        if (isHighlighted) {
            subject.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        }

        ImageView icon = (ImageView) binding.actionButton;
        showImage(icon, element != null ? element.getIcon() : null);
        if (element != null && Boolean.TRUE.equals(element.getIconTint())) {
            icon.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        } else {
            icon.setImageTintList(null);
        }

        ImageView leftIcon = (ImageView) binding.secondaryText;
        showImage(leftIcon, element != null ? element.getLeftIcon() : null);
        // The status level picks the level of the level-list drawable the layout gives this view.
        ImageView statusLevel = (ImageView) binding.footerView;
        Integer level = element != null ? element.getLeftStatusLevel() : null;
        statusLevel.setVisibility(level != null ? View.VISIBLE : View.GONE);
        if (level != null) {
            statusLevel.setImageLevel(level);
        }

        // Footer lines: the first goes to copy1/icon1, the second to copy2/icon2.
        List<LinesItem> footer = element != null ? element.getFooter() : null;
        LinearLayout footerContainer = (LinearLayout) binding.extraView;
        footerContainer.setVisibility(footer != null && !footer.isEmpty() ? View.VISIBLE : View.GONE);
        LinesItem first = footer != null && footer.size() > 0 ? footer.get(0) : null;
        LinesItem second = footer != null && footer.size() > 1 ? footer.get(1) : null;
        showText((TextView) binding.sideView, first != null ? first.getCopy() : null);
        showImage((ImageView) binding.containerLayout, first != null ? first.getIcon() : null);
        showText((TextView) binding.headerView, second != null ? second.getCopy() : null);
        showImage((ImageView) binding.mediaView, second != null ? second.getIcon() : null);

        binding.getConstraintRoot().setOnClickListener(new ClickDispatcher(this, 13, item));
    }

    /** Shows text only when it is non-empty; an empty or missing text hides the view. */
    private static void showText(TextView view, String text) {
        boolean present = text != null && text.length() > 0;
        view.setText(present ? text : null);
        view.setVisibility(present ? View.VISIBLE : View.GONE);
    }

    /** Loads the image into the view, hiding the view when there is no image. */
    private static void showImage(ImageView view, String url) {
        boolean present = url != null && url.length() > 0;
        view.setVisibility(present ? View.VISIBLE : View.GONE);
        if (present) {
            Glide.with(view).load(url).into(view);
        }
    }
}
