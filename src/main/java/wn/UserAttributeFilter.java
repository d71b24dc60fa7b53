package wn;

import app.storage.StorageDirs;

/**
 * Which user attributes may be kept: the same rule as when they are stored (a non-blank key and a
 * value, app.storage.StorageDirs.isValid).
 */
public final class UserAttributeFilter {
    private UserAttributeFilter() {
    }

    public static boolean isAllowed(String key, String value) {
        return StorageDirs.isValid(key, value);
    }
}
