package app.survey.pages;

import android.widget.TextView;

import app.survey.ui2.SurveyBaseFragment;

/**
 * The last page of a survey's pager: it thanks the user, with the survey's thanks title in
 * thanksTitleView and its thanks message in the question view.
 */
public abstract class ThankYouFragment extends SurveyBaseFragment {
    public TextView thanksTitleView;
}
