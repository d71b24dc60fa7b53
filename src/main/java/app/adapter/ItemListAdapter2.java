/*
 * Base list adapter that keeps its rows as two parallel lists, one of data and one of integer row
 * types, and loads them through a task runner. reload clears all rows, marks a load in progress,
 * optionally appends a loading row, and hands an ItemsConsumer to the runner. Subclasses read each
 * row's type through getItemId to pick a layout.
 */
package app.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import items.ItemsConsumer;

abstract public class ItemListAdapter2 extends BaseAdapter {

    /**
     * Left null here; a subclass such as RewardListAdapter assigns it in its constructor.
     */
    public LoaderBase loader;

    public final RewardsUpdateListener taskRunner;

    public boolean hasMore = true;

    public boolean loading = false;

    public ArrayList items = new ArrayList();

    public ArrayList itemTypes = new ArrayList();

    public static final int DEFAULT_POSITION = 0;

    public ItemListAdapter2(RewardsUpdateListener taskRunner) {
        this.taskRunner = taskRunner;
    }

    /**
     * Appending to both lists together keeps items and itemTypes the same length, so a position
     * indexes both.
     */
    final public void addItem(int itemType, Object data) {
        items.add(data);
        itemTypes.add(itemType);
    }

    public final void reload(boolean showLoading, RefreshListener refreshListener) {
        items = new ArrayList();
        itemTypes = new ArrayList();
        loading = false;
        hasMore = true;
        notifyDataSetChanged();

        // The flags are checked and set under the adapter's lock so that two overlapping reloads
        // cannot both start a load.
        synchronized (this) {
            if (loading || !hasMore) {
                return;
            }

            loading = true;
            if (showLoading) {
                // -1 marks the loading row
                addItem(-1, null);
                notifyDataSetChanged();
            }
            // The consumer receives this adapter, the loading flag and the refresh listener, so it
            // can work on the rows once the runner delivers them.
            taskRunner.onUpdate(new ItemsConsumer(this, showLoading, refreshListener));
        }
    }

    @Override
    final public int getCount() {
        return itemTypes == null ? 0 : itemTypes.size();
    }

    @Override
    final public Object getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }

        return items.get(position);
    }

    @Override
    final public long getItemId(int position) {
        if (position < 0 || position >= getCount()) {
            return -2;
        }

        // Returns the stored row type, not a stable id; positions out of range give -2.
        return (int) itemTypes.get(position);
    }
}
