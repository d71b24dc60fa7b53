/*
 * Shows one loyalty-point activity entry. onFinishInflate caches the amount, date and address
 * views, and setUpView copies the three matching strings from a LoyaltyActivity into them.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.good2go.app.R;
import com.torlarel.app.model.LoyaltyActivity;

public class LoyaltyPointItem extends RelativeLayout {

  public TextView amount;
  public TextView date;
  public TextView address;

  public LoyaltyPointItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    amount = (TextView) findViewById(R.id.tv_amount);
    date = (TextView) findViewById(R.id.tv_date);
    address = (TextView) findViewById(R.id.tv_address);
  }

  public void setUpView(LoyaltyActivity data) {
    // A null entry only raises a short toast and returns, so the row keeps its previous text.
    if (data == null) {
      Toast.makeText(getContext(), "Loyalty Point data not valid, try again later",
          Toast.LENGTH_SHORT).show();
      return;
    }

    amount.setText(data.getAmount());
    date.setText(data.getDate());
    address.setText(data.getAddress());
  }
}
