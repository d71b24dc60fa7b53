/*
 * Fills the side menu RecyclerView with one row per Feature. Each row view carries its Feature as
 * a tag, and all rows share this adapter as their click listener. A click reads the tag back and
 * forwards the Feature to listener when one is set. Row 0 is the account row, and other rows show
 * a subtitle only for the support route.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.good2go.app.R;
import com.torlarel.app.model.Feature;

import java.util.ArrayList;
import java.util.List;

import listeners.ReceiptActionListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ScreenRoute;

public final class SideMenuAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public ReceiptActionListener listener;
    public final int layoutRes = R.layout.rt_sidemenu_item;
    /**
     * When non-null, this text goes under row 0 and the selected store state becomes its title;
     * when null, row 0 shows Login/Register instead.
     */
    public final String userSubtitle;
    public final List features;

    public SideMenuAdapter(ArrayList arrayList, String str) {
        this.userSubtitle = str;
        this.features = arrayList;
    }

    @Override // app.recycler.RecyclerAdapter
    public final int getItemCount() {
        return this.features.size();
    }

    @Override // app.recycler.RecyclerAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SideMenuViewHolder sideMenuViewHolder = (SideMenuViewHolder) holder;
        Feature feature = (Feature) this.features.get(i);
        View view = sideMenuViewHolder.itemView;
        view.setTag(feature);
        sideMenuViewHolder.title.setText(feature.getTitle());
        ImageView imageView = sideMenuViewHolder.icon;
        RequestBuilder iconRequest;
        TextView textView = sideMenuViewHolder.subtitle;
        // Row 0 first gets the configured settings icon URL, or the built-in profile drawable when
        // that URL is null or empty.
        if (i == 0) {
            if (AppPreferences.getAppConfig().settingsIcon != null && !AppPreferences.getAppConfig().settingsIcon.isEmpty()) {
                iconRequest = Glide.with(view).load(AppPreferences.getAppConfig().settingsIcon).fitCenter();
            } else {
                iconRequest = Glide.with(view).load(R.drawable.icon_profile).fitCenter();
            }
            iconRequest.into(imageView);
            String str = this.userSubtitle;
            if (str != null) {
                sideMenuViewHolder.title.setText(AppGlobals.selectedStoreState);
                textView.setText(str);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                sideMenuViewHolder.title.setText("Login/Register");
            }
        } else if (AppGlobals.parseRoute(feature.getRoute().toLowerCase()) == ScreenRoute.SUPPORT) {
            textView.setVisibility(View.VISIBLE);
            // The support row's subtitle is the app_version string formatted with two fixed
            // values.
            textView.setText(view.getResources().getString(R.string.app_version, "40.00.00", String.valueOf(1703644128)));
        } else {
            textView.setVisibility(View.GONE);
        }
        // A non-empty feature icon replaces whatever was loaded above, row 0 included. getIcon
        // must not return null, since isEmpty is called on it.
        if (!feature.getIcon().isEmpty()) {
            ((RequestBuilder) Glide.with(view).load(feature.getIcon()).fitCenter()).into(imageView);
        } else if (i != 0) {
            // Clearing matters for recycled rows, which would otherwise keep the previous
            // feature's icon. Row 0 skips this and keeps its account icon.
            Glide.with(view).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

    @Override // app.recycler.RecyclerAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(this.layoutRes, recyclerView, false);
        // One listener serves every row; onClick tells rows apart by the Feature tag set during
        // binding.
        inflate.setOnClickListener(this);
        return new SideMenuViewHolder(inflate);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.listener != null) {
            this.listener.accept((Feature) view.getTag());
        }
    }
}
