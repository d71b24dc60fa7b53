package chatstorage;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.cache.CacheEntry;
import app.cache.CacheManager;
import chats.Chat;
import chats.ChatMessage;
import chats.MessageState;

/**
 * The chats kept in memory: the "chats_memory_cache" cache of CacheManager, holding each Chat
 * under its id. Every accessor treats a missing cache as holding no chats.
 */
public final class ChatsCacheManager {
    public static final String CHATS_MEMORY_CACHE_KEY = "chats_memory_cache";

    private ChatsCacheManager() {
    }

    /** The chats cache, or null when it has not been created yet. */
    public static CacheEntry getCache() {
        return CacheManager.getInstance().getCache(CHATS_MEMORY_CACHE_KEY);
    }

    /** The cached chat with that id, or null. */
    public static Chat getChat(String chatId) {
        CacheEntry cache = getCache();
        return cache == null ? null : (Chat) cache.get(chatId);
    }

    /** Every cached chat, in no particular order. */
    public static List<Chat> getChats() {
        CacheEntry cache = getCache();
        ArrayList<Chat> chats = new ArrayList<>();
        if (cache != null) {
            for (Object value : cache.values.values()) {
                chats.add((Chat) value);
            }
        }
        return chats;
    }

    /** How many cached messages the user has not read yet. */
    public static int getUnreadCount() {
        int count = 0;
        for (Chat chat : getChats()) {
            if (chat.messages == null) {
                continue;
            }
            for (Object message : chat.messages) {
                if (!((ChatMessage) message).read) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Puts the server's copy of a message in place of the local one with the same id, marked
     * synced, and stores the chat again. Nothing happens when the chat or the message is not
     * cached.
     */
    public static void updateLocalMessage(Context context, ChatMessage message) throws IOException {
        Chat chat = getChat(message.chatId);
        if (chat == null || chat.messages == null) {
            return;
        }
        for (int i = 0; i < chat.messages.size(); i++) {
            ChatMessage local = (ChatMessage) chat.messages.get(i);
            if (local.id != null && local.id.equals(message.id)) {
                message.messageState = MessageState.SYNCED;
                chat.messages.set(i, message);
                getCache().put(chat.id, chat);
                return;
            }
        }
    }

    /**
     * Keeps the chats cache registered with CacheManager (creating it when missing), so the chats
     * put in it stay reachable for later reads.
     */
    public static void saveCache() {
        CacheManager.getInstance().addCache(new CacheEntry(CHATS_MEMORY_CACHE_KEY));
    }
}
