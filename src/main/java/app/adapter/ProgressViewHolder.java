package app.adapter;

import android.view.View;
import android.widget.ProgressBar;

import app.viewholder.ViewHolderBase;

/**
 * The constructor does not look up progressBar; it stays null until assigned.
 */
public final class ProgressViewHolder extends ViewHolderBase {

  public ProgressBar progressBar;

  public ProgressViewHolder(View itemView) {
    super(itemView);
  }
}
