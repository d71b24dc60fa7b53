// Stand-in for the Instabug SDK's extra-screenshot capture listener (no registry serves the SDK),
// which the chat code implements: the helper (pp.ExtraScreenshotHelper) calls k with the captured
// screenshot's Uri, f when the capture ends without one and g when it is cancelled.
package pp;

import android.net.Uri;

public interface ExtraScreenshotListener {
    /** The capture ended without a screenshot. */
    void f();

    /** The capture was cancelled. */
    void g();

    /** A screenshot was captured and saved at uri. */
    void k(Uri uri);
}
