package survey;

import ui.reporting.BaseView;

/**
 * View type of the survey thank-you screen; it adds nothing to BaseView.
 */
public interface ThanksView extends BaseView {
}
