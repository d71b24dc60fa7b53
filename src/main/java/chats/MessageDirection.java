package chats;

/** Whether a chat message came from the app's user (inbound) or from the team (outbound). */
public enum MessageDirection {
    INBOUND,
    OUTBOUND
}
