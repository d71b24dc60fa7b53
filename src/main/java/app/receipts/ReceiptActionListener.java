package app.receipts;

import com.torlarel.app.model.StoreDirectory;

/**
 * Receives the store directory row that the user tapped in the store directory list.
 */
public interface ReceiptActionListener {
    void onStoreSelected(StoreDirectory storeDirectory);
}
