package rx;

import app.rx.DisposableHandle;

/**
 * A subscription that can be cancelled (dispose) and says whether it was (isDisposed).
 */
public interface Disposable extends DisposableHandle {
}
