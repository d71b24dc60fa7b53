package newmessages;

/**
 * Holds the runnable that the chat screens set to be told of new messages; the new-message
 * notifier posts it to the main thread when one arrives. Null while no screen listens.
 */
public final class NewMessageHandler {
    private static NewMessageHandler instance;

    public volatile Object newMessageRunnable;

    public static synchronized NewMessageHandler getInstance() {
        if (instance == null) {
            instance = new NewMessageHandler();
        }
        return instance;
    }
}
