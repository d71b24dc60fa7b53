package featurelist;

import ui.reporting.BaseView;

/**
 * The feature-requests list screen as its presenter sees it. Code behind this view casts it
 * straight to FeatureListFragment.
 */
public interface FeatureListView extends BaseView {
}
