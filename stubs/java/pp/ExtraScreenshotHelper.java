// Stand-in for the Instabug SDK's extra-screenshot helper (no registry serves the SDK), which the
// chat code uses. The SDK's helper listens for the screenshot the user takes for a
// chat and is released with release() once it has arrived; this stand-in subscribes to nothing, so there
// is nothing for release() to do.
package pp;

public class ExtraScreenshotHelper {
    /** Releases the helper once its screenshot has been handled. */
    public void release() {
    }
}
