package reviewlisteners;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;

import app.capture.ScreenshotOrSurveyHandler;
import app.survey.ui.SurveyPresenter;
import logging.Logger2;

/**
 * Gets the answer to a store survey's Google Play in-app review request. On success the review
 * info goes to the survey's presenter (the target of the handler), which launches the review
 * once the user rates; on failure the survey keeps the store prompt.
 */
public final class ReviewRequestListener implements OnSuccessListener<Object>, OnFailureListener {
    public final ScreenshotOrSurveyHandler handler;

    public ReviewRequestListener(ScreenshotOrSurveyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result) {
        if (handler.target instanceof SurveyPresenter && result instanceof ReviewInfo) {
            ((SurveyPresenter) handler.target).reviewInfo = (ReviewInfo) result;
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.error("IBG-Surveys", "GooglePlay in-app review request failed due to error: " + e.getMessage(), e);
    }
}
