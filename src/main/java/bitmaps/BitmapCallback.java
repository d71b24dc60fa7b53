package bitmaps;

/**
 * Waits for a chat image to load; binding is the row (an ImageBinding) that shows it.
 */
public final class BitmapCallback {
    public final Object binding;

    public BitmapCallback(Object binding) {
        this.binding = binding;
    }
}
