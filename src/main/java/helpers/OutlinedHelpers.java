package helpers;

import com.instabug.library.networkv2.RequestResponse;

import logging.Logger2;

/**
 * Small steps shared by several request callbacks.
 */
public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    /**
     * Finishes a "..., Response code: " message with the response's code, logs it verbosely under
     * tag, and starts the next message (for the response body) with next, for the caller to
     * complete and log.
     */
    public static StringBuilder appendAndLog(RequestResponse response, StringBuilder message, String tag, String next) {
        message.append(response.getResponseCode());
        Logger2.verbose(tag, message.toString());
        return new StringBuilder(next);
    }
}
