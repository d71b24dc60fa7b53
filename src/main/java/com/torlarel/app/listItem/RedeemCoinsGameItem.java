/*
 * Shows one redeemable reward with an image, a subject, fine print and a redeem button filled with
 * the app's primary color. onFinishInflate caches the views, setUpView fills them from a
 * RedeemPointsRewardData, and getRedeemButton exposes the button view to callers.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.good2go.app.R;
import com.torlarel.app.model.RedeemPointsRewardData;
import com.squareup.picasso.Picasso;

import app.ui.AppGlobals;

public class RedeemCoinsGameItem extends RelativeLayout {

  public ImageView image;
  public TextView subject;
  public TextView finePrint;
  public TextView button;

  public RedeemCoinsGameItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextView getRedeemButton() {
    return button;
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    image = (ImageView) findViewById(R.id.imgView);
    subject = (TextView) findViewById(R.id.subject);
    finePrint = (TextView) findViewById(R.id.fine_print);
    button = (TextView) findViewById(R.id.btn_view);
  }

  public void setUpView(RedeemPointsRewardData data) {
    if (data == null) {
      Toast.makeText(getContext(), "Loyalty Point data not valid, try again later",
          Toast.LENGTH_SHORT).show();
      return;
    }

    // A null or empty URL skips the load, so the image view keeps whatever it showed before.
    if (data.getImageUrl() != null && !data.getImageUrl().isEmpty()) {
      Picasso.get().load(data.getImageUrl())
          .into(image);
    }

    subject.setText(data.getSubject());
    // Null or empty fine print is removed from the layout with GONE instead of leaving an empty
    // line.
    finePrint.setVisibility(
        data.getFinePrint() == null || data.getFinePrint().isEmpty() ? GONE : VISIBLE);
    finePrint.setText(data.getFinePrint());

    // The button background must be a GradientDrawable, or this cast throws ClassCastException.
    GradientDrawable bg = (GradientDrawable) button.getBackground();
    button.setText(data.getButton());
    bg.setColor(Color.parseColor(AppGlobals.primaryColor));

    // A non-empty redeem prompt leaves the button fully opaque, and otherwise it is drawn at 25%
    // opacity. Visibility is decided separately, from the button text alone.
    button.setAlpha((data.getRedeemPrompt() != null && !data.getRedeemPrompt().isEmpty())
        ? 1f
        : 0.25f);
    if (data.getButton() != null && !data.getButton().isEmpty()) {
      button.setVisibility(VISIBLE);
    } else {
      button.setVisibility(GONE);
    }
  }
}
