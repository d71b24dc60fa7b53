/*
 * Shows a list of strings in a RecyclerView, one text row per element. onCreateViewHolder inflates
 * each row once, gives it the accent text colour and a click listener, and caches its text view in
 * a SliderViewHolder. onBindViewHolder then only swaps in the text for the bound position.
 */
package slider.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import java.util.ArrayList;

import app.player.ui.ListenerDispatcher;

import app.dispatch3.TaggedDispatcher;

import app.ui.AppGlobals;

import recycler.ItemAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class SliderAdapter extends ItemAdapter {

    public final ArrayList items;
    public final TaggedDispatcher listener;

    public SliderAdapter(ArrayList data, TaggedDispatcher taggedDispactcher) {
        this.items = data;
        this.listener = taggedDispactcher;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SliderViewHolder) holder).answerText.setText((CharSequence) items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slider_item, parent, false);

        // Each row's click listener is created together with its view holder, so rebinding a
        // recycled row keeps the same listener.
        itemView.setOnClickListener(new ListenerDispatcher(17, this));
        SliderViewHolder holder = new SliderViewHolder(itemView);
        holder.answerText = (TextView) itemView.findViewById(R.id.tv_item);
        // Color.parseColor throws IllegalArgumentException if the shared accent string is not a
        // valid colour, so row creation would fail.
        holder.answerText.setTextColor(Color.parseColor(AppGlobals.accentColor));
        return holder;
    }
}
