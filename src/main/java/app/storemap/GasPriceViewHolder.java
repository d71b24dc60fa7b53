/*
 * Keeps a row's binding so binding code can reach its views; the binding's root layout becomes the
 * holder's item view.
 */
package app.storemap;

import app.binding.ModalTimerBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GasPriceViewHolder extends RecyclerView.ViewHolder {
    public final ModalTimerBinding binding;

    public GasPriceViewHolder(ModalTimerBinding modalTimerBinding) {
        super(modalTimerBinding.getConstraintRoot());
        this.binding = modalTimerBinding;
    }
}
