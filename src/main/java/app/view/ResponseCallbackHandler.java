/*
 * Adapts raw network results for one wrapped ResultListener, with a kind fixed at construction
 * that picks which request's handling applies. onSuccess and onError only cast their argument and
 * forward to handleResponse or handleError, where the per-kind branching happens. Only a response
 * code of exactly 200 counts as success; any other code becomes a Throwable for the listener. On
 * success, the String body is parsed into a JSONObject before it is passed on. Kind 0 also stores
 * the current time under "last_activity" after a 200 response.
 */
package app.view;

import app.render.ValueHelpers;

import app.core3.ErrorLogger;

import android.content.SharedPreferences;

import com.instabug.library.networkv2.RequestResponse;

import network.ResultListener;

import java.util.Calendar;
import java.util.Locale;

import composite.CompositeHandler;

import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsManager;

import logging.Logger2;

public final class ResponseCallbackHandler implements ResultListener {
    // 0: adding a feature request comment, 1: fetching announcements, otherwise: resolving country info
    public final int kind;
    /**
     * Wrapped callback; note that kind 0 with a 200 response and a null body logs and returns
     * without calling it at all.
     */
    public final ResultListener listener;

    public ResponseCallbackHandler(ResultListener resultListener, int i) {
        this.kind = i;
        this.listener = resultListener;
    }

    @Override // network.ResultListener
    public final void onSuccess(Object obj) {
        // All branches are identical, so the cast is the only work here: a non-RequestResponse
        // argument throws ClassCastException before any handling.
        switch (this.kind) {
            case 0:
                handleResponse((RequestResponse) obj);
                return;
            case 1:
                handleResponse((RequestResponse) obj);
                return;
            default:
                handleResponse((RequestResponse) obj);
                return;
        }
    }

    @Override // network.ResultListener
    public final void onError(Object obj) {
        // As in onSuccess, the argument must be a Throwable or the cast throws before the listener
        // is told anything.
        switch (this.kind) {
            case 0:
                handleError((Throwable) obj);
                return;
            case 1:
                handleError((Throwable) obj);
                return;
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    public final void handleResponse(RequestResponse requestResponse) {
        int i = this.kind;
        ResultListener resultListener = this.listener;
        switch (i) {
            case 0:
                // The builder returned by the helper gets the body appended and is logged
                // verbosely under IBG-FR.
                StringBuilder bodyMessage = ValueHelpers.logResponseCode(requestResponse, new StringBuilder("adding comment request succeeded, Response code: "), "IBG-FR", "adding comment request succeeded, Response body: ");
                bodyMessage.append(requestResponse.getResponseBody());
                Logger2.logVerbose("IBG-FR", bodyMessage.toString());
                // Any other code, for example 201, skips this block and reaches the error at the
                // end of this case.
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        // Milliseconds since the epoch; the locale does not change the instant.
                        long time = Calendar.getInstance(Locale.ENGLISH).getTime().getTime();
                        SettingsManager.getInstance().getClass();
                        // If there is no context instance or its editor is null, the timestamp is
                        // skipped silently and the listener is still notified below.
                        if (CompositeHandler.getAppContextInstance() != null) {
                            CompositeHandler appContextInstance = CompositeHandler.getAppContextInstance();
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) appContextInstance.secondary;
                            if (editor != null) {
                                editor.putLong("last_activity", time);
                                ((SharedPreferences.Editor) appContextInstance.secondary).apply();
                            }
                        }
                        // A null body is only logged here, unlike kinds 1 and 2, which pass an
                        // empty JSONObject instead.
                        if (requestResponse.getResponseBody() == null) {
                            Logger2.e("IBG-FR", "Request response is null");
                            return;
                        } else {
                            // A malformed body throws JSONException, which the catch below logs
                            // and forwards to the listener as the error.
                            resultListener.onSuccess(new JSONObject((String) requestResponse.getResponseBody()));
                            return;
                        }
                    } catch (JSONException e) {
                        Logger2.logError("IBG-FR", "adding comment got JSONException: " + e.getMessage(), e);
                        resultListener.onError(e);
                        return;
                    }
                }
                // For a 500 response the message ends "response code:500".
                resultListener.onError(new Throwable("adding comment request got error with response code:" + requestResponse.getResponseCode()));
                return;
            case 1:
                Logger2.d("IBG-Surveys", "fetchingAnnouncementsRequest succeeded, Response code: " + requestResponse.getResponseCode());
                Logger2.logVerbose("IBG-Surveys", "Response: " + requestResponse);
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        // A 200 response with a null body yields an empty JSONObject rather than
                        // an error.
                        resultListener.onSuccess(requestResponse.getResponseBody() != null ? new JSONObject((String) requestResponse.getResponseBody()) : new JSONObject());
                        return;
                    } catch (JSONException e2) {
                        Logger2.logError("IBG-Surveys", "submittingAnnouncementRequest got JSONException: " + e2.getMessage(), e2);
                        resultListener.onError(e2);
                        return;
                    }
                }
                resultListener.onError(new Throwable("Fetching Announcements got error with response code:" + requestResponse.getResponseCode()));
                return;
            default:
                Logger2.d("IBG-Surveys", "Resolving the country info finished, Response code: " + requestResponse.getResponseCode());
                // The try covers both branches, but only the JSON parse can throw JSONException.
                try {
                    if (requestResponse.getResponseCode() == 200) {
                        resultListener.onSuccess(requestResponse.getResponseBody() != null ? new JSONObject((String) requestResponse.getResponseBody()) : new JSONObject());
                    } else {
                        resultListener.onError(new Throwable("resolving the country info got error with response code:" + requestResponse.getResponseCode()));
                    }
                    return;
                } catch (JSONException ignored) {
                    // Unlike kinds 0 and 1, the JSONException itself is dropped and the listener
                    // receives a new Throwable carrying only the response code.
                    Logger2.e("IBG-Surveys", "Resolving the country info  failed, Response code: " + requestResponse.getResponseCode());
                    resultListener.onError(new Throwable("resolving the country info got error with response code:" + requestResponse.getResponseCode()));
                    return;
                }
        }
    }

    public final void handleError(Throwable th) {
        int i = this.kind;
        ResultListener resultListener = this.listener;
        switch (i) {
            case 0:
                Logger2.logError("IBG-FR", "adding comment got error: " + th.getMessage(), th);
                // Only kind 0 also reports the failure through ErrorLogger before notifying the
                // listener.
                ErrorLogger.report(0, "Adding comment to feature request got error: " + th.getMessage(), th);
                resultListener.onError(th);
                return;
            case 1:
                Logger2.logError("IBG-Surveys", "fetchingAnnouncementsRequest got error: " + th.getMessage(), th);
                resultListener.onError(th);
                return;
            default:
                // Only the message is logged here, without the throwable, unlike the other two
                // kinds.
                Logger2.e("IBG-Surveys", "resolving the country info got eror: " + th.getMessage());
                resultListener.onError(th);
                return;
        }
    }
}
