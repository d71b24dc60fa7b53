package app.survey.rating;

import app.survey.ui2.PartialSurveyFragment;

/**
 * The page type of a store rating survey's first question (the "do you like the app?" prompt):
 * a partial page that PartialSurveyFragment shows full screen when the survey is primary-only.
 */
public abstract class RatingSurveyFragment extends PartialSurveyFragment {
}
