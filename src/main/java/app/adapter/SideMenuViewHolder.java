/*
 * Caches the title, subtitle and icon views of one side menu row, looking them up once at
 * construction so binding never searches the layout again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.good2go.app.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SideMenuViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;

    public SideMenuViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.side_menuText);
        this.subtitle = (TextView) view.findViewById(R.id.side_menu_subText);
        this.icon = (ImageView) view.findViewById(R.id.side_menuIcon);
    }
}
