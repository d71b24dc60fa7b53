package ju;

/**
 * The bundled RxJava's Disposable, under the name the shrinker gave its package: a subscription or
 * resource that is released once by dispose().
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
