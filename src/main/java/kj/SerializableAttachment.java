package kj;

import java.io.Serializable;

/**
 * A chat message attachment (chats.MessageAttachment) as the chat code uses it: Serializable so
 * that it can travel to the chat screen as an Intent extra.
 */
public class SerializableAttachment extends chats.MessageAttachment implements Serializable {
}
