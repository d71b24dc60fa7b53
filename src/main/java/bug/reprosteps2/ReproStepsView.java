/*
 * Marker interface for the steps screen's view; it declares no methods.
 */
package bug.reprosteps2;

import ui.reporting.BaseView;

public interface ReproStepsView extends BaseView {
}
