package fetch;

import com.instabug.library.networkv2.NetworkManager;

import org.json.JSONException;

import app.view.ResponseCallbackHandler;
import logging.Logger2;
import network.Request;
import network.RequestBuilder;
import network.RequestHeader;
import network.ResultListener;

/**
 * Fetches the published announcements from the SDK backend. The result goes to the listener as a
 * JSONObject (its "published" array holds the announcements) or as a Throwable, through
 * ResponseCallbackHandler's announcement rules. One shared instance is kept in the static field.
 */
public final class AnnouncementFetcher {
    public static AnnouncementFetcher instance;
    public final NetworkManager networkManager;

    public AnnouncementFetcher(int variant) {
        this.networkManager = new NetworkManager();
    }

    /**
     * A GET of /announcements for the given locale; an empty or null locale is left out of the
     * query.
     */
    public final void fetch(String language, ResultListener listener) throws JSONException {
        Logger2.debug("IBG-Surveys", "fetching announcements");
        RequestBuilder builder = new RequestBuilder();
        builder.url = "/announcements";
        builder.httpMethod = "GET";
        if (language != null && !language.isEmpty()) {
            builder.addParam(new RequestHeader("locale", language));
        }
        Request request = builder.build();
        networkManager.doRequest("SURVEYS", 1, request, new ResponseCallbackHandler(listener, 1));
    }
}
