/*
 * Shows the pay-at-pump section of the feed payload as a header, copy text and icon in a framed
 * row that reacts to taps. bind extracts the "pay_at_pump" member from the shared sections object,
 * parses it with Gson, hides each view whose value is null or empty, then sets the text and loads
 * the icon through Glide. A missing section still binds, with every view hidden.
 */
package app.feed.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ActionHandler;
import app.binding.ModalTimerBinding;
import app.ui.AppGlobals;
import app.ui.clicks.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.torlarel.app.feed.model.PayAtPump;
import com.torlarel.app.model.Element;

public final class PayAtPumpViewHolder extends BaseFeedViewHolder {
    public static final int VIEW_TYPE;

    public final ModalTimerBinding binding;
    public final ActionHandler listener;

    static {
        VIEW_TYPE = 0;
    }

    public PayAtPumpViewHolder(ModalTimerBinding binding, Element feature, ActionHandler listener) {
        super((FrameLayout) binding.getFrameRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public final void bind(com.google.gson.JsonObject payload) {
        com.google.gson.JsonElement sectionValue;
        String segment;
        // A missing payload or section leaves segment null; Gson returns null for null input, so
        // feed is null and every field below is treated as absent.
        if (payload == null || (sectionValue = payload.get("pay_at_pump")) == null) {
            segment = null;
        } else {
            segment = sectionValue.toString();
        }
        final PayAtPump feed = (PayAtPump) new com.google.gson.Gson().fromJson(segment, PayAtPump.class);

        ModalTimerBinding binding = this.binding;

        TextView header = (TextView) binding.firstChild;
        boolean hasIcon = false;
        String headerText = feed != null ? feed.getHeader() : null;
        // Visibility 0 is VISIBLE and 8 is GONE; XOR with true inverts the emptiness test, so a
        // header such as "Pay here" shows and "" hides.
        header.setVisibility(((headerText == null || headerText.length() == 0) ^ true) ? 0 : 8);
        final TextView copy = (TextView) binding.root;
        String copyText = feed != null ? feed.getCopy() : null;
        copy.setVisibility(((copyText == null || copyText.length() == 0) ^ true) ? 0 : 8);
        ImageView icon = (ImageView) binding.secondChild;
        String iconUrl = feed != null ? feed.getIcon() : null;
        if (iconUrl != null && iconUrl.length() != 0) {
            hasIcon = true;
        }
        icon.setVisibility(hasIcon ^ true ? 8 : 0);
        // Color.parseColor throws IllegalArgumentException if the shared primary colour string is
        // not a valid colour.
        icon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        ((TextView) binding.firstChild).setText(feed != null ? feed.getHeader() : null);
        copy.setText(feed != null ? feed.getCopy() : null);
        // Glide is asked to load even when the URL is null or empty; the icon view is already
        // hidden in that case.
        Glide.with(this.itemView).load(feed != null ? feed.getIcon() : null).into((ImageView) binding.secondChild);
        // The whole row forwards taps with this holder and the parsed feed, which may be null.
        binding.getFrameRoot().setOnClickListener(new ClickDispatcher(this, 8, feed));
    }
}
