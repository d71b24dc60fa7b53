/*
 * Holds one card row for a RecyclerView. It keeps the card number text and a radio button, and
 * sends radio button clicks through a ListenerDispatcher built with code 9 and this holder, so the
 * click handler can read the holder's fields and its CardCallback.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.good2go.app.R;

import app.player.ui.CardCallback;
import app.player.ui.ListenerDispatcher;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final RadioButton selectButton;
    public final TextView cardNumber;

    public final CardCallback cardCallback;

    public CardViewHolder(CardCallback cardCallback, View view) {
        super(view);
        ImageView imageView;
        this.cardCallback = cardCallback;
        imageView = (ImageView) view.findViewById(R.id.img_card);
        this.cardNumber = (TextView) view.findViewById(R.id.txt_card_number);
        this.selectButton = (RadioButton) view.findViewById(R.id.radio_button);
        this.selectButton.setOnClickListener(new ListenerDispatcher(9, this));
    }
}
