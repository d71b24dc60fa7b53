package app.messaging;

import app.settings2.AppContextHolder;

/**
 * The chats' settings for this process: whether the in-app notification of new chat messages may
 * show (it is turned off once the user has read the message it was about). There is none until the
 * SDK has a context; getInstance gives null before that.
 */
public final class ChatSettings {
    private static ChatSettings instance;

    private volatile boolean shouldShow = true;

    private ChatSettings() {
    }

    public static synchronized ChatSettings getInstance() {
        if (instance == null && AppContextHolder.getApplicationContext() != null) {
            instance = new ChatSettings();
        }
        return instance;
    }

    public boolean shouldShow() {
        return shouldShow;
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }
}
