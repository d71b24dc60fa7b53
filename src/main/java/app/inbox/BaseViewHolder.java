/*
 * Base class for the inbox's RecyclerView holders; it only hands the row view to
 * RecyclerView.ViewHolder.
 */
package app.inbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
