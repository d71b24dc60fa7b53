package requests;

import capture.ScreenshotRequest;

/**
 * A screenshot request: the activity to capture (an ActivityHolder), who gets the bitmap or the
 * error (a BitmapResultListener), which areas to hide (an IgnoredViewsProvider) and the captor that
 * takes the picture.
 */
public final class ScreenshotRequestImpl implements ScreenshotRequest {
    public final Object activityHolder;
    public final Object listener;
    public final Object rectsProvider;
    public final Object captor;

    public ScreenshotRequestImpl(Object activityHolder, Object listener, Object rectsProvider, Object captor) {
        this.activityHolder = activityHolder;
        this.listener = listener;
        this.rectsProvider = rectsProvider;
        this.captor = captor;
    }
}
