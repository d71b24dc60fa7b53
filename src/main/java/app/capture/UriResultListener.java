/*
 * Callback for a produced URI and for the operation's completion.
 */
package app.capture;

import android.net.Uri;

public interface UriResultListener {
    void onComplete();
    void onUriReady(Uri uri);
}
