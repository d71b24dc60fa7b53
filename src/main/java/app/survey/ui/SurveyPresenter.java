/*
 * Drives a two-step rating survey shown in a SurveyDialogFragment, with one method for each dialog
 * button choice. Each method records an answer in the shared survey's questions when they allow
 * it. It then shows the next prompt, opens a follow-up question, or hands the survey to the host
 * SurveyActivity through finishSurvey. The first question is the feedback prompt. The view is held
 * weakly, so each step that uses it checks for null, and survey must be set before any call, as
 * setupViews does.
 */
package app.survey.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.instabug.core2.ServiceLocator;
import app.handler.MultiRoleHandler;
import app.settings.SurveyUtils;
import com.google.android.gms.tasks.Task;
import events.SurveyEvent;
import events.SurveyEventType;
import events.SurveyInteraction;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import mvp.BasePresenter;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import reviewlisteners.ReviewLaunchListener;
import ui.reporting.BaseFragment;
import ui.reporting.BaseView;

/**
 * A presenter for the [SurveyDialogFragment].
 * It is responsible for handling the logic of the survey, such as navigating between questions,
 * submitting ratings, and closing the survey.
 *
 * @see SurveyDialogFragment
 */
public final class SurveyPresenter extends BasePresenter {
    /**
     * The survey object that is being presented.
     */
    public SurveyAnswers survey;

    /**
     * The in-app review information.
     */
    public ReviewInfo reviewInfo;

    /**
     * Answers the second question with its first option, records a rate event,
     * opens the store listing and finishes the survey.
     */
    public final void submitRating() {
        SurveyAnswers answers = survey;
        List<SurveyQuestion> questions = answers.questions;
        // The second question is answered only when there are at least two questions and the first
        // has options; with options [Rate, Later] on question two, the answer becomes Rate. If the
        // second question has no options the method returns before any event is recorded. With
        // fewer than two questions it goes straight to the event.
        if (questions != null && questions.size() >= 2) {
            ArrayList<String> firstOptions = answers.questions.get(0).options;
            if (firstOptions != null && !firstOptions.isEmpty()) {
                ArrayList<String> secondOptions = answers.questions.get(1).options;
                if (secondOptions == null || secondOptions.size() == 0) {
                    return;
                }
                answers.questions.get(1).setAnswer(answers.questions.get(1).options.get(0));
            }
        }
        // Appends a RATE event, stamped with the current time in seconds and the interaction's
        // eventIndex, to the history inside the answers that finishSurvey receives.
        SurveyEvent answer = new SurveyEvent(SurveyEventType.RATE, TimeUtils.currentTimeSeconds(), answers.interaction.eventIndex);
        SurveyInteraction session = answers.interaction;
        session.history.events.add(answer);
        RatingView2 view = (RatingView2) ((WeakReference) this.viewReference).get();
        if (view != null) {
            SurveyDialogFragment fragment = (SurveyDialogFragment) view;
            // Both the store listing and finishSurvey need a context, so when the fragment is
            // detached the event stays recorded but the survey is not finished.
            if (fragment.getContext() != null) {
                ServiceLocator.openStoreListing(fragment.getContext());
                ((SurveyActivity) fragment.callback).finishSurvey(answers);
            }
        }
    }

