package appcontext;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The Firebase app an installation belongs to: its context, and its identifier (the persistence
 * key that names its files).
 */
public final class InstallationContext {
    public final FirebaseApp app;
    public final Context context;

    public InstallationContext(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    /** Fails when the Firebase app was deleted (FirebaseApp checks that on each read). */
    public void ensureInitialized() {
        app.getApplicationContext();
    }

    public String getAppIdentifier() {
        return app.getPersistenceKey();
    }
}
