/*
 * Holds a slider row and its text view, which SliderAdapter assigns after construction.
 */
package slider.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public TextView answerText;

    public SliderViewHolder(View itemView) {
        super(itemView);
    }
}
