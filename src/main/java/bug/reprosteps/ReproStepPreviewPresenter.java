/*
 * Presenter for the repro-step preview that adds only the handle of the running screenshot load,
 * which the fragment disposes.
 */
package bug.reprosteps;

import subscription.Disposable;

import mvp.BasePresenter;

import ui.reporting.BaseView;

public final class ReproStepPreviewPresenter extends BasePresenter {

    public Disposable disposable;

    public ReproStepPreviewPresenter(BaseView view) {
        super(view);
    }
}
