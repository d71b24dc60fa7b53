package adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a grid's cached span indices in step with its adapter. The feed turns the span index
 * cache of its GridLayoutManager on, so every change to the adapter's items drops the cached
 * indices before the next layout reads them. kind tells the registering screens apart; all
 * behave the same.
 */
public final class SpanAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final GridLayoutManager layoutManager;

    public SpanAdapterObserver(int kind, GridLayoutManager layoutManager) {
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    private void invalidate() {
        GridLayoutManager.SpanSizeLookup lookup = this.layoutManager.getSpanSizeLookup();
        lookup.invalidateSpanIndexCache();
        lookup.invalidateSpanGroupIndexCache();
    }

    @Override
    public final void onChanged() {
        invalidate();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        invalidate();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        invalidate();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        invalidate();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        invalidate();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        invalidate();
    }
}
