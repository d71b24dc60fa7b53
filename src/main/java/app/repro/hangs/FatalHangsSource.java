package app.repro.hangs;

/**
 * Where the fatal hangs plugin reads its enabled state from (the fatal hangs settings, through
 * CacheRegistry.firstProvider).
 */
public interface FatalHangsSource {
    boolean isFatalHangsEnabled();
}
