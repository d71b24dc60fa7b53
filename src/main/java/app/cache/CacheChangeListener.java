package app.cache;

/**
 * Told when a cache entry gains, loses or replaces an item, and when the clock changes (times
 * shown relative to now need redrawing).
 */
public interface CacheChangeListener {
    void onItemAdded(Object item);

    void onItemRemoved(Object item);

    void onItemChanged(Object oldItem, Object newItem);

    void onTimeChanged();
}
