/*
 * Turns raw network callbacks into results for a delegate listener, for one of three submit-style
 * flows picked by the constructor's type. onSuccess and onError cast the argument and call
 * handleResponse or handleError; their branches are identical. Push-token and survey submission
 * report Boolean results, and feature-request details reports a parsed JSONObject. The flows
 * differ in which failures reach the delegate: some are only logged.
 */
package app.chat;

import app.render.ValueHelpers;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.networkv2.RequestResponse;

import app.core3.ErrorLogger;

import network.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

public final class SubmitResponseHandler implements ResultListener {
    // Selects the request this handler reports for: 0 push token, 1 feature-request details, otherwise survey submission.
    public final int type;
    public final ResultListener delegate;

    public SubmitResponseHandler(ResultListener resultListener, int type) {
        this.type = type;
        this.delegate = resultListener;
    }

    @Override
    public void onSuccess(Object requestResponse) {
        switch (type) {
            case 0:
                handleResponse((RequestResponse) requestResponse);
                break;
            case 1:
                handleResponse((RequestResponse) requestResponse);
                break;
            default:
                handleResponse((RequestResponse) requestResponse);
                break;

        }
    }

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
        ResultListener resultListener = this.delegate;
        switch (type) {
            case 0:
                // A null response is ignored. A non-200 code is only logged, so the delegate hears
                // nothing on failure in this flow.
                if (requestResponse != null) {
                    Logger2.debug("IBG-BR", "Sending push notification request Succeeded");
                    if (requestResponse.getResponseCode() == 200) {
                        resultListener.onSuccess(Boolean.TRUE);
                    } else {
                        Logger2.error("IBG-BR", "sending push notification token got error with response code: " + requestResponse.getResponseCode());
                    }
                }
                return;
            case 1:
                Logger2.info("IBG-FR", ValueHelpers.logResponseCode(requestResponse, new StringBuilder("Getting feature-request details Succeeded, Response code: "), "IBG-FR", "Getting feature-request details Succeeded, Response body: ").append(requestResponse.getResponseBody()).toString());
                // Same pattern as the voting flow of the fetch handler, but with no timestamp
                // write: 200 with a body gives a JSONObject, 200 with a null body only logs, and
                // other codes give a Throwable.
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        if (requestResponse.getResponseBody() != null) {
                            resultListener.onSuccess(new JSONObject((String) requestResponse.getResponseBody()));
                        } else {
                            Logger2.error("IBG-FR", "Request response is null");
                        }
                    } catch (JSONException e) {
                        Logger2.errorWithThrowable("IBG-FR", "getting feature-request details got JSONException: " + e.getMessage(), e);
                        // The delegate is told first, then ErrorLogger gets the same exception
                        // with level 0.
                        resultListener.onError(e);
                        ErrorLogger.log(0, "getting feature-request details got error: " + e.getMessage(), e);
                    }
                } else {
                    resultListener.onError(new Throwable("getting feature-request details request got error with response code:" + requestResponse.getResponseCode()));
                }
                return;
            default:
                Logger2.debug("IBG-Surveys", "submittingSurveyRequest Succeeded, Response code: " + requestResponse.getResponseCode());
                if (requestResponse.getResponseCode() == 200) {
                    resultListener.onSuccess(Boolean.TRUE);
                } else {
                    // On a non-200 code the delegate gets two callbacks in this order:
                    // onSuccess(FALSE), then onError. A listener must handle both. For example, a
                    // 500 produces FALSE followed by a Throwable ending in "code:500".
                    resultListener.onSuccess(Boolean.FALSE);
                    resultListener.onError(new Throwable("submittingSurveyRequest got error with response code:" + requestResponse.getResponseCode()));
                }
                break;
        }
    }

    public void handleError(Throwable th) {
        int type = this.type;
        ResultListener delegate = this.delegate;
        switch (type) {
            case 0:
                // For push tokens the throwable goes only to k2_2.I with this prefix and tag; the
                // delegate is not notified.
                k2_2.I(th, new StringBuilder("sending push notification token got error: "), "IBG-BR");
                break;
            case 1:
                Logger2.errorWithThrowable("IBG-FR", "getting feature-request details got error: " + th.getMessage(), th);
                delegate.onError(th);
                // Matches the response path: the delegate first, then ErrorLogger.
                ErrorLogger.log(0, "getting feature-request details got error: " + th.getMessage(), th);
                break;
            default:
                Logger2.errorWithThrowable("IBG-Surveys", "submittingSurveyRequest got error: " + th.getMessage(), th);
                delegate.onError(th);
                break;
        }
    }
}
