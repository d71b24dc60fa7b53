package crashcache;

/**
 * The SDK's crash reports cache.
 */
public class CrashCacheImpl implements CrashCache {
}
