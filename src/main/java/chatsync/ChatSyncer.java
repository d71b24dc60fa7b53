package chatsync;

import chatevents.ChatEventBus;
import chats.Chat;

/**
 * Hands a chat that the server now knows under its synced id on to the chat sync: the chat is
 * posted on the chat event bus, whose subscribers upload its logs and send its waiting messages.
 */
public final class ChatSyncer {
    private ChatSyncer() {
    }

    public static void sync(Chat chat) {
        if (chat == null) {
            return;
        }
        ChatEventBus.getInstance().post(chat);
    }
}
