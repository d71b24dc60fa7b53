package api;

import com.instabug.library.networkv2.NetworkManager;

/**
 * Sends the surveys feature's requests (resolving the device's country, fetching surveys). One
 * shared instance, made on first use by its callers.
 */
public final class SurveyRequestManager {
    public static SurveyRequestManager instance;

    public final int kind;
    public final NetworkManager networkManager = new NetworkManager();

    public SurveyRequestManager(int kind) {
        this.kind = kind;
    }
}
