package crashcache;

/**
 * The crash reports cache that a CrashFileReader works with.
 */
public interface CrashCache {
}
