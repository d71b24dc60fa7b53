package app.survey.host;

import app.gesture.SwipeListener;
import app.survey.ui2.PartialSurveyFragment;

/**
 * Swipe handling of the survey pages. Kind 1: a partial survey sheet, which a swipe down closes
 * and a swipe up opens to the full survey.
 */
public final class SurveyGestureListener implements SwipeListener {
    public final int kind;
    public final Object target;

    public SurveyGestureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onShow() {
        if (kind == 1) {
            PartialSurveyFragment fragment = (PartialSurveyFragment) target;
            if (fragment.survey != null) {
                fragment.showSurvey(fragment.survey, false);
            }
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDismiss() {
        if (kind == 1) {
            PartialSurveyFragment fragment = (PartialSurveyFragment) target;
            if (fragment.survey != null && fragment.survey.closable) {
                fragment.dismissSurvey(fragment.survey);
            }
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRelease() {
    }
}
