package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlarel.app.model.CardData;
import com.torlarel.app.model.ClubActions;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.FooterButton;

import app.actions.ActionHandler;
import app.binding.ScreenBinding2;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;

/**
 * Club card (item_club): logo, subject, the points counter (received of threshold), fine print and
 * a footer row with the club action and the footer button. The finished overlay shows once the
 * points reach the threshold. Taps go through ClubItemClickListener: the card opens the club, the
 * action icon its action, the footer button its route.
 */
public final class ClubCardViewHolder extends BaseFeedViewHolder2 {

    public final ScreenBinding2 binding;
    public final ActionHandler actions;

    public ClubCardViewHolder(ScreenBinding2 binding, ActionHandler actions) {
        super(binding.rootView);
        this.binding = binding;
        this.actions = actions;
    }

    @Override
    public final void bind(Object obj) {
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) obj;
        CardData club = item.clubData;
        if (club == null) {
            return;
        }
        int primary = Color.parseColor(AppGlobals.primaryColor);

        ImageView logo = (ImageView) binding.toolbarLayout;
        Glide.with(logo).load(club.getImageURL()).into(logo);
        ((TextView) binding.avatarViewSearch).setText(club.getSubject());

        // Counter: "received" and "/ threshold", shown only when the club asks for it.
        binding.getLinearLayout.setVisibility(club.getShowCounter() ? View.VISIBLE : View.GONE);
        ((TextView) binding.holder).setText(String.valueOf(club.getPointsReceived()));
        ((TextView) binding.paymentListView).setText("/" + club.getPointsThreshold());
        boolean finished = club.getPointsThreshold() > 0 && club.getPointsReceived() >= club.getPointsThreshold();
        binding.footerContainer.setVisibility(finished ? View.VISIBLE : View.GONE);

        String finePrint = club.getFinePrint();
        boolean hasFinePrint = finePrint != null && finePrint.length() > 0;
        binding.ivPic.setVisibility(hasFinePrint ? View.VISIBLE : View.GONE);
        ((TextView) binding.tabContainer).setText(finePrint);

        // Footer row: the action icon and the footer button, tinted with the primary color.
        ClubActions action = club.getAction();
        ImageView actionIcon = binding.bottomBar;
        actionIcon.setVisibility(action != null && action.getIcon() != null ? View.VISIBLE : View.GONE);
        if (action != null && action.getIcon() != null) {
            Glide.with(actionIcon).load(action.getIcon()).into(actionIcon);
            actionIcon.setImageTintList(ColorStateList.valueOf(primary));
        }
        FooterButton footerButton = club.getFooterButton();
        TextView redeem = (TextView) binding.buildFooterContainer;
        redeem.setVisibility(footerButton != null ? View.VISIBLE : View.GONE);
        if (footerButton != null) {
            redeem.setText(footerButton.getRouteTitle());
            if (Boolean.TRUE.equals(footerButton.getButtonFill())) {
                redeem.setBackgroundTintList(ColorStateList.valueOf(primary));
                redeem.setTextColor(Color.WHITE);
            } else {
                redeem.setTextColor(primary);
            }
        }
        TextView viewDetails = (TextView) binding.tabLayout;
        viewDetails.setTextColor(primary);
        binding.refreshLayout.setBackgroundColor(primary);

        binding.rootView.setOnClickListener(new ClubItemClickListener(item, this, 1));
        viewDetails.setOnClickListener(new ClubItemClickListener(item, this, 1));
        actionIcon.setOnClickListener(new ClubItemClickListener(item, this, 0));
        redeem.setOnClickListener(new ClubItemClickListener(this, item));
    }
}
