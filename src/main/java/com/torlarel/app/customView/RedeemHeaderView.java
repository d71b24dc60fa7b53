/*
 * Fills a redemption header from DiscountData: banner image, usage tags, description, HTML fine
 * print and an optional headline.
 */
package com.torlarel.app.customView;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.torlarel.app.model.DiscountData;

public class RedeemHeaderView extends RelativeLayout {

    public ImageView bannerImage;
    public TextView discountText;
    public TextView finePrintText;
    public TextView headlineText;

    public RedeemHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Child views are looked up on every call and stored before the null check. They are therefore
     * assigned even when discountData is null and nothing else changes.
     */
    public void setUpView(DiscountData discountData) {
        bannerImage = findViewById(R.id.iv_banner);
        discountText = findViewById(R.id.tv_discount);
        finePrintText = findViewById(R.id.tv_fine_print);
        TagsView tagsView = findViewById(R.id.v_tags);
        headlineText = findViewById(R.id.tv_headline);

        if (discountData == null)
            return;

        // A null or empty banner URL skips the load and leaves the image view as it was.
        if (discountData.getBannerURL() != null && !discountData.getBannerURL().isEmpty()) {
            Glide.with(getContext()).load(discountData.getBannerURL()).into(bannerImage);
        }

        tagsView.bindStatistics(discountData.getStatisticsData());

        discountText.setText(discountData.getDescription());
        if (discountData.getFinePrintText() != null) {
            finePrintText.setText(Html.fromHtml(discountData.getFinePrintText()));
        }
        // Must follow bindStatistics, which sets the timer's visibility itself; hiding it
        // afterwards with INVISIBLE overrides that result.
        tagsView.findViewById((R.id.tv_timer)).setVisibility(View.INVISIBLE);

        // Null and empty fine print both hide the view; null also skips setting its text.
        if (discountData.getFinePrintText() == null || discountData.getFinePrintText().isEmpty()) {
            finePrintText.setVisibility(View.GONE);
        } else {
            finePrintText.setVisibility(View.VISIBLE);
        }

        // hide headline text if we don't have one
        if (discountData.getHeadline().isEmpty())
            headlineText.setVisibility(View.GONE);
        else {
            headlineText.setVisibility(View.VISIBLE);
            headlineText.setText(discountData.getHeadline());
        }
    }
}
