/*
 * Turns raw network callbacks into results for a delegate listener, for one of three request flows
 * picked by the constructor's type. onSuccess and onError cast the raw object and route it to
 * handleResponse or handleError; their switch branches are identical, so the type only matters
 * inside those two methods. handleResponse logs the response, checks the status code, parses the
 * body into a JSONObject where the flow needs one, and reports to the delegate. The voting flow
 * also stores the current time under "last_activity" through the editor held by CompositeHandler's
 * app context instance.
 */
package app.chat;

import app.render.ValueHelpers;

import android.content.SharedPreferences;

import com.instabug.library.networkv2.RequestResponse;

import java.util.Calendar;
import java.util.Locale;

import app.core3.ErrorLogger;

import network.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

import composite.CompositeHandler;
import locator.ServiceLocator;

public final class FetchResponseHandler implements ResultListener {
    // Selects the request this handler reports for: 0 sync messages, 1 voting, otherwise fetching surveys.
    public final int type;
    /**
     * Receives the results of every flow: the raw RequestResponse for sync, a parsed JSONObject
     * for voting and surveys, or a Throwable on failure.
     */
    public final ResultListener delegate;

    public FetchResponseHandler(ResultListener delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * The argument must be a RequestResponse; any other object makes the cast throw
     * ClassCastException before anything is logged.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (type) {
            case 0:
                handleResponse((RequestResponse) obj);
                break;
            case 1:
                handleResponse((RequestResponse) obj);
                break;
            default:
                handleResponse((RequestResponse) obj);
                break;
        }
    }

    /**
     * The argument must be a Throwable, or the cast throws.
     */
    @Override
    public void onError(Object obj) {
        switch (type) {
            case 0:
                handleError((Throwable) obj);
                break;
            case 1:
                handleError((Throwable) obj);
                break;
            default:
                handleError((Throwable) obj);
                break;
        }
    }

    public void handleResponse(RequestResponse requestResponse) {
        int type = this.type;
        ResultListener delegate = this.delegate;
        switch (type) {
            case 0:
                // Sync makes no status check, so the delegate gets the raw response for any code,
                // including error codes.
                Logger2.info("IBG-BR", ValueHelpers.logResponseCode(requestResponse, new StringBuilder("syncMessages request Succeeded, Response code: "), "IBG-BR", "syncMessages request Succeeded, Response body: ").append(requestResponse.getResponseBody()).toString());
                delegate.onSuccess(requestResponse);
                return;
            case 1:
                Logger2.info("IBG-FR", ValueHelpers.logResponseCode(requestResponse, new StringBuilder("Voting request succeeded, Response code: "), "IBG-FR", "Voting succeeded, Response body: ").append(requestResponse.getResponseBody()).toString());
                // Only exactly 200 counts as success; a 201 or 204 goes to the error branch.
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        long timeInMillis = Calendar.getInstance(Locale.ENGLISH).getTime().getTime();
                        ServiceLocator.getInstance().getClass();
                        // The timestamp is written before the body is parsed, so a vote is
                        // recorded even when parsing later fails. It is written only when both the
                        // context instance and its editor are non-null; apply() saves
                        // asynchronously.
                        if (CompositeHandler.getAppContextInstance() != null) {
                            CompositeHandler appContextInstance = CompositeHandler.getAppContextInstance();
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) appContextInstance.secondary;
                            if (editor != null) {
                                editor.putLong("last_activity", timeInMillis);
                                ((SharedPreferences.Editor) appContextInstance.secondary).apply();
                            }
                        }
                        // With a 200 and a null body, only an error is logged and the delegate
                        // gets no callback at all.
                        if (requestResponse.getResponseBody() != null) {
                            delegate.onSuccess(new JSONObject((String) requestResponse.getResponseBody()));
                        } else {
                            Logger2.error("IBG-FR", "Request response is null");
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON reaches the delegate as the JSONException
                        // itself.
                        Logger2.errorWithThrowable("IBG-FR", "voting got JSONException: " + e.getMessage(), e);
                        delegate.onError(e);
                    }
                } else {
                    // The code goes into the message; for example, a 404 gives "vote request got
                    // error with response code:404".
                    delegate.onError(new Throwable("vote request got error with response code:" + requestResponse.getResponseCode()));
                }
                return;
            default:
                Logger2.info("IBG-Surveys", "Fetching surveys succeeded, Response: " + requestResponse);
                Logger2.debug("IBG-Surveys", "fetchingSurveysRequest succeeded, Response code: " + requestResponse.getResponseCode());
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        // Unlike voting, a null body here still yields a success with an empty
                        // JSONObject.
                        JSONObject jSONObject = requestResponse.getResponseBody() != null ? new JSONObject((String) requestResponse.getResponseBody()) : new JSONObject();
                        delegate.onSuccess(jSONObject);
                    } catch (JSONException e2) {
                        Logger2.errorWithThrowable("IBG-Surveys", "submittingSurveyRequest got JSONException: " + e2.getMessage(), e2);
                        delegate.onError(e2);
                    }
                } else {
                    delegate.onError(new Throwable("Fetching Surveys got error with response code:" + requestResponse.getResponseCode()));
                }
                return;
        }
    }

    public void handleError(Throwable th) {
        int type = this.type;
        ResultListener delegate = this.delegate;
        switch (type) {
            case 0:
                Logger2.info("IBG-BR", "syncMessages request got error: " + th.getMessage());
                delegate.onError(th);
                return;
            case 1:
                Logger2.errorWithThrowable("IBG-FR", "voting got error: " + th.getMessage(), th);
                delegate.onError(th);
                return;
            default:
                // Only the survey flow also reports to ErrorLogger; all three flows pass the
                // throwable unchanged to the delegate.
                ErrorLogger.log(0, "fetchingSurveysRequest got error: " + th.getMessage(), th);
                Logger2.errorWithThrowable("IBG-Surveys", "fetchingSurveysRequest got error: " + th.getMessage(), th);
                delegate.onError(th);
                return;
        }
    }
}
