/*
 * Supplies rows for a settings list: position i shows labels[i], subLabels[i] and icons[i], bound
 * into SettingsItemHolder views inflated with the host binder's context. Whether a row is shown
 * follows the host's player and is checked at bind time through isItemEnabled, so a change in
 * available commands shows only once rows are rebound. Disabled rows are collapsed to zero size
 * rather than removed, so positions and the item count always match the label array.
 */
package app.player.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;


import com.google.android.exoplayer2.Player;

public final class SettingsAdapter extends RecyclerView.Adapter {

    public final String[] labels;

    public final String[] subLabels;

    public final Drawable[] icons;

    public final StoreDetailItemBindingImpl host;

    public SettingsAdapter(StoreDetailItemBindingImpl host2, String[] strArr, Drawable[] drawableArr) {
        this.host = host2;
        this.labels = strArr;
        // Every entry starts null, so every row hides its sub-text until an entry is set; the
        // length matches labels.
        this.subLabels = new String[strArr.length];
        // Icons are read by the same position as labels, so this array must be at least as long as
        // labels.
        this.icons = drawableArr;
    }

    /**
     * With no player every row is disabled; row 0 needs command 13, row 1 needs both 30 and 29,
     * and any other row is always enabled.
     */
    public final boolean isItemEnabled(int i) {
        StoreDetailItemBindingImpl playerControlView = this.host;
        Player player = playerControlView.player;
        if (player == null) {
            return false;
        }
        if (i == 0) {
            return player.isCommandAvailable(13);
        }
        if (i != 1) {
            return true;
        }
        return player.isCommandAvailable(30) && playerControlView.player.isCommandAvailable(29);
    }

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SettingsItemHolder settingsHolder = (SettingsItemHolder) holder;
        boolean isItemEnabled = isItemEnabled(i);
        View view = settingsHolder.itemView;
        if (isItemEnabled) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, while the 0 by 0 size
            // below hides a row but keeps its slot.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        } else {
            view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        settingsHolder.mainText.setText(this.labels[i]);
        String str = this.subLabels[i];
        TextView subTextView = settingsHolder.subText;
        if (str == null) {
            subTextView.setVisibility(8);
        } else {
            subTextView.setText(str);
            subTextView.setVisibility(View.VISIBLE);
        }
        Drawable drawable = this.icons[i];
        ImageView iconView = settingsHolder.iconView;
        if (drawable == null) {
            iconView.setVisibility(8);
        } else {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        StoreDetailItemBindingImpl storeDetailBinder = this.host;
        return new SettingsItemHolder(storeDetailBinder, LayoutInflater.from(storeDetailBinder.getContext()).inflate(R.layout.exo_styled_settings_list_item, recyclerView, false));
    }
}
