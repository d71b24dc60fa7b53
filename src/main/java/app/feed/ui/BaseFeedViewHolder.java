/*
 * The base class for feed view holders whose content is filled in by bind from a Gson JsonObject
 * section.
 */
package app.feed.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFeedViewHolder extends RecyclerView.ViewHolder {
    public BaseFeedViewHolder(View viewRoot) {
        super(viewRoot);
    }
    public abstract void bind(com.google.gson.JsonObject sections);
}
