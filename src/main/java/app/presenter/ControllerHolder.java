package app.presenter;

import mvp.BasePresenter;
import ui.reporting.BaseView;

/**
 * Base of the presenters that an SDK host activity holds (SurveyActivity.presenter). The host is
 * kept weakly, as in every BasePresenter.
 */
public abstract class ControllerHolder extends BasePresenter {

    public ControllerHolder(BaseView view) {
        super(view);
    }
}
