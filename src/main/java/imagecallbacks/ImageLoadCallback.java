package imagecallbacks;

/**
 * Waits for an image attachment to load; request is the load that was started for the preview
 * screen, and carries that screen.
 */
public final class ImageLoadCallback {
    public final Object request;

    public ImageLoadCallback(Object request) {
        this.request = request;
    }
}
