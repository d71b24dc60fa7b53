package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;

import app.actions.ActionHandler;
import app.binding.ModalTimerBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;

/**
 * Location header row (item_location_header): a message with an icon and an enable button. The
 * button, tinted with the app primary color, asks the handler to check the location settings;
 * with no handler a tap does nothing.
 */
public final class ActionViewHolder extends BaseFeedViewHolder2 {

    public final ModalTimerBinding binding;
    public final ActionHandler listener;

    public ActionViewHolder(ModalTimerBinding binding, ActionHandler listener) {
        super(binding.getConstraintRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public final void bind(Object feedItem) {
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        Element element = item.element;

        // A missing element keeps the texts and icon the layout gives the header.
        TextView message = (TextView) binding.lastView;
        if (element != null && element.getSubject() != null) {
            message.setText(element.getSubject());
        }
        ImageView icon = (ImageView) binding.secondChild;
        if (element != null && element.getIcon() != null) {
            Glide.with(icon).load(element.getIcon()).into(icon);
        }
        Button enable = (Button) binding.firstChild;
        if (element != null && element.getButtonText() != null) {
            enable.setText(element.getButtonText());
        }
        enable.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.checkLocationSettings();
                }
            }
        });
    }
}
