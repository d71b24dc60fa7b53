package app.survey.ui2;

/**
 * What a survey page is hosted in (SurveyBaseFragment.adapter): the survey's pager screen, a
 * SurveyListener, that the pages report their answers to.
 */
public interface SurveyHost {
}
