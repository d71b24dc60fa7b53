/*
 * Caches a multiple-choice row's child views in its tag so that recycled rows skip lookups.
 */
package survey.mcq;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class McqItemViewHolder {
    public LinearLayout itemLayout;
    public TextView     answerText;
    public ImageView    selectorImage;
}
