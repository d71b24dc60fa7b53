/*
 * Chat-specific view type; it extends BaseView without adding members.
 */
package chat.ui;

import ui.reporting.BaseView;

public interface ChatViewContract extends BaseView {}
