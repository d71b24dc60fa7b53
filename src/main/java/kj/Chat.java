package kj;

/**
 * The chat model (chats.Chat) under the name the shrinker gave it in app.chat.
 */
public class Chat extends chats.Chat {
}
