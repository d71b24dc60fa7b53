package user;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.AppContextHolder;

/**
 * Who the app's user is, as far as the SDK knows: the name and e-mail the app identified the user
 * with, and the name and e-mail the user typed into an SDK form. Kept in the SDK's preferences;
 * without an application context every value reads as empty and writes are dropped.
 */
public final class UserIdentity {
    public static final String PREFS_NAME = "instabug";
    private static final String IDENTIFIED_EMAIL = "ib_identified_email";
    private static final String IDENTIFIED_NAME = "ib_identified_name";
    private static final String USER_EMAIL = "ib_user_email";
    private static final String USER_NAME = "ib_user_name";

    private UserIdentity() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String read(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(key, "");
    }

    private static void write(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value == null ? "" : value).apply();
        }
    }

    /** Records the user the app identified; an empty e-mail leaves the user unidentified. */
    public static void identify(String name, String email) {
        write(IDENTIFIED_NAME, name);
        write(IDENTIFIED_EMAIL, email);
    }

    public static String getIdentifiedEmail() {
        return read(IDENTIFIED_EMAIL);
    }

    public static String getUserEmail() {
        return read(USER_EMAIL);
    }

    public static void setUserEmail(String email) {
        write(USER_EMAIL, email);
    }

    public static String getUserName() {
        return read(USER_NAME);
    }

    public static void setUserName(String name) {
        write(USER_NAME, name);
    }

    /** The identified e-mail, or the typed one when the app identified nobody. */
    public static String getEmail() {
        String email = getIdentifiedEmail();
        return email.trim().isEmpty() ? getUserEmail() : email;
    }

    /** The identified name, or the typed one when the app identified nobody. */
    public static String getName() {
        String name = read(IDENTIFIED_NAME);
        return name.trim().isEmpty() ? getUserName() : name;
    }

    /** Forgets the identified user (name and e-mail), as on logout. */
    public static void clearUserData() {
        identify("", "");
    }

    public static boolean isIdentified() {
        return !getIdentifiedEmail().trim().isEmpty();
    }

    public static boolean isUserIdentified() {
        return isIdentified();
    }

    /**
     * The id the SDK knows the user by: the id of the logged-in user ("ib_md5_uuid") when there is
     * one, else the device's own random id ("ib_uuid"), made and stored on first use.
     */
    public static String getUuid() {
        String loggedInId = read("ib_md5_uuid");
        if (loggedInId != null && !loggedInId.isEmpty()) {
            return loggedInId;
        }
        String uuid = read("ib_uuid");
        if (uuid == null || uuid.isEmpty()) {
            uuid = java.util.UUID.randomUUID().toString();
            write("ib_uuid", uuid);
        }
        return uuid;
    }

    /**
     * The id of this installation: the device's own random id ("ib_uuid"), made and stored on
     * first use, whoever is logged in.
     */
    public static String getInstallationId() {
        String uuid = read("ib_uuid");
        if (uuid == null || uuid.isEmpty()) {
            uuid = java.util.UUID.randomUUID().toString();
            write("ib_uuid", uuid);
        }
        return uuid;
    }

    /**
     * Makes uuid (the logged-in user's id kept in "ib_md5_uuid" from before) the id the SDK knows
     * the user by again; a null uuid leaves the ids as they are.
     */
    public static void restoreUuid(String uuid) {
        if (uuid != null) {
            write("ib_md5_uuid", uuid);
        }
    }

    /**
     * Starts over with a fresh random device id ("ib_uuid") and no logged-in user's id, so the SDK
     * sees a new user from now on.
     */
    public static void generateUuid() {
        write("ib_md5_uuid", "");
        write("ib_uuid", java.util.UUID.randomUUID().toString());
    }
}
