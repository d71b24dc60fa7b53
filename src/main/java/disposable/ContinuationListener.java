package disposable;

/**
 * The upstream handle that subscription2's observers receive in onSubscribe: the bundled RxJava's
 * Disposable (ju.Disposable) as those files name it.
 */
public interface ContinuationListener extends ju.Disposable {
}
