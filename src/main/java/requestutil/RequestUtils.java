package requestutil;

import ibg.state.SessionRecord;
import network.RequestBuilder;

/**
 * Request steps shared by the report uploads.
 */
public final class RequestUtils {
    private RequestUtils() {
    }

    /** A report's request goes out under the app token the report's state was recorded with, when there is one. */
    public static void appendState(RequestBuilder builder, SessionRecord state) {
        if (state == null || state.appToken == null) {
            return;
        }
        String token = state.appToken;
        builder.tokenProvider = () -> token;
    }
}
