package async;

import util.callback.ResultCallback;

/**
 * Told when background work ends: onSuccess with its result, or onError with the failure.
 */
public interface ContinuationListener extends ResultCallback {
}
