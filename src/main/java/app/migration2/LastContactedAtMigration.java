/*
 * Defines a version-1 migration that decides whether to run from shared preferences. shouldRun
 * needs the session store version below 1, a non-null app context, the ib_device_registered flag
 * set and no stored last_contacted_at value. init, execute and rollback are empty, so its only
 * work is the task from createTask, which wraps a new SessionStorageMigrator.
 */
package app.migration2;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.InstabugSdk;

import store.PreferencesHolder;
import app.store.SessionProvider;

import app.session2.SessionStorageMigrator;

import tasks.TaskWrapper;

import task.Task;

public final class LastContactedAtMigration extends Migration {

    public LastContactedAtMigration(String name) {
        super(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // Returns a fixed literal and ignores the name passed to the constructor.
        return "last_contacted_at_migration";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(Context context) {}

    /**
     * {@inheritDoc}
     */
    @Override
    public Task createTask() {
        return new TaskWrapper(0, new SessionStorageMigrator());
    }

    /**
     * @return True if the device is registered and no last contacted time is stored yet
     */
    @Override
    public boolean shouldRun() {
        // The checks short-circuit left to right, so preferences are read only after the version
        // and context checks pass.
        return SessionProvider.instance().getVersion() < getVersion() && InstabugSdk.getContext() != null &&
                isDeviceRegistered() && getLastContactedAt() == 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rollback() {

    }

    private static boolean isDeviceRegistered() {
        SharedPreferences preferences = (SharedPreferences) PreferencesHolder.getInstance().preferences;
        return preferences != null && preferences.getBoolean("ib_device_registered", false);
    }

    /**
     * A zero result covers an absent key as well as a missing context or preferences, so shouldRun
     * cannot tell these cases apart.
     */
    private static long getLastContactedAt() {
        SharedPreferences preferences;
        if (InstabugSdk.getContext() != null
                && (preferences = (SharedPreferences) PreferencesHolder.getInstance().preferences) != null) {
            return preferences.getLong("last_contacted_at", 0L);
        }
        return 0L;
    }
}
