/*
 * Sets up a multiple-choice survey question screen on top of McqSurveyFragment. setupViews dims
 * the host activity, shows the shadow, enables the answer grid without a scroll bar, and lays a
 * theme-matched fade over the bottom of the grid container. On restore, the survey is reloaded
 * from the "survey" argument. A scroll listener is attached to the grid, and each changed answer
 * is written into the first question before the survey is shown again.
 */
package survey2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import l.SurveyScrollListener;

import survey.mcq.McqSurveyFragment;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import app.settings2.ColorTheme;

public class SurveyMcqFragment extends McqSurveyFragment {

    public static final int DEFAULT_STATE = 0x0;

    public View mFadeView;

    public SurveyMcqFragment() {
    }

    @Override
    public final void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        // findViewOrNull may return null, so every fade step below checks mFadeView first.
        mFadeView = findViewOrNull(R.id.survey_mcq_fade);


        // Returning here before the cast skips all later setup. The cast throws ClassCastException
        // if the host is not a SurveyActivity.
        if (getActivity() == null) return;
        ((SurveyActivity) getActivity()).setBackgroundDimmed(true);

        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }

        if (gridView != null) {
            gridView.setEnabled(true);
            // Hide the grid view's own vertical scroll bar.
            gridView.setVerticalScrollBarEnabled(false);
        }

        // The theme choice, visibility and placement all need the fade view, so the rest is
        // skipped without it.
        if (mFadeView == null) return;

        // Pick the fade background matching the current color theme.
        if (d_2.A() == ColorTheme.InstabugColorThemeLight) {
            mFadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            mFadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }

        mFadeView.setVisibility(View.VISIBLE);
        applyContainerId(R.id.instabug_survey_mcq_grid_container);
    }

    /**
     * Lays the fade over the bottom edge of the answer grid's container (the view with
     * containerId, a FrameLayout holding the grid and the fade), across its whole width.
     */
    public final void applyContainerId(int containerId) {
        // Placement only happens when the container is a FrameLayout, because the layout params
        // built below are FrameLayout params.
        View container = findViewOrNull(containerId);
        if (!(container instanceof android.widget.FrameLayout) || mFadeView == null) {
            return;
        }
        // The fade is 48 dp tall, converted to pixels with the screen density. At density 2.0 that
        // is 96 px, and at 2.75 it rounds to 132 px.
        int height = Math.round(48 * getResources().getDisplayMetrics().density);
        mFadeView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, height, android.view.Gravity.BOTTOM));
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The survey is replaced from the arguments on each restore. getSerializable yields null
        // when the key is absent, and onAnswerChanged guards against that null survey.
        if (getArguments() != null) {
            survey = (SurveyAnswers) getArguments().getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (gridView == null) return;
        gridView.setOnScrollListener(new SurveyScrollListener(2, this));
    }

    @Override
    public final void onAnswerChanged(String text) {
        // Nothing happens without a survey holding at least one question. Otherwise only the first
        // question receives the answer.
        if (survey == null || survey.questions == null || survey.questions.size() == 0) return;
        ((SurveyQuestion) survey.questions.get(0)).setAnswer(text);
        showSurvey(survey, false);

    }
}
