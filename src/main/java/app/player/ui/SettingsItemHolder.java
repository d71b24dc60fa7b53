/*
 * ViewHolder for one settings row: keeps the host binder, looks up the main text, sub-text and
 * icon views, and sends row clicks to a ListenerDispatcher of type 1 built with this holder.
 */
package app.player.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.good2go.app.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsItemHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;

    /**
     * Holds the host binder passed to the constructor.
     */
    public final StoreDetailItemBindingImpl adapter;

    public final TextView mainText;

    public final TextView subText;

    public final ImageView iconView;

    public SettingsItemHolder(StoreDetailItemBindingImpl storeDetailBinder, View view) {
        super(view);
        this.adapter = storeDetailBinder;
        // When android.os.Build.VERSION.SDK_INT is below 26 the row is made focusable here. From 26 up the view keeps its
        // own focusable setting.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            view.setFocusable(true);
        }
        this.mainText = (TextView) view.findViewById(R.id.exo_main_text);
        this.subText = (TextView) view.findViewById(R.id.exo_sub_text);
        this.iconView = (ImageView) view.findViewById(R.id.exo_icon);
        // The listener is attached to the whole row, not to the text or icon views.
        view.setOnClickListener(new ListenerDispatcher(1, this));
    }
}
