package chat;

/**
 * What ChatListUpdater hands chat-list events to (its listener field). No caller needs a member
 * of it.
 */
public interface ChatHandler {
}
