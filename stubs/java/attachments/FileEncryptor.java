// Stand-in for the SDK's native attachment encryption (a JNI library that does not exist on the
// host or under Robolectric): attachments are kept as plain files, so none reads as encrypted and
// encrypting or decrypting leaves a file as it is.
package attachments;

public final class FileEncryptor {
    private FileEncryptor() {
    }

    /** Whether the file at path is stored encrypted; never, without the native library. */
    public static boolean isEncrypted(String path) {
        return false;
    }

    /** Decrypts the file at path in place; the file is already plain. */
    public static boolean decrypt(String path) {
        return true;
    }

    /** Encrypts the file at path in place; the file stays plain without the native library. */
    public static boolean encrypt(String path) {
        return true;
    }
}
