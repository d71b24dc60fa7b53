package chats;

/**
 * A read receipt waiting to be sent: the chat and message the user read, and when (seconds).
 */
public class ReadMessage {
    public String chatId;
    public String messageId;
    public long readAt;
}
