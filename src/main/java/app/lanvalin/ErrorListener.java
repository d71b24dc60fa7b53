package app.lanvalin;

import android.content.Context;

import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;
import network.ResultListener;

/**
 * The network callback of a bug's report request (POST /bugs, sent by BackgroundTask case 4, kind
 * 20): it takes the server's answer and hands the report's token (the "id" of the answer's JSON
 * body) to the step's callback (feedback.MultiTypeHandler kind 21, which stores it and goes on to
 * the logs, see BugsUploader); a failed request goes to the callback's onError as it is.
 */
public final class ErrorListener implements ResultListener {
    public final ResultListener callback;
    public final Context context;
    public final int kind;

    public ErrorListener(ResultListener callback, Context context, int kind) {
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    /**
     * A body that is not JSON or has no "id" is only logged, and the callback hears nothing; a
     * missing body goes to onError.
     */
    @Override
    public void onSuccess(Object result) {
        RequestResponse response = (RequestResponse) result;
        Logger2.debug("IBG-BR", "reportingBugRequest Succeeded, Response code: " + response.getResponseCode());
        Object body = response.getResponseBody();
        if (body == null) {
            callback.onError(new JSONException("requestResponse.getResponseBody() returned null"));
            return;
        }
        String token;
        try {
            token = new JSONObject(String.valueOf(body)).getString("id");
        } catch (JSONException e) {
            Logger2.error("IBG-BR", "reportingBugRequest got JSONException: " + e.getMessage(), e);
            return;
        }
        callback.onSuccess(token);
    }

    @Override
    public void onError(Object error) {
        Throwable throwable = (Throwable) error;
        Logger2.error("IBG-BR", "reportingBugRequest got error: " + throwable.getMessage(), throwable);
        callback.onError(throwable);
    }
}
