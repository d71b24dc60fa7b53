package app.media;

/**
 * Told by the in-app web view (InAppWebViewClient) that the page reached its success or close
 * marker, so that the screen that opened it can carry on.
 */
public interface AudioVolumeStream {
    void reloadContent();
}
