/*
 * Spaces the cells of a collection's inner grid by setting padding on each child view, leaving
 * outRect as the super call sets it. It is built with the six-span GridLayoutManager and the
 * CollectionHolder that owns the adapter. For a child of one of five item view types, it reads the
 * span size and span index from the layout manager and the FeedItem from the holder's adapter
 * list. Full-bleed rows get only optional top and bottom padding; other rows get side padding by
 * grid position or, when one item fills the row, top padding.
 */
package app.discounts.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    
    public final GridLayoutManager layoutManager;
    public final CollectionHolder holder;
    
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        
        super.getItemOffsets(outRect, view, parent, state);
        
        // getAdapterPosition returns NO_POSITION while the item's adapter data is pending, and
        // such children are skipped below.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        
        if ( parent.getAdapter() != null && position != RecyclerView.NO_POSITION ) {
            
            // only these item view types get spacing
            if ( ( parent.getAdapter() != null && ( (RecyclerView.Adapter) parent.getAdapter() ).getItemViewType(position) == 8 ) ||
                ( parent.getAdapter() != null && ( (RecyclerView.Adapter) parent.getAdapter() ).getItemViewType(position) == 7 ) ||
                ( parent.getAdapter() != null && ( (RecyclerView.Adapter) parent.getAdapter() ).getItemViewType(position) == 100 ) ||
                ( parent.getAdapter() != null && ( (RecyclerView.Adapter) parent.getAdapter() ).getItemViewType(position) == 101 ) ||
                    ( parent.getAdapter() != null && ( (RecyclerView.Adapter) parent.getAdapter() ).getItemViewType(position) == 23 ) ) {
                
                // The span size sets the column count: size 2 gives 6 / 2 = 3 columns, size 3
                // gives 2, and size 6 gives 1.
                int spanCount = this.layoutManager.getSpanSizeLookup().getSpanSize(position);
                int columns = 6 / spanCount;
                // The span index counts spans, not columns: in a 3-column row the cells sit at
                // indexes 0, 2 and 4.
                int column = this.layoutManager.getSpanSizeLookup().getSpanIndex(position, this.layoutManager.getSpanCount());
                
                // The item is read from the holder's adapter at the same position, which lines up
                // because CollectionHolder sets that adapter on this RecyclerView.
                DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) this.holder.adapter.getCurrentList().get(position);
                
                View holderView = this.holder.itemView;
                int spacingLarge = (int) holderView.getResources().getDimension(R.dimen.padding_16dp);
                int spacingMid = (int) holderView.getResources().getDimension(R.dimen.padding_12dp);
                
                boolean fullBleed = false;
                
                if ( item != null && item.row != null ) {
                    
                    if ( Boolean.TRUE.equals(item.row.fullBleed) ) {
                        
                        fullBleed = true;
                    }
                }
                
                // Full bleed means no side padding, and half of padding_16dp above or below only
                // where the row's flags ask for it.
                if (fullBleed) {
                    
                    int paddingTop = 0;
                    int paddingBottom = 0;
                    
                    if ( item.row != null ) {
                        
                        paddingTop = Boolean.TRUE.equals(item.row.fullBleedTopPadding) ? spacingLarge / 2 : 0;
                        paddingBottom = Boolean.TRUE.equals(item.row.fullBleedBottomPadding) ? spacingLarge / 2 : 0;
                    }
                    
                    view.setPadding(0, paddingTop, 0, paddingBottom);
                    
                } else {
                    
                    if (columns > 1) {
                        
                        int paddingStart = 0;
                        int paddingEnd = 0;
                        
                        // With span size 2 (3 columns), index 0 gives 0 % 3 = 0 at column 0, so
                        // start 0 and end half of padding_16dp. Index 2 gives 2, so padding_12dp
                        // on both sides. Index 4 gives 4 % 3 = 1, so half of padding_16dp on both
                        // sides.
                        int prevColumns = column % columns;
                        
                        if (prevColumns != 1) {
                            
                            if (column == 0 || prevColumns == 1) {
                                
                                paddingStart = 0;
                                paddingEnd = spacingLarge / 2;
                                
                            } else {
                                
                                paddingStart = spacingMid;
                                paddingEnd = spacingMid;
                            }
                            
                        } else {
                            
                            paddingStart = spacingLarge / 2;
                            paddingEnd = spacingLarge / 2;
                        }
                        
                        view.setPadding(paddingStart, 0, paddingEnd, 0);
                        
                    } else {
                        
                        // One item per row: top padding of half padding_16dp, keeping the view's
                        // own bottom padding.
                        view.setPadding(0, spacingLarge / 2, 0, view.getPaddingBottom());
                    }
                }
            }
        }
    }
    
    public GridSpacingDecoration(GridLayoutManager layoutManager, CollectionHolder holder) {
        
        super();
        this.layoutManager = layoutManager;
        this.holder = holder;
    }
    
}
