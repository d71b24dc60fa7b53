package dbaccess;

/**
 * Told the user's uuid once it is known and saved.
 */
public interface UuidCallback {
    void onUuid(String uuid);
}
