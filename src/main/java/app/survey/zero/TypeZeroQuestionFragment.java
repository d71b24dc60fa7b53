package app.survey.zero;

import app.survey.TextQuestionFragment;

/**
 * The first page of a survey whose first question is a text question (type 0), shown on its own
 * in the partial sheet before the full survey opens (SurveyUtils.showSurveyFragment).
 */
public class TypeZeroQuestionFragment extends TextQuestionFragment {
    /** The id this page kind is registered under. */
    public static final int DEFAULT_ID = 0;
}
