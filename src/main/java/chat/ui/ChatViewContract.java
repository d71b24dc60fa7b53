package chat.ui;

import ui.reporting.ReportingContract;

/**
 * Adds no methods. It only marks reporting views that belong to chat.
 */
public interface ChatViewContract extends ReportingContract {}
