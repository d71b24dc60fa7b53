package user;

/**
 * The user's SDK id as the features see it. The id comes from UserIdentity; the last one handed
 * out is kept in uuid, which stays null until the first call.
 */
public final class UserManager {
    /** The id last returned by getUuid, or null before the first call. */
    public static volatile String uuid;

    private UserManager() {
    }

    /** The user's id: the logged-in user's id, else the device's own random id. */
    public static String getUuid() {
        String current = UserIdentity.getUuid();
        uuid = current;
        return current;
    }
}
