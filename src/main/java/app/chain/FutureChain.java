package app.chain;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A future whose result comes from a completer attached once; result is that completer, null until
 * it is attached.
 */
public final class FutureChain {
    public CallbackToFutureAdapter.Completer result;

    /** Completes the attached completer with value; false when none is attached yet. */
    public boolean set(Object value) {
        return result != null && result.set(value);
    }

    /** Fails the attached completer with error; false when none is attached yet. */
    public boolean setException(Throwable error) {
        return result != null && result.setException(error);
    }
}
