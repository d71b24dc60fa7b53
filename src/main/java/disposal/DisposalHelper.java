package disposal;

import java.util.concurrent.atomic.AtomicReference;

import disposable.ContinuationListener;
import ju.Disposable;
import mu.DisposableHelper;

/**
 * subscription2's name for the bundled RxJava's DisposableHelper (mu.DisposableHelper): the same
 * DISPOSED marker and the same slot operations.
 */
public final class DisposalHelper {
    public static final Disposable DISPOSED = DisposableHelper.DISPOSED;

    private DisposalHelper() {
    }

    public static boolean dispose(AtomicReference field) {
        return DisposableHelper.dispose(field);
    }

    public static boolean validate(ContinuationListener current, ContinuationListener next) {
        return DisposableHelper.validate(current, next);
    }
}
