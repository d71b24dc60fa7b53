/*
 * Handles taps on the two tappable areas of a barcode card. It passes either the barcode's
 * applied-offers data or its bank-account link to the holder's ActionHandler for navigation.
 */
package app.feed.ui;

import android.view.View;

import com.torlarel.app.feed.model.Barcode;

import app.actions.ActionHandler;

public final class BarcodeClickListener implements View.OnClickListener {
    /**
     * BarcodeViewHolder passes 0 for the applied-offers target; any other value, 1 in practice,
     * selects the bank-account link.
     */
    public final int type;
    public final Barcode barcode;
    public final BarcodeViewHolder holder;

    public BarcodeClickListener(BarcodeViewHolder holder, Barcode barcode, int type){
        this.type = type;
        this.holder = holder;
        this.barcode = barcode;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens the applied offers, any other type the bank account link
        switch (type) {
            case 0:{
                // A null holder fails this Kotlin check before any navigation happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                ActionHandler actionHandler = holder.listener;
                // A missing handler makes the tap do nothing; a null barcode still reaches
                // navigate, as a null argument.
                if (actionHandler != null) {
                    actionHandler.navigate(barcode != null ? barcode.getOffersApplied() : null);
                }
                return;
            }
            default:{
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                ActionHandler actionHandler = holder.listener;
                if (actionHandler != null) {
                    actionHandler.navigate(barcode != null ? barcode.getLinkBankAccount() : null);
                }
                return;
            }
        }
    }
}
