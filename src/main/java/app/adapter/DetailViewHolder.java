/*
 * RecyclerView holder with four public view slots that the constructor leaves null for binding
 * code to assign.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {

  public TextView titleView;

  public TextView subtitleView;

  public TextView valueView;

  public ImageView iconView;

  public DetailViewHolder(View itemView) {
    super(itemView);
  }
}
