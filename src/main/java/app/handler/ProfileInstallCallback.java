/*
 * Callbacks that report profile-install result codes and notices of compressed profiles.
 */
package app.handler;

public interface ProfileInstallCallback {
    public void onResult(int i, Object obj);

    public void onProfileCompressed();
}
