/*
 * Presenter that only hands its view to BasePresenter; SurveyThanksFragment reads that view back
 * through viewReference.
 */
package survey;

import mvp.BasePresenter;
import ui.reporting.BaseView;

public final class ViewReference extends BasePresenter {

    public ViewReference(BaseView thanksView) {
        super(thanksView);
    }
}
