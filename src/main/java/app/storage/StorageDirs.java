package app.storage;

/** Checks on user attributes before they are stored. */
public final class StorageDirs {
    private StorageDirs() {
    }

    /** A user attribute is stored only with a non-blank key and a value. */
    public static boolean isValid(String key, String value) {
        return key != null && !key.trim().isEmpty() && value != null;
    }
}
