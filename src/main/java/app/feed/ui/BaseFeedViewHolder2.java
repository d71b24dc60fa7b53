/*
 * Abstract base for feed view holders that wrap an item view and bind one item object each.
 */
package app.feed.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFeedViewHolder2 extends RecyclerView.ViewHolder {
    public abstract void bind(Object obj);

    public BaseFeedViewHolder2(View view) {
        super(view);
    }
}
