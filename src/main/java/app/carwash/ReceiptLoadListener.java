/*
 * Requests car wash receipts for a ReceiptsPagerAdapter. Kind 0 asks for codes and any other kind
 * asks for payments, each with the latitude and longitude from the owning ReceiptsFragment's data
 * store provider. The request is enqueued with a ReceiptCallback that carries the adapter, the
 * consumer passed to onUpdate and the matching kind.
 */
package app.carwash;

import app.adapter.RewardsUpdateListener;
import app.data2.SurveyActions;

import items.ItemsConsumer;

public final class ReceiptLoadListener implements RewardsUpdateListener {
    public final int kind;
    public final ReceiptsPagerAdapter owner;

    public ReceiptLoadListener(ReceiptsPagerAdapter receiptsPagerAdapter, int i) {
        this.kind = i;
        this.owner = receiptsPagerAdapter;
    }

    @Override // app.adapter.RewardsUpdateListener
    public final void onUpdate(ItemsConsumer progressConsumer) {
        int i = this.kind;
        ReceiptsPagerAdapter receiptsPagerAdapter = this.owner;
        switch (i) {
            case 0: {
                ReceiptsFragment fragment = receiptsPagerAdapter.fragment;
                // The coordinates are read each time onUpdate runs, not when the listener is
                // created, so every request uses the current location.
                SurveyActions.getRtService().getCarWashReceipts("codes", fragment.dataStoreProvider.getLatitude(), fragment.dataStoreProvider.getLongitude()).enqueue(new ReceiptCallback(receiptsPagerAdapter, progressConsumer, 0));
                return;
            }
            default: {
                ReceiptsFragment fragment2 = receiptsPagerAdapter.fragment;
                SurveyActions.getRtService().getCarWashReceipts("payments", fragment2.dataStoreProvider.getLatitude(), fragment2.dataStoreProvider.getLongitude()).enqueue(new ReceiptCallback(receiptsPagerAdapter, progressConsumer, 1));
                return;
            }
        }
    }
}
