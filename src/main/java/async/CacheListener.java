package async;

import callbacks.BaseActivity;

/**
 * A storage job run on subscription: clearCaches empties the caches the job owns, persistSession
 * writes the session the job holds; each tells the emitter when it is done.
 */
public interface CacheListener {
    void clearCaches(BaseActivity emitter);

    void persistSession(BaseActivity emitter);
}
