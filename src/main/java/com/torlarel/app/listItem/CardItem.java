/*
 * Displays one points card: a logo loaded from a URL, a tinted thumbnail, a received/threshold
 * counter, a subject and fine print. onFinishInflate looks up the child views, so it has to run
 * before setupView, which fills them from a CardData and makes the card visible.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.cardview.widget.CardView;

import app.ui.AppGlobals;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.torlarel.app.model.CardData;

public class CardItem extends CardView {

    public ImageView logoImage;
    public ImageView thumbnail;
    public TextView receivedText;
    public TextView thresholdText;
    public TextView subjectText;
    public TextView finePrintText;
    public ConstraintLayout container;

    public CardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView(CardData cardData) {
        setVisibility(VISIBLE);
        // Glide loads asynchronously and is tied to this view's lifecycle, so the logo may appear
        // after setupView returns.
        Glide.with(this)
                .load(cardData.getImageURL())
                .into(logoImage);

        //Set the Primary color
        thumbnail.setColorFilter(Color.parseColor(AppGlobals.primaryColor));

        //Set the rest of the data
        receivedText.setText(String.format("%d/", cardData.getPointsReceived()));
        // The counter is split across two views: 12 received out of 20 shows as "12/" followed by
        // "20".
        thresholdText.setText(String.valueOf(cardData.getPointsThreshold()));
        subjectText.setText(cardData.getSubject());
        finePrintText.setText(cardData.getFinePrint());

        // The counter group is hidden when getShowCounter is false, and fine print is hidden when
        // null or empty, so a card without fine print leaves no blank line.
        container.setVisibility(cardData.getShowCounter() ? VISIBLE : GONE);
        finePrintText.setVisibility(cardData.getFinePrint() == null || cardData.getFinePrint().isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        logoImage = findViewById(R.id.iv_logo);
        receivedText = findViewById(R.id.tv_received);
        thresholdText = findViewById(R.id.txtThreshold);
        subjectText = findViewById(R.id.tv_subject);
        finePrintText = findViewById(R.id.tv_desc);
        thumbnail = findViewById(R.id.img);
        container = findViewById(R.id.container);
    }
}
