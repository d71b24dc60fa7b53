package imageloading;

import coil.ImageLoader;

/**
 * The process-wide image loader, created on first use from the application context. Writers hold
 * lock and re-check instance, so racing callers end up with one shared loader.
 */
public final class ResolverHolder {
    public static final Object lock = new Object();
    public static ImageLoader instance;

    private ResolverHolder() {
    }
}
