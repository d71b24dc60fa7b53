/*
 * Presenter for the new-feature form; creating it starts a background task.
 */
package app.featurerequest.ui;

import java.lang.ref.WeakReference;

import app.exec.ThreadPools;

import mvp.BasePresenter;

public final class NewFeaturePresenter extends BasePresenter {

    public volatile String draftText = null;

    /**
     * Field initializers run after super(view), so viewReference is already set when read.
     */
    public final NewFeatureView view = (NewFeatureView) ((WeakReference) viewReference).get();

    public NewFeaturePresenter(NewFeatureView view) {
        super(view);
        ThreadPools.execute(new TaskRunner(1, this));
    }
}
