package app.bugreport2;

import ui.reporting.BaseView;

/**
 * The report screen as its presenter sees it; code behind it casts it to ReportFragment.
 */
public interface ReportView extends BaseView {
}
