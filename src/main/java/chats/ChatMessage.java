package chats;

import java.util.ArrayList;

/**
 * One message of a chat. A new message gets an id from the time it was made, and starts
 * unread, with no attachments and no direction set, ready to be sent.
 */
public class ChatMessage {
    public String id;
    public String chatId;
    public String text;
    /** When the message was made, in seconds. */
    public long createdAt;
    /** When the message was sent, in seconds. */
    public long messagedAt;
    public MessageDirection direction;
    public boolean read;
    public MessageState messageState = MessageState.READY_TO_BE_SENT;
    public ArrayList attachments = new ArrayList();
    public final String senderId;
    public final String senderName;
    public final String pushToken;

    public ChatMessage(String senderId, String senderName, String pushToken) {
        this.id = String.valueOf(System.currentTimeMillis());
        this.senderId = senderId;
        this.senderName = senderName;
        this.pushToken = pushToken;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        this.messagedAt = createdAt;
    }
}
