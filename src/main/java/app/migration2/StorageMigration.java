/*
 * Implements three storage migrations selected by a type code, which sets the name, required
 * version, task, run condition and whether execute resets the session provider. Type 0 runs when a
 * legacy cache object exists, type 1 depends on the current SDK version string, and type 2 looks
 * for old issues.cache or conversations.cache files in the cache directory. init must be called
 * before type 2 can run, because both shouldRun and createTask need the stored context.
 */
package app.migration2;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;

import logging.Logger2;

import app.tabs.Executors2;

import app.store.SessionProvider;

import tokenmapping.TokenMappingCallback;

import updates.AppUpdateLauncher;

import caching.CacheMigrationTask;

import tasks.EmptyTask;
import tasks.TaskWrapper;

import task.Task;

import db.VersionUtils;

public final class StorageMigration extends Migration {

    public final int type;
    /**
     * Typed as Object because types 0 and 1 keep a WeakReference to the context, while other types
     * keep the Context itself, which the default shouldRun branch casts directly.
     */
    public Object context;

    public StorageMigration(int type) {
        super(type == 1
                ? "vus_encryption_migration"
                : type == 2
                ? "v2_cache_files_migration"
                : "user_attributes_migration");
        this.type = type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(Context context) {
        switch (type) {
            case 0:
                this.context = new WeakReference<>(context);
                break;
            case 1:
                this.context = new WeakReference<>(context);
                break;
            default:
                this.context = context;
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getVersion() {
        switch (type) {
            case 0:
                return 1;
            case 1:
                return 4;
            default:
                return 2;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Task createTask() {
        switch (type) {
            case 0:
                return new TaskWrapper(0, new TokenMappingCallback(this));
            case 1:
                return new TaskWrapper(0, new AppUpdateLauncher(26, this));
            default:
                // Until init sets a context, type 2 returns the shared empty task instead of a
                // cache migration.
                return (this.context == null) ? EmptyTask.INSTANCE : new TaskWrapper(0, new CacheMigrationTask(this));
        }
    }

    @Override
    public boolean shouldRun() {
        switch (type) {
            case 0:
                return isLegacyCacheExists();
            case 1:
                String requiredVersionString = "12.0.0";

                String currentSdkVersion = SessionProvider.instance().getSdkVersion();

                // Runs unless the current SDK version equals "12.0.0" ignoring case, or the fixed
                // comparison of "12.0.0" with "8.0.0" is not 1 and the provider reports support.
                return !(requiredVersionString.equalsIgnoreCase(currentSdkVersion) ||
                        (VersionUtils.compare(requiredVersionString, "8.0.0") != 1 &&
                                SessionProvider.instance().isSupported()));
            default:
                // Example: with a stored version of 1, the required version 2 is greater, so the
                // check goes on to the cache files. At a stored version of 2 or above it returns
                // false.
                if (getVersion() > SessionProvider.instance().getVersion() && (Context) context != null) {
                    File oldIssuesCache = new File(((Context) context).getCacheDir() + "/issues.cache");
                    File oldConversationsCache = new File(((Context) context).getCacheDir() + "/conversations.cache");
                    return oldIssuesCache.exists() || oldConversationsCache.exists();
                }
                return false;
        }
    }

    @Override
    public void execute() {
        switch (type) {
            case 0:
            case 1:
                SessionProvider.instance().reset();
                break;
            default:
                break;
        }
    }

    @Override
    public void rollback() {

    }

    private boolean isLegacyCacheExists(){
        boolean result = Executors2.getLegacyCache() != null;
        Logger2.log("IBG-Core", "Checking if old cache is existing and it's returning " + result);
        return result;
    }
}
