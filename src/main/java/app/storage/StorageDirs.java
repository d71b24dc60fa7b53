package app.storage;

/** Checks on user attributes before they are stored. */
public final class StorageDirs {
    private StorageDirs() {
    }

    /** A user attribute is stored only with a non-blank key and a value. */
    public static boolean isValid(String key, String value) {
        return key != null && !key.trim().isEmpty() && value != null;
    }

    /** The SDK's root directory ("instabug" under the app's files directory), made when missing. */
    public static java.io.File getRootDir(android.content.Context context) {
        return app.disk.StorageUtils.getRootDirectory(context);
    }

    /** The directory of that name under the SDK's root directory, made when missing. */
    public static java.io.File getSubDir(android.content.Context context, String name) {
        java.io.File directory = new java.io.File(getRootDir(context), name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
