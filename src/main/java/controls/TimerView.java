/*
 * A small label with white text on a translucent black background, starting at "00:00"; it sets
 * only its look and never changes its text itself.
 */
package controls;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The elapsed recording time shown beside the screen-recording button ("00:00").
 */
public final class TimerView extends TextView {
    public TimerView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        setGravity(Gravity.CENTER);
        // ARGB: alpha 0x99 (153 of 255, about 60% opaque) over black.
        setBackgroundColor(0x99000000);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());
        // Horizontal padding is twice the vertical: 4dp above and below, 8dp at the sides.
        setPadding(2 * padding, padding, 2 * padding, padding);
        setText("00:00");
    }
}
