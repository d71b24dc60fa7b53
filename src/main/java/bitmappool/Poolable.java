package bitmappool;

/**
 * A pooled key: once a map already holds an equal key, the duplicate is handed back to its pool
 * through recycle().
 */
public interface Poolable {
    void recycle();
}
