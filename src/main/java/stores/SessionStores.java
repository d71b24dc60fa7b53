package stores;

import app.session2.SessionStorageMigrator;

/**
 * The session storage helpers shared by the session files code.
 */
public final class SessionStores {
    public static final SessionStorageMigrator migrator = new SessionStorageMigrator();

    private SessionStores() {
    }
}
