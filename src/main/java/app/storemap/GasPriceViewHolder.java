package app.storemap;

import app.binding.ModalTimerBinding;
import d5.z1_2;

public final class GasPriceViewHolder extends z1_2 {
    public final ModalTimerBinding binding;

    /**
     * Keeps the binding so the adapter can reach this row's views.
     */
    public GasPriceViewHolder(ModalTimerBinding modalTimerBinding) {
        super(modalTimerBinding.getConstraint());
        this.binding = modalTimerBinding;
    }
}
