/*
 * Shows a discount as a compact row with a banner, two text lines, tags and an Add/Added toggle.
 * bind fills the views from a feed item, dims and disables the row when the settings mark it
 * interactive_disabled, and routes the row click and the toggle to listeners built around the
 * given ActionHandler. applyInteractiveState both writes the added flag into the model and
 * restyles the toggle, keeping model and checkbox in step.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.ui.SettingsClickListener;

import app.ui.AppGlobals;

import com.good2go.app.R;
import com.torlarel.app.customView.TagsView;
import com.torlarel.app.fragment.DispatchingClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.squareup.picasso.Picasso;

import app.actions.ActionHandler;

public class DiscountCompactItem extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public ImageView bannerImage;
    public TextView subjectText;
    public TextView finePrintText;
    public CheckBox toggleCheckBox;
    public LinearLayout waitStateLayout;

    public TagsView tagsView;

    public DiscountCompactItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        bannerImage = findViewById(R.id.imgView);
        subjectText = findViewById(R.id.subject);
        finePrintText = findViewById(R.id.fine_print);
        waitStateLayout = findViewById(R.id.waitState);
        toggleCheckBox = findViewById(R.id.toggleButton);
        tagsView = findViewById(R.id.tags);
    }

    public final void bind(DiscountsFeedResponse.FeedItem item,
            ActionHandler listener,
            boolean interactive) {
        // Row taps go through DispatchingClickListener with code 8 and the feed item.
        setOnClickListener(new DispatchingClickListener(listener, 8, item));

        // Without a banner URL the image is cleared with resource 0, so a recycled row does not
        // keep the previous banner.
        if (item.discountData.getBannerURL() != null && !item.discountData.getBannerURL().isEmpty())
            Picasso.get().load(item.discountData.getBannerURL()).into(bannerImage);
        else
            bannerImage.setImageResource(0);
        // The subject view gets the description and the fine-print view gets the headline.
        subjectText.setText(item.discountData.getDescription());
        finePrintText.setText(item.discountData.getHeadline());

        toggleCheckBox.setVisibility(interactive ? View.VISIBLE : View.GONE);
        // A disabled discount is drawn at half opacity, and below its row click and checkbox are
        // turned off too.
        setAlpha(item.discountData.settings.interactive_disabled ? .5f: 1.f);
        applyInteractiveState(item, item.discountData.settings.interactive_set);
        toggleCheckBox.setVisibility(interactive ? View.VISIBLE : View.GONE);
        waitStateLayout.setVisibility(View.GONE);

        setClickable(!item.discountData.settings.interactive_disabled);
        toggleCheckBox.setEnabled(!item.discountData.settings.interactive_disabled);
        toggleCheckBox.setOnClickListener(new SettingsClickListener(this, this, item, listener, 3));
        // endTime is zeroed on the model's statistics object before the tags are bound, so this
        // changes the model and not only the display.
        if (item.discountData.getStatisticsData() != null)
            item.discountData.getStatisticsData().endTime = 0L;
        tagsView.bindStatistics(item.discountData.getStatisticsData());
    }

    public final void applyInteractiveState(DiscountsFeedResponse.FeedItem item,
            boolean isInteractiveSet) {
        // Writing the flag back into settings means a later bind of the same item shows the same
        // state.
        item.discountData.settings.interactive_set = isInteractiveSet;
        // Index 1 of getCompoundDrawables is the top drawable; the layout must supply one or this
        // throws a NullPointerException.
        toggleCheckBox.getCompoundDrawables()[1]
          .setColorFilter(isInteractiveSet? Color.parseColor(AppGlobals.primaryColor): getResources().getColor(R.color.RT_GENERAL_TEXT), PorterDuff.Mode.SRC_IN);
        toggleCheckBox.setText(isInteractiveSet? "Added": "Add");
        toggleCheckBox.setTextColor(isInteractiveSet? Color.parseColor(AppGlobals.primaryColor): getResources().getColor(R.color.RT_GENERAL_TEXT));
        toggleCheckBox.setChecked(isInteractiveSet);
    }
}
