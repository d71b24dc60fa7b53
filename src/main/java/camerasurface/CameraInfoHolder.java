package camerasurface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A camera surface request as its callbacks see it: the completer of the future that tells the
 * camera the request will not be fulfilled (completed with an exception when the request is
 * dropped).
 */
public final class CameraInfoHolder {
    public final CallbackToFutureAdapter.Completer<Void> requestCompleter;

    public CameraInfoHolder(CallbackToFutureAdapter.Completer<Void> requestCompleter) {
        this.requestCompleter = requestCompleter;
    }
}
