package app.player.ui;

import android.view.View;
import android.widget.TextView;

import com.good2go.app.R;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableItemHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public final View checkView;

    public CheckableItemHolder(View view) {
        super(view);
        // Same focus rule as the settings rows: focusable is set only when android.os.Build.VERSION.SDK_INT is below 26.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            view.setFocusable(true);
        }
        this.textView = (TextView) view.findViewById(R.id.exo_text);
        this.checkView = view.findViewById(R.id.exo_check);
    }
}
