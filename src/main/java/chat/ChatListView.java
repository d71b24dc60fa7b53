package chat;

import ui.reporting.BaseView;

/**
 * The chat-list screen as ChatListUpdater sees it: a reporting view it rebuilds the list of.
 */
public interface ChatListView extends BaseView {
}
