package app.survey.host;

/**
 * Marks the activity that hosts the survey pages (SurveyActivity); pages check for it before
 * talking to their host.
 */
public interface SurveyCallbacks {
}
