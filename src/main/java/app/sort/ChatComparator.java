package app.sort;

import java.util.Comparator;

import chats.Chat;
import chats.ChatMessage;

/**
 * Orders chats. Mode 1 orders by the time of each chat's latest message, oldest first (callers
 * reverse it for newest first); chats without messages count as time 0. Any other mode orders by
 * chat id.
 */
public final class ChatComparator implements Comparator<Object> {
    public final int mode;

    public ChatComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        Chat a = (Chat) first;
        Chat b = (Chat) second;
        if (mode == 1) {
            return Long.compare(latestMessageTime(a), latestMessageTime(b));
        }
        String idA = a.id == null ? "" : a.id;
        String idB = b.id == null ? "" : b.id;
        return idA.compareTo(idB);
    }

    private static long latestMessageTime(Chat chat) {
        long latest = 0;
        if (chat.messages != null) {
            for (Object message : chat.messages) {
                latest = Math.max(latest, ((ChatMessage) message).messagedAt);
            }
        }
        return latest;
    }
}
