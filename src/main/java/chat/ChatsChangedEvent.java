package chat;

import java.util.List;

import app.settings2.AppContextHolder;
import chat.notification.NewMessagesHandler;

/**
 * Work queued when the chat cache changes. Kind 0, from ChatListUpdater: new messages arrived
 * while the chat list is not on screen, so the user gets a notification for them.
 */
public final class ChatsChangedEvent implements Runnable {
    public final List messages;
    public final int kind;

    public ChatsChangedEvent(List messages, int kind) {
        this.messages = messages;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // The app context can be gone by the time the queued task runs.
                if (AppContextHolder.getContext() != null) {
                    NewMessagesHandler.getInstance().showNotification(AppContextHolder.getContext(), messages);
                }
        }
    }
}
