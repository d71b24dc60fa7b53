/*
 * Implements three migrations in one class, chosen by the type code given to the constructor. Type
 * 0 depends on a stored last_contacted_at value, while types 1 and 2 compare the current SDK
 * version with "12.0.0". The type sets the name, the required storage version (3 for type 0, 4
 * otherwise), the task from createTask, the shouldRun test and whether execute resets the session
 * provider.
 */
package app.migration2;

import android.content.Context;
import android.content.SharedPreferences;

import encoding.EncoderFields;

import app.settings2.InstabugSdk;

import store.PreferencesHolder;
import app.store.SessionProvider;

import holders.TaskHolder;

import app.obfuscated.holder.ObjectHolder;

import tasks.TaskWrapper;

import task.Task;

import db.VersionUtils;

public final class SdkVersionMigration extends Migration {

    /**
     * Only 0, 1 and 2 get distinct names. Any other value, such as 5, takes the type 0 name but
     * follows the default branch of every switch, the same branch as type 2.
     */
    public final int type;

    public SdkVersionMigration(int type) {
        super(type == 1
                ? "sdk_backward_migration"
                : type == 2
                ? "sdk_forward_migration"
                : "last_contacted_at_to_last_bug_and_last_chat_time_migration");
        this.type = type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        switch (type) {
            case 0:
                return "last_contacted_at_to_last_bug_and_last_chat_time_migration";
            default:
                return super.getName();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getVersion() {
        switch (type) {
            case 0:
                return 3;
            default:
                return 4;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(Context context) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Task createTask() {
        switch (type) {
            case 0:
                return new TaskWrapper(0, new EncoderFields(28, this));
            case 1:
                return new TaskWrapper(0, new TaskHolder(29, this));
            default:
                return new TaskWrapper(0, new ObjectHolder(this));
        }
    }

    @Override
    public boolean shouldRun() {
        switch (type) {
            case 0:
                // Runs only while the stored session version is below 3 and a non-zero
                // last_contacted_at is stored, which is the opposite preference condition from
                // LastContactedAtMigration.
                return SessionProvider.instance().getVersion() < getVersion() && getLastContactedAt() != 0;
            case 1:
                return hasDeprecatedSDKVersion();
            default:
                return hasDeprecatedVersionCode();
        }
    }

    /**
     * Gives the type 1 condition: true when VersionUtils.compare of the required and current
     * versions returns -1, or when the session provider reports the SDK as unsupported.
     */
    private boolean hasDeprecatedSDKVersion() {
        String requiredVersion = "12.0.0";
        String currentSdkVersion = SessionProvider.instance().getSdkVersion();

        // With a hyphen, only the major number of each string is compared, e.g. "12.0.0" gives
        // "12".
        if (currentSdkVersion.contains("-")) { // we have a prerelease version
            String requiredTopLevelVersion = requiredVersion.split("[.-]")[0];
            // For a current version of "12.3.0-beta", splitting on dots and hyphens gives "12",
            // which is then compared with the required "12".
            String currentTopLevelVersion = currentSdkVersion.split("[.-]")[0];
            return VersionUtils.compare(requiredTopLevelVersion, currentTopLevelVersion) == -1 ||
                    !SessionProvider.instance().isSupported();
        } else {
            return VersionUtils.compare(requiredVersion, currentSdkVersion) == -1 ||
                    !SessionProvider.instance().isSupported();
        }
    }

    /**
     * Mirrors hasDeprecatedSDKVersion, including the major-only comparison for hyphenated
     * versions, but tests for a compare result of 1 instead of -1. An unsupported SDK makes both
     * methods true.
     */
    private boolean hasDeprecatedVersionCode() {
        String requiredVersion = "12.0.0";
        String currentSdkVersion = SessionProvider.instance().getSdkVersion();

        if (currentSdkVersion.contains("-")) {
            String requiredTopLevelVersion = requiredVersion.split("[.-]")[0];
            String currentTopLevelVersion = currentSdkVersion.split("[.-]")[0];
            return VersionUtils.compare(requiredTopLevelVersion, currentTopLevelVersion) == 1 ||
                    !SessionProvider.instance().isSupported();
        } else {
            return VersionUtils.compare(requiredVersion, currentSdkVersion) == 1 ||
                    !SessionProvider.instance().isSupported();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute() {
        // Types 1 and 2, and any unknown type, reset the session provider. Type 0 leaves it
        // untouched.
        switch (type) {
            case 0:
                break;
            case 1:
                SessionProvider.instance().reset();
                break;
            default:
                SessionProvider.instance().reset();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rollback() {
        //ignore
    }

    /**
     * Same lookup as in LastContactedAtMigration: returns zero when the context or preferences are
     * missing, or when the key is absent.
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
