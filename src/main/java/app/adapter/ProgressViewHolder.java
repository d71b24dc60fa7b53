/*
 * RecyclerView holder with one public progress bar slot, left null by the constructor.
 */
package app.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

  public ProgressBar progressBar;

  public ProgressViewHolder(View itemView) {
    super(itemView);
  }
}
