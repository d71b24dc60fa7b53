package callbacks;

/**
 * Told which receipt row the user tapped: ReceiptListAdapter's payment rows hand it their
 * ReceiptData.Item (see app.adapter.ActionClickListener).
 */
public interface ReceiptActionListener {
    void onItemClicked(Object item);
}
