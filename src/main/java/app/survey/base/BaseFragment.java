package app.survey.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingView;

import app.core3.AccessibilityHelper;
import app.survey.model.SurveyAnswers;
import app.survey.ui2.PartialSurveyFragment;
import app.survey.ui2.SurveyListener;

/**
 * Base of the star rating survey page: a question over a row of stars, with a footer below. A
 * tap on the stars sets the rating (onRatingChanged); the page then reports the changed survey
 * to its pager (onSurveyChanged).
 */
public abstract class BaseFragment extends PartialSurveyFragment {
    public View surveyContent;
    public View footer;
    public RatingView ratingBar;

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public String getSurveyTitle() {
        return currentQuestion != null ? currentQuestion.title : null;
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        super.setupViews(view, savedInstanceState);
        surveyContent = findViewOrNull(R.id.instabug_survey_star_content);
        footer = findViewOrNull(R.id.instabug_survey_star_footer);
        ratingBar = (RatingView) findViewOrNull(R.id.instabug_survey_star_rating_bar);
        if (ratingBar != null) {
            // A tap on the n-th star (from the left) rates n.
            ratingBar.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP && v.getWidth() > 0) {
                    float x = Math.max(0, Math.min(event.getX(), v.getWidth() - 1));
                    onRatingChanged((int) (x * RatingView.STAR_COUNT / v.getWidth()) + 1);
                    v.performClick();
                }
                return true;
            });
        }
    }

    /** The user picked a rating (1 to 5 stars). */
    public void onRatingChanged(float rating) {
        if (ratingBar != null) {
            ratingBar.setRating(rating, true);
        }
    }

    /** Moves accessibility focus to the view with that id, when accessibility is on. */
    public final void focusOnView(int id) {
        View target = findViewOrNull(id);
        if (target != null && AccessibilityHelper.isAccessibilityEnabled()) {
            target.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    /**
     * Hands the answered survey to the pager this page is in and turns its submit button on;
     * moveNext also shows the next page.
     */
    public final void onSurveyChanged(SurveyAnswers survey, boolean moveNext) {
        if (!(adapter instanceof SurveyListener)) {
            return;
        }
        SurveyListener host = (SurveyListener) adapter;
        host.survey = survey;
        host.setSubmitEnabled(true);
        if (moveNext) {
            host.showPage(host.currentIndex + 1, survey);
        }
    }
}
