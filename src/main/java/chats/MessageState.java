package chats;

/**
 * Where a chat message stands: kept offline (its attachment is still being prepared), ready to be
 * sent, sent, ready to be synced with the server's copy, synced, or not available.
 */
public enum MessageState {
    STAY_OFFLINE,
    READY_TO_BE_SENT,
    SENT,
    READY_TO_BE_SYNCED,
    SYNCED,
    NOT_AVAILABLE
}
