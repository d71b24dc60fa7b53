/*
 * A RecyclerView adapter for card rows that keeps one row selected at a time. Each bind checks the
 * radio button of the row whose position equals selectedPosition, and a tap moves selectedPosition
 * and rebinds both the old and the new row, so only one stays checked.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.torlarel.app.model.Card;

import java.util.List;

/**
 * Rows of the manage-cards screen. Each row shows the card art (one image for every card) and the
 * card's number; tapping a row selects that card, and selectedPosition (-1 while none is picked)
 * is what the disable action reads.
 */
public final class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardViewHolder> {
    public final List cards;
    public final Context context;
    public final String cardImageUrl;
    public int selectedPosition = -1;

    public CardsAdapter(List cards, Context context, String cardImageUrl) {
        this.cards = cards;
        this.context = context;
        this.cardImageUrl = cardImageUrl;
    }

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    @Override
    public final CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_manage_card, parent, false);
        return new CardViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(CardViewHolder holder, int position) {
        Card card = (Card) cards.get(position);
        // The number shown is the card's id turned into text.
        holder.number.setText(String.valueOf(card.getId()));
        // One URL serves every row; when it is null or empty, no image load is started.
        if (cardImageUrl != null && !cardImageUrl.isEmpty()) {
            Glide.with(context).load(cardImageUrl).into(holder.image);
        }
        // Set on every bind, because a recycled holder keeps the check of the row it showed
        // before.
        holder.select.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(view -> {
            int previous = selectedPosition;
            // The position is read at tap time, not taken from the bind's position, which can be
            // stale after items move. Example: row 2 is selected and row 5 is tapped, so rows 2
            // and 5 rebind, unchecking 2 and checking 5.
            selectedPosition = holder.getAdapterPosition();
            // With no earlier selection (-1), there is no old row to rebind.
            if (previous != -1) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selectedPosition);
        });
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView number;
        public final RadioButton select;

        public CardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.manage_card_image);
            number = itemView.findViewById(R.id.manage_card_number);
            select = itemView.findViewById(R.id.manage_card_select);
        }
    }
}
