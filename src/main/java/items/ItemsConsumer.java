package items;

import java.util.List;

import app.adapter.ItemListAdapter2;
import app.adapter.RefreshListener;

/**
 * Receives one page of rows for an ItemListAdapter2 that asked for it in reload(). The rows are
 * appended as data rows (type 0) after the loading row is taken away. A null page (a failed
 * request) or an empty one ends paging; a list left with no rows at all gets an empty row (type
 * 1). When the page is in, the caller's done callback, if any, is told.
 */
public final class ItemsConsumer {
    public final ItemListAdapter2 adapter;
    public final boolean showLoading;
    public final RefreshListener doneListener;

    public ItemsConsumer(ItemListAdapter2 adapter, boolean showLoading, RefreshListener doneListener) {
        this.adapter = adapter;
        this.showLoading = showLoading;
        this.doneListener = doneListener;
    }

    public final void accept(List items) {
        ItemListAdapter2 adapter = this.adapter;
        synchronized (adapter) {
            // The loading row (-1) is the last row reload() added.
            int last = adapter.itemTypes.size() - 1;
            if (showLoading && last >= 0 && ((Integer) adapter.itemTypes.get(last)) == -1) {
                adapter.itemTypes.remove(last);
                adapter.items.remove(last);
            }
            if (items == null || items.isEmpty()) {
                adapter.hasMore = false;
            } else {
                for (Object item : items) {
                    adapter.addItem(0, item);
                }
            }
            if (adapter.itemTypes.isEmpty()) {
                adapter.addItem(1, null);
            }
            adapter.loading = false;
        }
        adapter.notifyDataSetChanged();
        if (doneListener != null) {
            doneListener.onRefresh();
        }
    }
}
