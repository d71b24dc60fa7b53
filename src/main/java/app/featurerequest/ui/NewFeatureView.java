/*
 * View contract for the new-feature form; it adds nothing to BaseView.
 */
package app.featurerequest.ui;

import ui.reporting.BaseView;

public interface NewFeatureView extends BaseView {}
