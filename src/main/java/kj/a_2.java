package kj;

import java.io.Serializable;

/**
 * A chat message attachment (chats.MessageAttachment) under the name the shrinker gave it in the
 * chat code: Serializable so that it can travel to the chat screen as an Intent extra.
 */
public class a_2 extends chats.MessageAttachment implements Serializable {
}
