/*
 * Shows a fuel-reward summary card built from a FuelRewardsData object. onFinishInflate caches the
 * child views from the inflated layout, so setUpView can only run after inflation has finished,
 * because before that every view field is null. setUpView tints text and the progress ring with
 * colors parsed from AppGlobals and always fills the current discount. It then fills or hides the
 * recent-activity and market-basket sections depending on whether those parts of the data are
 * present.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.good2go.app.R;
import com.torlarel.app.model.FuelRewardsData;

import app.ui.AppGlobals;

public class FuelRewardItem extends RelativeLayout {

  public TextView discount;
  public TextView label;
  public TextView finePrint;
  public TextView recentDiscount;
  public TextView recentLabel;
  public TextView finePrintLabel;
  public TextView currentAmount;
  public TextView currDiscountText;
  public TextView maxAmount;
  public TextView finePrintBasket;
  public DonutProgress donutProgress;
  public LinearLayout recentCard;
  public LinearLayout priceContainer;
  public CardView basketContainer;
  public CardView recentActivityContainer;
  public TextView moreText;

  public FuelRewardItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Exposes the recent-activity row, which stays null until onFinishInflate has run.
   */
  public LinearLayout getRecentCard() {
    return recentCard;
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    discount = (TextView) findViewById(R.id.discount);
    label = (TextView) findViewById(R.id.label);
    finePrint = (TextView) findViewById(R.id.fine_print);
    recentDiscount = (TextView) findViewById(R.id.discount_recent);
    recentLabel = (TextView) findViewById(R.id.label_recent);
    finePrintLabel = (TextView) findViewById(R.id.fine_print_label);
    currentAmount = (TextView) findViewById(R.id.current_amount);
    maxAmount = (TextView) findViewById(R.id.max_amount);
    finePrintBasket = (TextView) findViewById(R.id.fine_print_basket);
    donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
    recentCard = (LinearLayout) findViewById(R.id.ll_recent);
    basketContainer = (CardView) findViewById(R.id.basket_container);
    recentActivityContainer = (CardView) findViewById(R.id.recent_activity_container);
    priceContainer = (LinearLayout) findViewById(R.id.ll_price);
    currDiscountText = (TextView) findViewById(R.id.curr_disc_txt);
    moreText = (TextView) findViewById(R.id.tv_more);
  }

  public void setUpView(FuelRewardsData data) {
    // A null record only raises a short toast and returns, so the views keep whatever text they
    // held before.
    if (data == null) {
      Toast.makeText(getContext(), "Loyalty Point data not valid, try again later",
          Toast.LENGTH_SHORT).show();
      return;
    }
    // Color.parseColor throws IllegalArgumentException if a global color string is not a valid
    // color, so these globals must hold parseable colors before binding.
    discount.setTextColor(Color.parseColor(AppGlobals.accentColor));
    recentDiscount.setTextColor(Color.parseColor(AppGlobals.accentColor));
    currentAmount.setTextColor(Color.parseColor(AppGlobals.accentColor));
    label.setTextColor(Color.parseColor(AppGlobals.accentColor));

    // currentDiscount is read without a null check, so callers must always supply it.
    discount.setText(data.getCurrentDiscount().getDiscount());
    label.setText(data.getCurrentDiscount().getLabel());
    finePrint.setText(data.getCurrentDiscount().getFinePrint());

    donutProgress.setFinishedStrokeColor(Color.parseColor(AppGlobals.primaryColor));
    moreText.setTextColor(Color.parseColor(AppGlobals.primaryColor));
    if (data.getRecentActivity() != null) {

      recentDiscount.setText(data.getRecentActivity().getDiscount());
      recentLabel.setText(data.getRecentActivity().getLabel());
      finePrintLabel.setText(data.getRecentActivity().getFinePrint());
    } else {
      recentActivityContainer.setVisibility(View.GONE);
    }

    if (data.getMarketBasket() != null) {
      currentAmount.setText(data.getMarketBasket().getCurrentAmount());
      maxAmount.setText(data.getMarketBasket().getMaxAmount());
      finePrintBasket.setText(data.getMarketBasket().getFinePrint());
      // percentFull is a fraction: "0.456" parses to 0.456, times 100 gives 45.6, and the int cast
      // truncates that to 45. A null or non-numeric value makes the parse throw.
      donutProgress.setProgress(
          (int) (Float.parseFloat(data.getMarketBasket().getPercentFull()) * 100));
    } else {
      // Without the basket card, the fine print, price row and discount caption are centered in
      // the space the card would have taken.
      basketContainer.setVisibility(View.GONE);
      finePrint.setGravity(Gravity.CENTER);
      priceContainer.setGravity(Gravity.CENTER);
      currDiscountText.setGravity(Gravity.CENTER);
    }
  }
}
