package app.ui;

/**
 * Who is using the app: a guest browses without having signed in, so has no auth token; screens
 * hide what needs an account (favorites, the go-to store) from guests.
 */
public final class UserSession {

    private UserSession() {
    }

    /** True while no user is signed in (no auth token held). */
    public static boolean isGuest() {
        String token = AppGlobals.authToken;
        return token == null || token.isEmpty();
    }
}
