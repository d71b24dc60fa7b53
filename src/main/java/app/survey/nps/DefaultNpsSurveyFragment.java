/*
 * Concrete NPS survey fragment with no behavior beyond NpsSurveyFragment.
 */
package app.survey.nps;

public class DefaultNpsSurveyFragment extends NpsSurveyFragment {
}
