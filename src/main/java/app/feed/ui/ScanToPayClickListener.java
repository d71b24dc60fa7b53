/*
 * Tap handler for scan-to-pay views that passes the bound ScanToPay item to the holder's
 * ActionHandler through navigate. ScanToPayViewHolder attaches it with kind 0 on the link text and
 * kind 1 on the message row, but both branches take the same path, so kind does not change the
 * outcome. When the holder's listener is null, the tap does nothing.
 */
package app.feed.ui;

import android.view.View;

import app.actions.ActionHandler;

import com.torlarel.app.feed.model.ScanToPay;

public final class ScanToPayClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanToPayViewHolder holder;
    public final ScanToPay scanToPay;

    public ScanToPayClickListener(ScanToPayViewHolder scanToPayViewHolder, ScanToPay scanToPay, int kind) {
        this.kind = kind;
        this.holder = scanToPayViewHolder;
        this.scanToPay = scanToPay;
    }

    @Override
    public final void onClick(View view) {
        ScanToPay scanToPay = this.scanToPay;
        ScanToPayViewHolder scanToPayViewHolder = this.holder;
        switch (this.kind) {
            case 0:
                ActionHandler actionHandler = scanToPayViewHolder.listener;
                if (actionHandler != null) {
                    actionHandler.navigate(scanToPay);
                    return;
                }
                return;
            default:
                ActionHandler actionHandler2 = scanToPayViewHolder.listener;
                if (actionHandler2 != null) {
                    actionHandler2.navigate(scanToPay);
                    return;
                }
                return;
        }
    }
}
