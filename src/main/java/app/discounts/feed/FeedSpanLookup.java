/*
 * Sets each grid cell's span in a six-span grid from its row's column count, so a row with columns
 * "3" spans 2 and an item without a row spans all 6. The columns string must parse as a non-zero
 * integer, or parseInt or the division throws.
 */
package app.discounts.feed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torlarel.app.model.DiscountsFeedResponse;

public final class FeedSpanLookup
extends GridLayoutManager.SpanSizeLookup {

  public final CollectionHolder holder;

  public FeedSpanLookup(CollectionHolder collectionHolder) {
    super();
    this.holder = collectionHolder;
  }

  @Override
  public final int getSpanSize(int position) {
    DiscountsFeedResponse.Row row = ((DiscountsFeedResponse.FeedItem)this.holder.adapter.getCurrentList().get(position)).row;
    int spanSize = 6;
    if (row != null) {
      String columns = row.columns;
      spanSize = 6 / Integer.parseInt(columns);
    }
    return spanSize;
  }
}
