package attachmentui;

/**
 * Waits for a chat video to download; holderRef points at the row (a VideoViewHolder) that shows
 * it, so the row can switch from its progress indicator to its play button.
 */
public final class VideoLoadCallback {
    public final Object holderRef;

    public VideoLoadCallback(Object holderRef) {
        this.holderRef = holderRef;
    }
}
