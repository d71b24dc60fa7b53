package app.survey.star;

import app.survey.base.BaseFragment;

/**
 * The page type of a star rating question shown in a partial survey sheet.
 */
public abstract class StarSurveyFragment extends BaseFragment {
}
