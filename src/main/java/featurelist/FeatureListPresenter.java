package featurelist;

import mvp.BasePresenter;
import paging.PageTracker;

/**
 * Presenter of the feature-requests list: holds the list's pages (items, next page number and
 * whether the server has more).
 */
public final class FeatureListPresenter extends BasePresenter {
    public final FeatureListView view;
    public final PageTracker pagination = new PageTracker();

    public FeatureListPresenter(FeatureListView view) {
        super(view);
        this.view = (FeatureListView) viewReference.get();
    }
}
