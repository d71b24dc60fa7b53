package featuredetail;

import mvp.BasePresenter;

/**
 * Presenter of a feature request's detail screen; its view is null once the screen is gone.
 */
public final class FeatureDetailPresenter extends BasePresenter {
    public final FeatureDetailView view;

    public FeatureDetailPresenter(FeatureDetailView view) {
        super(view);
        this.view = (FeatureDetailView) viewReference.get();
    }
}
