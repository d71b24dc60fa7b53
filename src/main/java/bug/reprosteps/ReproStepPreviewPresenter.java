package bug.reprosteps;

import handles.Disposable;

import mvp.BasePresenter;

import ui.reporting.ReportingCallback;

public final class ReproStepPreviewPresenter extends BasePresenter {

    /**
     * Handle for the screenshot load; the fragment disposes it when its view is destroyed.
     */
    public Disposable disposable;

    public ReproStepPreviewPresenter(ReportingCallback view) {
        super(view);
    }
}
