package notifications;

import java.util.List;

/**
 * A replies notification shown to the user: its type (1 for several chats, which opens the chats
 * list; otherwise a single chat, opened at the chat of its first message) and the new messages
 * it announces.
 */
public class ChatNotification {
    public int type;
    public List messages;
}
