package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that shows one attachment's image. */
public class AttachmentViewHolder extends RecyclerView.ViewHolder {
    /** The image view, or null when the row has none. */
    public ImageView imageView;

    public AttachmentViewHolder(View itemView, ImageView imageView) {
        super(itemView);
        this.imageView = imageView;
    }
}
