/*
 * Shows gas price entries in a RecyclerView. Each row is inflated from the item_gas_price layout
 * and wrapped in a binding held by GasPriceViewHolder. On bind, each row is filled from a GasData:
 * its type, its price after a dollar sign, and an optional underline, all drawn in the entry's
 * color.
 */
package app.storemap;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.store.models.GasData;

import app.binding.ModalTimerBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public final class GasPriceAdapter extends RecyclerView.Adapter {
    public final List items;

    public GasPriceAdapter(List list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GasPriceViewHolder gasPriceViewHolder = (GasPriceViewHolder) holder;
        GasData gasData = (GasData) this.items.get(position);
        ModalTimerBinding modalTimerBinding = gasPriceViewHolder.binding;
        ((TextView) modalTimerBinding.secondChild).setText(gasData.getType());
        TextView textView = (TextView) modalTimerBinding.secondChild;
        // Color.parseColor throws IllegalArgumentException when the color string is not a format
        // it recognizes, such as "#RRGGBB", so every entry needs a valid color.
        textView.setTextColor(Color.parseColor(gasData.getColor()));
        TextView textView2 = (TextView) modalTimerBinding.firstChild;
        // The price is placed after a literal dollar sign, e.g. a price of "3.49" shows as
        // "$3.49".
        String format = String.format("$%s", Arrays.copyOf(new Object[]{gasData.getPrice()}, 1));
        textView2.setText(format);
        textView2.setTextColor(Color.parseColor(gasData.getColor()));
        int parseColor = Color.parseColor(gasData.getColor());
        View view = modalTimerBinding.lastView;
        view.setBackgroundColor(parseColor);
        // INVISIBLE rather than GONE keeps the space the underline takes in the row's layout when
        // it is hidden.
        view.setVisibility(gasData.getUnderline() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_gas_price, recyclerView, false);
        // missingId follows the child being looked up, so the exception names the first required
        // view that was not found in the inflated row.
        int missingId = R.id.price;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.price);
        if (textView != null) {
            missingId = R.id.type;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.type);
            if (textView2 != null) {
                missingId = R.id.underline;
                View underline = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.underline);
                if (underline != null) {
                    return new GasPriceViewHolder(new ModalTimerBinding((ConstraintLayout) inflate, textView, textView2, underline, 11));
                }
            }
        }
        // Reached only when the price, type or underline view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
