/*
 * Draws the rows of a paged list in one of two forms chosen at construction: mode 0 draws cards
 * and any other mode draws levels. ItemListAdapter2 supplies the data and item lookup. This class
 * reads each row's item id as its kind: -1 is a loading row, 1 an empty row, and anything else a
 * content row. The constructor also gives the parent a TaggedDispatcher as its loader, with code
 * 17 for mode 1 and 16 otherwise.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.good2go.app.R;
import com.torlarel.app.listItem.CardItem;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.model.CardData;
import com.torlarel.app.model.LevelData;

import app.dispatch3.TaggedDispatcher;

public final class ItemListAdapter extends ItemListAdapter2 {
    public final int mode;
    public final LayoutInflater layoutInflater;
    /**
     * Always empty here, so empty rows show no main message.
     */
    public final String emptyMessage;

    public ItemListAdapter(Context context, RewardsUpdateListener rewardsUpdateListener, int mode) {
        super(rewardsUpdateListener);
        this.mode = mode;
        this.layoutInflater = LayoutInflater.from(context);
        this.emptyMessage = "";
        if (mode == 1) {
            this.loader = new TaggedDispatcher(17, this);
        } else {
            this.loader = new TaggedDispatcher(16, this);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View cardItem;
        View itemView;
        View loadingItem;
        switch (this.mode) {
            case 0:
                // A recycled view is reused only when its class matches the row kind needed;
                // otherwise a fresh layout is inflated without a parent.
                EmptyItem emptyItem;
                int itemViewType = (int) getItemId(position);
                if (itemViewType != -1) {
                    if (itemViewType != 1) {
                        if (view instanceof CardItem) {
                            cardItem = view;
                        } else {
                            cardItem = this.layoutInflater.inflate(R.layout.item_card, (ViewGroup) null);
                        }
                        ((CardItem) cardItem).setupView((CardData) getItem(position));
                        itemView = cardItem;
                    } else {
                        if (view instanceof EmptyItem) {
                            emptyItem = (EmptyItem) view;
                        } else {
                            emptyItem = (EmptyItem) this.layoutInflater.inflate(R.layout.item_empty, (ViewGroup) null);
                        }
                        emptyItem.setEmptyText(this.emptyMessage, "");
                        itemView = emptyItem;
                    }
                } else {
                    if (view instanceof LoadingItem) {
                        loadingItem = view;
                    } else {
                        loadingItem = this.layoutInflater.inflate(R.layout.item_loading, (ViewGroup) null);
                    }
                    ((LoadingItem) loadingItem).show();
                    itemView = loadingItem;
                }
                // Card rows return here, without the last-row padding change that the level branch
                // applies.
                return itemView;
            default:
                LoadingItem levelLoadingItem;
                EmptyItem levelEmptyItem;
                int levelViewType = (int) getItemId(position);
                if (levelViewType != -1) {
                    if (levelViewType != 1) {
                        // A recycled LevelItem is reused, and the row is bound to the LevelData at
                        // this position.
                        LevelItem levelItem = (LevelItem) (view instanceof LevelItem ? view : this.layoutInflater.inflate(R.layout.item_level, (ViewGroup) null));
                        levelItem.setUpView((LevelData) getItem(position));
                        loadingItem = levelItem;
                    } else {
                        if (view instanceof EmptyItem) {
                            levelEmptyItem = (EmptyItem) view;
                        } else {
                            levelEmptyItem = (EmptyItem) this.layoutInflater.inflate(R.layout.item_empty, (ViewGroup) null);
                        }
                        // Empty level rows pass a fixed fallback line as the second text.
                        levelEmptyItem.setEmptyText(this.emptyMessage, "Sorry, No Data Available");
                        loadingItem = levelEmptyItem;
                    }
                } else {
                    if (view instanceof LoadingItem) {
                        levelLoadingItem = (LoadingItem) view;
                    } else {
                        levelLoadingItem = (LoadingItem) this.layoutInflater.inflate(R.layout.item_loading, (ViewGroup) null);
                    }
                    levelLoadingItem.show();
                    loadingItem = levelLoadingItem;
                }
                // The last row gets bottom padding equal to its top padding, so a top of 16 gives
                // 16 at the bottom. Every other row gets 0, which undoes padding left on a
                // recycled view.
                if (position == getCount() - 1) {
                    itemView = loadingItem;
                    itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingTop());
                } else {
                    itemView = loadingItem;
                    itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), 0);
                }
                return itemView;
        }
    }
}
