/*
 * Survey screen built around a rating bar, using views and state from BaseFragment. onCreate reads
 * the survey from the arguments, onViewCreated dims the host activity, shows the footer and
 * focuses the rating bar, and onRatingChanged writes the rating into the first question and
 * reports the change.
 */
package app.survey.ui3;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.survey.ui.SurveyActivity;

import java.util.ArrayList;

import app.survey.base.BaseFragment;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import app.tabs.LayoutUtils;

public class SurveyFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an attached activity there is nothing to dim; the cast expects a SurveyActivity
        // host.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).setBackgroundDimmed(true);
        if (surveyContent == null || footer == null) {
            return;
        }

        footer.setVisibility(View.VISIBLE);

        if (ratingBar != null) {
            focusOnView(ratingBar.getId());
        }
        boolean isTablet = LayoutUtils.isTablet(getActivity());
        if (isTablet) {
            if (ratingBar == null) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
            // setMargins takes pixels, so these are 8 px top and bottom on tablets.
            layoutParams.setMargins(0, 8, 0, 8);
            ratingBar.setLayoutParams(layoutParams);
            ratingBar.requestLayout();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (SurveyAnswers) getArguments().getSerializable("survey");
        }

    }

    @Override
    public void onRatingChanged(float rating) {

        // Ratings that arrive before the view or survey exist, or for a survey with no questions,
        // are dropped.
        if (ratingBar == null || survey == null) {
            return;
        }

        ArrayList<SurveyQuestion> questions = survey.questions;
        if (questions == null || 0 == questions.size()) {
            return;
        }

        // The whole-number cast below truncates, so a rating of 3.5 is saved as "3".
        ratingBar.setRating(rating, false);

        // The rating is stored as the whole-number answer of the first question
        ((SurveyQuestion) survey.questions.get(DEFAULT_INDEX)).setAnswer(String.valueOf((int) rating));
        onSurveyChanged(survey, false);
    }

    /**
     * Index of the question that receives the rating.
     */
    public static final int DEFAULT_INDEX = 0;

}
