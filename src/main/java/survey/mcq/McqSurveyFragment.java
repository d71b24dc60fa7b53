/*
 * A concrete multiple-choice question screen; all of its behaviour comes from
 * McqSurveyFragmentBase.
 */
package survey.mcq;

public class McqSurveyFragment extends McqSurveyFragmentBase {
}
