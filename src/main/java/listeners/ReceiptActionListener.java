package listeners;

/**
 * Told of one tapped item: the reward stats row hands it the tapped sub-header (or the row
 * itself for its brand icon), see RewardStatsItem and app.feed.ui.RouteFeatureOpener.
 */
public interface ReceiptActionListener {
    void accept(Object item);
}
