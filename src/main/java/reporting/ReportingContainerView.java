package reporting;

import ui.reporting.BaseView;

/**
 * The view side of ReportingPresenter: the screen that hosts the report forms. ReportingPresenter
 * casts it to the hosting activity to swap the form shown.
 */
public interface ReportingContainerView extends BaseView {
    /** Opens the chat to ask a question instead of a report form. */
    void startAskQuestion();
}
