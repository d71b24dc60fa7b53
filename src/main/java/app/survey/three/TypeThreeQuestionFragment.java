package app.survey.three;

import app.survey.nps.DefaultNpsSurveyFragment;

/**
 * The first page of a survey whose first question is an NPS score (type 3), shown on its own in
 * the partial sheet before the full survey opens (SurveyUtils.showSurveyFragment).
 */
public class TypeThreeQuestionFragment extends DefaultNpsSurveyFragment {
    /** The id this page kind is registered under. */
    public static final int DEFAULT_ID = 3;
}
