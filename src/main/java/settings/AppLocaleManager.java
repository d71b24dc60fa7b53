package settings;

/**
 * A feature that keeps a value the backend maps for the app (the mapped app token): it asks the
 * backend for the current mapping with requestMappedToken.
 */
public abstract class AppLocaleManager {
    public abstract void requestMappedToken();
}
