package featuredetail;

import ui.reporting.BaseView;

/**
 * The feature-request detail screen as its presenter sees it. Code behind this view casts it
 * straight to FeatureDetailFragment.
 */
public interface FeatureDetailView extends BaseView {
}
