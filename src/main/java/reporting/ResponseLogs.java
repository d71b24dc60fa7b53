package reporting;

import com.instabug.library.networkv2.RequestResponse;

/** Builds the log line of an upload response: its code, then the body label. */
public final class ResponseLogs {
    private ResponseLogs() {
    }

    public static StringBuilder logResponseCode(RequestResponse response, StringBuilder builder, String tag, String bodyLabel) {
        return app.render.ValueHelpers.logResponseCode(response, builder, tag, bodyLabel);
    }
}