    /**
     * Answers the first question with its second option and opens the follow-up
     * question, if there is one.
     */
    public final void goToNextQuestion() {
        SurveyAnswers answers = survey;
        ArrayList<SurveyQuestion> questions = answers.questions;
        if (questions != null && !questions.isEmpty()) {
            SurveyQuestion question = answers.questions.get(0);
            if (question != null) {
                ArrayList<String> options = question.options;
                if (options != null && options.size() >= 2) {
                    // Records the first question's second option, which is the label of the
                    // feedback prompt's negative button that triggers this method.
                    question.setAnswer(question.options.get(1));
                    RatingView2 view = (RatingView2) ((WeakReference) this.viewReference).get();
                    if (view != null) {
                        SurveyDialogFragment surveyDialogFragment = (SurveyDialogFragment) view;
                        SurveyQuestion questionId = null;
                        // With in-app review on, the follow-up is at index 1. With it off, index 1
                        // holds the store prompt used by submitSurvey, so for [feedback, store,
                        // comment] this opens comment.
                        if (answers.hasNextQuestion()) {
                            questionId = answers.inAppReviewEnabled ? answers.questions.get(1) : answers.questions.get(2);
                        }
                        // If there is no next question, the answer is still recorded but nothing
                        // opens.
                        if (surveyDialogFragment.isAdded() && questionId != null) {
                            surveyDialogFragment.openQuestion(answers, questionId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Answers the second question with its second option and finishes the survey.
     */
    public final void closeSurvey() {
        SurveyAnswers answers = survey;
        List<SurveyQuestion> questions = answers.questions;
        // All three checks must pass: at least two questions, and two or more options on each of
        // the first two. Otherwise nothing is recorded and the survey is not finished.
        if (questions != null && questions.size() >= 2) {
            ArrayList<String> firstOptions = questions.get(0).options;
            if (firstOptions != null && firstOptions.size() >= 2) {
                ArrayList<String> secondOptions = answers.questions.get(1).options;
                if (secondOptions != null && secondOptions.size() >= 2) {
                    // The second question's second option is the label of the store prompt's
                    // negative button.
                    answers.questions.get(1).setAnswer(answers.questions.get(1).options.get(1));
                    RatingView2 view = (RatingView2) ((WeakReference) this.viewReference).get();
                    if (view != null) {
                        ((SurveyActivity) ((SurveyDialogFragment) view).callback).finishSurvey(answers);
                    }
                }
            }
        }
    }

    /**
     * Answers the first question with its first option. When store rating is active,
     * either shows the store rating dialog or finishes the survey and launches the
     * in-app review; otherwise it finishes the survey.
     */
    public final void submitSurvey() {
        SurveyAnswers answers = survey;
        // The first entry is read without checks, so the survey needs at least one question. Its
        // first option, the feedback prompt's positive label, is recorded.
        ArrayList<String> firstOptions = answers.questions.get(0).options;
        if (firstOptions != null && !firstOptions.isEmpty()) {
            answers.questions.get(0).setAnswer(firstOptions.get(0));
        }
        // When SurveyUtils.isFeatureActive() is false, the survey finishes right after the answer
        // is recorded; otherwise the in-app review setting picks the next step.
        if (SurveyUtils.isFeatureActive()) {
            if (!answers.inAppReviewEnabled) {
                List<SurveyQuestion> questions = answers.questions;
                if (questions != null && questions.size() >= 2) {
                    SurveyQuestion question = questions.get(1);
                    RatingView2 view = (RatingView2) ((WeakReference) this.viewReference).get();
                    if (view != null && question != null) {
                        ArrayList<String> secondOptions = question.options;
                        if (secondOptions != null && secondOptions.size() >= 2) {
                            // The survey is not finished here: in AlertDialogFragment the store
                            // prompt's buttons lead on to submitRating or closeSurvey, which
                            // finish it.
                            view.showStoreRatingDialog(question.title, question.options.get(0), question.options.get(1));
                        }
                    }
                }
            } else {
                // The survey is finished before the review flow starts, whether or not the launch
                // then happens.
                RatingView2 view2 = (RatingView2) ((WeakReference) this.viewReference).get();
                if (view2 != null) {
                    SurveyAnswers current = this.survey;
                    if (current != null) {
                        ((SurveyActivity) ((SurveyDialogFragment) view2).callback).finishSurvey(current);
                    }
                }
                RatingView2 view3 = (RatingView2) ((WeakReference) this.viewReference).get();
                // reviewInfo starts null in setupViews; while it is still null, no review is
                // launched.
                if (view3 != null && this.reviewInfo != null) {
                    Fragment fragment = (BaseFragment) view3;
                    if (fragment.getActivity() != null) {
                        FragmentActivity activity = fragment.getActivity();
                        ReviewInfo reviewInfo = this.reviewInfo;
                        MultiRoleHandler handler = new MultiRoleHandler(12, null);
                        // Exceptions from creating the manager or starting the flow are caught
                        // here, and the finish above has already happened.
                        try {
                            Task task = ReviewManagerFactory.create(activity).launchReviewFlow(activity, reviewInfo);
                            task.addOnSuccessListener(new ReviewLaunchListener(handler));
                            task.addOnFailureListener(new ReviewLaunchListener(handler));
                        } catch (Exception e) {
                            k2_2.F(e, new StringBuilder("GooglePlay in-app review request failed due to error: "), "IBG-Surveys");
                        }
                    }
                }
            }
        } else {
            List<SurveyQuestion> list = answers.questions;
            if (list != null && !list.isEmpty()) {
                ArrayList<String> options = list.get(0).options;
                if (options != null && !options.isEmpty()) {
                    list.get(0).setAnswer(options.get(0));
                    RatingView2 view4 = (RatingView2) ((WeakReference) this.viewReference).get();
                    if (view4 != null) {
                        ((SurveyActivity) ((SurveyDialogFragment) view4).callback).finishSurvey(answers);
                    }
                }
            }
        }
    }

    /**
     * The view is handed to BasePresenter and read back through viewReference as a weak reference.
     */
    public SurveyPresenter(BaseView view) {
        super(view);
    }
}
