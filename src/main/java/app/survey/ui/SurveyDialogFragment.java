package app.survey.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.survey.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.capture.ScreenshotOrSurveyHandler;
import com.google.android.gms.tasks.Task;
import callbacks.SurveyActivityCallback;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import com.google.android.play.core.review.ReviewManagerFactory;
import reviewlisteners.ReviewRequestListener;
import ui.reporting.BaseFragment;

/**
 * A [BaseFragment] that displays a survey dialog to the user.
 * This fragment is responsible for displaying the survey dialog and handling the user's interactions with it.
 * It implements the [RatingView2] interface to handle rating-related actions.
 */
public abstract class SurveyDialogFragment extends BaseFragment implements RatingView2 {

    /**
     * The presenter that manages the logic and state of the survey dialog.
     */
    public SurveyPresenter presenter;

    /**
     * A callback to communicate with the host activity.
     */
    public SurveyActivityCallback callback;

    /**
     * Opens the given question for the given [survey].
     *
     * @param survey The survey to be opened.
     * @param questionId The question to be opened.
     */
    public abstract void openQuestion(SurveyAnswers survey, SurveyQuestion questionId);

    /**
     * Returns the layout resource id of the fragment.
     *
     * @return The layout resource id.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_dialog_popup_survey;
    }

    /**
     * Reads the survey argument, sets up the presenter and shows the rating feedback
     * dialog for the first question.
     *
     * @param view The root view of the fragment.
     * @param bundle The saved instance state of the fragment.
     */
    @Override
    public final void setupViews(View view, Bundle bundle) {
        SurveyAnswers survey = null;
        // Without a survey argument nothing is set up, so the presenter field stays null and no
        // dialog appears.
        Bundle arguments = getArguments();
        if (arguments != null) {
            survey = (SurveyAnswers) arguments.getSerializable("KEY_SURVEY_ARGUMENT");
        }
        if (survey != null) {
            SurveyPresenter presenter = new SurveyPresenter(this);
            // setupViews leaves reviewInfo null, so submitSurvey launches an in-app review only
            // once something has set it.
            presenter.reviewInfo = null;
            presenter.survey = survey;
            // The review request is made up front, only when the survey enables in-app review and
            // z0() is not null. Success and failure both go to the same handler.
            if (survey.inAppReviewEnabled && getActivity() != null) {
                FragmentActivity activity = getActivity();
                ScreenshotOrSurveyHandler handler = new ScreenshotOrSurveyHandler(2, presenter);
                try {
                    Task task = ReviewManagerFactory.create(activity).requestReviewFlow();
                    task.addOnSuccessListener(new ReviewRequestListener(handler));
                    task.addOnFailureListener(new ReviewRequestListener(handler));
                } catch (Exception e) {
                    k2_2.F(e, new StringBuilder("GooglePlay in-app review request failed due to error: "),
                            "IBG-Surveys");
                }
            }
            // This is set before any dialog is shown because the button listeners read this field
            // and do nothing while it is null.
            this.presenter = presenter;
            SurveyAnswers answers = this.presenter.survey;
            if (answers != null) {
                List<SurveyQuestion> list = answers.questions;
                if (list != null && !list.isEmpty()) {
                    SurveyQuestion question = answers.questions.get(0);
                    SurveyPresenter currentPresenter = this.presenter;
                    // The view comes back through the presenter's weak reference and can be null.
                    RatingView2 ratingView = (RatingView2) ((WeakReference) currentPresenter.viewReference).get();
                    if (ratingView != null && question != null) {
                        ArrayList options = question.options;
                        // Two options are required: the first becomes the positive button and the
                        // second the negative one.
                        if (options != null && options.size() >= 2) {
                            ratingView.showRatingFeedbackDialog(question.title, question.options.get(0), question.options.get(1));
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the host context as the survey activity callback.
     *
     * @param context The context of the host activity.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.callback = (SurveyActivityCallback) context;
        } catch (ClassCastException unused) {
            throw new IllegalStateException("Survey Activity must implement SurveyActivityCallback");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
