/*
 * Routes clicks from OfferDetailsFragment controls by index. Index 0 opens the detail of the
 * global AppGlobals.store, index 1 opens the store directory for the current feed item's id, and
 * any other index shows a progress indicator and forwards the offer click to the adapter.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import com.torlarel.app.model.DiscountsFeedResponse;

import app.ui.AppGlobals;

public final class DiscountItemClickListener implements View.OnClickListener {
   public final int index;
   public final OfferDetailsFragment owner;

   public DiscountItemClickListener(OfferDetailsFragment offerDetailsFragment, int index) {
      this.index = index;
      this.owner = offerDetailsFragment;
   }

   @Override
   public final void onClick(View view) {
      int i = this.index;
      OfferDetailsFragment offerDetailsFragment = this.owner;
      switch (i) {
         case 0:
            offerDetailsFragment.adapter.openStoreDetail(AppGlobals.store);
            return;
         case 1:
            offerDetailsFragment.adapter.openStoreDirectory(offerDetailsFragment.feedItem.id);
            return;
         default:
            ProgressBar progressBar = (ProgressBar) offerDetailsFragment.binding.descriptionEt;
            progressBar.setVisibility(View.VISIBLE);
            DiscountsFeedResponse.FeedItem feedItem = offerDetailsFragment.feedItem;
            // The second argument is the negation of interactive_set, so an offer with
            // interactive_set false is passed true.
            offerDetailsFragment.adapter.onOfferClick(feedItem, !feedItem.discountData.settings.interactive_set);
            return;
      }
   }
}
