package collect;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future of the results of a list of futures; its completer is attached once. */
public class ListFuture {
    /** Completes the future; null until attached. */
    public CallbackToFutureAdapter.Completer completer;
}
