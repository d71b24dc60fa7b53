/*
 * Binds a discounts feed item to a reward card with an image, a subject, a tinted action button
 * and up to two text-and-icon rows taken from the item's lines list. The first row is filled when
 * the list holds one or two entries. The second row is filled only when it holds exactly two. A
 * null, empty or longer list leaves both rows as a previous bind set them. Images load through
 * Glide tied to the item view, and a button click goes to ClickDispatcher with code 18 and the
 * feed item.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.actions.ActionHandler;
import app.binding.RedeemPointsRewardBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;
import app.ui.clicks.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.LinesItem;

import java.util.List;

public final class DiscountLinesHolder
extends BaseFeedViewHolder2 {

  public static final int DEFAULT_INDEX = 0;

  public final ActionHandler listener;
  public final RedeemPointsRewardBinding binding;

  public DiscountLinesHolder(RedeemPointsRewardBinding binding, ActionHandler listener) {
    super(root(binding));
    this.binding = binding;
    this.listener = listener;
  }

  private static RedeemPointsRewardItem root(RedeemPointsRewardBinding binding) {
    return (RedeemPointsRewardItem)binding.root;
  }

  @Override
  public final void bind(Object item) {
    DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem)item;
    View view = this.itemView;
    // Glide is scoped to the item view, so the request follows that view's lifecycle.
    RequestBuilder<Drawable> requestBuilder = Glide.with(view).load(feedItem.element.getImage());
    requestBuilder.into((ImageView)this.binding.cancelButton);
    ((TextView)this.binding.bottomView).setText(feedItem.element.getSubject());
    String buttonText = feedItem.element.getButtonText();
    TextView costText = this.binding.termsQuote;
    costText.setText(buttonText);
    // The tint comes from the app-wide primary color string, and Color.parseColor throws if that
    // string is not a valid color.
    costText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
    // The dispatcher receives this holder, the code 18 and the feed item, so the click handler can
    // tell which card and which action fired.
    costText.setOnClickListener(new ClickDispatcher(this, 18, feedItem));
    List<LinesItem> lines = feedItem.element.getLines();
    // This icon stays null when the second entry is null, and that null is still passed to Glide
    // below.
    String secondIcon = null;
    // a single line fills the first row and hides the second one
    if (lines != null && (lines.size() == 1 || lines.size() == 2)) {
      List<LinesItem> copyLines = feedItem.element.getLines();
      LinesItem copyLine;
      String copy;
      // get(0) cannot go out of range because size was just checked as 1 or 2; a null entry clears the
      // title instead
      if (copyLines != null && (copyLine = copyLines.get(0)) != null) {
        copy = copyLine.getCopy();
      } else {
        copy = null;
      }
      // A null copy from a null first entry sets empty text, which clears any title left over from
      // a recycled bind.
      this.binding.dialogText.setText(copy);
      RequestManager requestManager = Glide.with(view);
      List<LinesItem> iconLines = feedItem.element.getLines();
      LinesItem iconLine;
      String icon;
      if (iconLines != null && (iconLine = iconLines.get(0)) != null) {
        icon = iconLine.getIcon();
      } else {
        icon = null;
      }
      // Right after this icon load, the second row's layout is hidden for a one-line list and
      // shown for a two-line list.
      requestManager.load(icon).into((ImageView)this.binding.dialogIcon);
      ((LinearLayout)this.binding.dialogLayout).setVisibility(lines.size() == 1 ? View.GONE : View.VISIBLE);
    }
    List<LinesItem> secondLines = feedItem.element.getLines();
    // Only an exactly two-entry list fills the second row. With one entry, the second row's text
    // and icon are not cleared here.
    if (secondLines != null && secondLines.size() == 2) {
      List<LinesItem> copyLines = feedItem.element.getLines();
      LinesItem copyLine;
      String copy;
      if (copyLines != null && (copyLine = copyLines.get(1)) != null) {
        copy = copyLine.getCopy();
      } else {
        copy = null;
      }
      this.binding.pointsPrice.setText(copy);
      RequestManager requestManager = Glide.with(view);
      List<LinesItem> iconLines = feedItem.element.getLines();
      if (iconLines != null) {
        LinesItem iconLine = iconLines.get(1);
        if (iconLine != null) {
          secondIcon = iconLine.getIcon();
        }
      }
      // The icon here comes from the second entry (index 1), just as the copy above does.
      requestManager.load(secondIcon).into((ImageView)this.binding.actionButton);
    }
  }
}
