/*
 * Routes the three store-prompt buttons to the rating fragment's presenter. The presenter is read
 * fresh on each click, and a click does nothing while it is null. Skipping goes past the presenter
 * to the hosting survey activity's controller, which dismisses the survey.
 */
package app.core;

import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.WeakReference;

import app.presenter.ControllerHolder;
import app.survey.host.SurveyController;
import app.survey.ui.RatingDialogFragment;
import app.survey.ui.SurveyActionListener;
import app.survey.ui.SurveyPresenter;

/**
 * The buttons of a store rating survey's store prompt (RatingDialogFragment.showStoreRatingDialog):
 * accepting rates the app in the store, declining closes the survey with the negative answer,
 * skipping dismisses it.
 */
public final class ReceiptsLoadCallback implements SurveyActionListener {
    public final RatingDialogFragment fragment;

    public ReceiptsLoadCallback(RatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccept() {
        SurveyPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.submitRating();
        }
    }

    @Override
    public void onDecline() {
        SurveyPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.closeSurvey();
        }
    }

    @Override
    public void onSkip() {
        SurveyPresenter presenter = fragment.presenter;
        // Skipping also needs a survey and a live view; a cleared weak reference means the survey
        // screen is gone, so there is nothing left to dismiss.
        if (presenter == null || presenter.survey == null
                || ((WeakReference) presenter.viewReference).get() == null) {
            return;
        }
        ControllerHolder controller = ((SurveyActivity) fragment.callback).presenter;
        if (controller != null) {
            ((SurveyController) controller).dismiss(presenter.survey);
        }
    }
}
