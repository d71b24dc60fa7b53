/*
 * View type for the repro-step preview, implemented by ReproStepPreviewFragment.
 */
package bug.reprosteps;

import ui.reporting.BaseView;

public interface ReproStepPreviewView extends BaseView {
}
