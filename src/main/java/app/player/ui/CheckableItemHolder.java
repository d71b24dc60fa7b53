package app.player.ui;

import android.view.View;
import android.widget.TextView;

import com.good2go.app.R;

import d5.z1_2;

public final class CheckableItemHolder extends z1_2 {

    public final TextView textView;

    public final View checkView;

    public CheckableItemHolder(View view) {
        super(view);
        // Same focus rule as the settings rows: focusable is set only when ma.i0_2.a is below 26.
        if (ma.i0_2.a < 26) {
            view.setFocusable(true);
        }
        this.textView = (TextView) view.findViewById(R.id_2.exo_text);
        this.checkView = view.findViewById(R.id_2.exo_check);
    }
}
