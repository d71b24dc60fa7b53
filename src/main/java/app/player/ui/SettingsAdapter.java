package app.player.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;

import d5.k1_2;
import d5.z1_2;

import l8.l2_2;

/**
 * One row per label. The arrays are indexed in parallel, so icons must hold at least labels.length
 * entries.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {

    public final String[] labels;

    public final String[] subLabels;

    public final Drawable[] icons;

    public final StoreDetailItemBindingImpl host;

    public SettingsAdapter(StoreDetailItemBindingImpl host2, String[] strArr, Drawable[] drawableArr) {
        this.host = host2;
        this.labels = strArr;
        // Starts with every sub-label null, so each row hides its sub text until a value is
        // stored.
        this.subLabels = new String[strArr.length];
        this.icons = drawableArr;
    }

    /**
     * With no player every row is disabled. Row 0 needs b(13), row 1 needs both b(30) and b(29),
     * and any other row is always enabled.
     */
    public final boolean isItemEnabled(int i) {
        StoreDetailItemBindingImpl playerControlView = this.host;
        l2_2 player = playerControlView.player;
        if (player == null) {
            return false;
        }
        if (i == 0) {
            return ((l8.f_2) player).b(13);
        }
        if (i != 1) {
            return true;
        }
        return ((l8.f_2) player).b(30) && ((l8.f_2) playerControlView.player).b(29);
    }

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }

    @Override
    public final long b(int i) {
        // The ID is the position, so IDs stay stable only while the labels keep their order.
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(z1_2 holder, int i) {
        SettingsItemHolder settingsHolder = (SettingsItemHolder) holder;
        boolean isItemEnabled = isItemEnabled(i);
        View view = settingsHolder.a;
        // Disabled rows stay in the list but get (0, 0) layout params, so they take no space.
        if (isItemEnabled) {
            view.setLayoutParams(new k1_2(-1, -2));
        } else {
            view.setLayoutParams(new k1_2(0, 0));
        }
        settingsHolder.mainText.setText(this.labels[i]);
        String str = this.subLabels[i];
        TextView subTextView = settingsHolder.subText;
        // Visibility 8 is View.GONE, so a null sub-label or icon drops that view from the layout.
        if (str == null) {
            subTextView.setVisibility(8);
        } else {
            subTextView.setText(str);
        }
        Drawable drawable = this.icons[i];
        ImageView iconView = settingsHolder.iconView;
        if (drawable == null) {
            iconView.setVisibility(8);
        } else {
            iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public final z1_2 onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        StoreDetailItemBindingImpl storeDetailBinder = this.host;
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new SettingsItemHolder(storeDetailBinder, LayoutInflater.from(storeDetailBinder.getContext()).inflate(R.layout.exo_styled_settings_list_item, recyclerView, false));
    }
}
