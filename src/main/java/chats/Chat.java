package chats;

import java.util.ArrayList;

/** A chat with the team: its id (local until synced), its messages and its state. */
public class Chat {
    public String id;
    public ArrayList messages = new ArrayList();
    public ChatState state;
    /** The app token the chat was opened under; null means the app's mapped token. */
    public String token;

    @Override
    public String toString() {
        return "Chat{id=" + id + ", messages=" + messages.size() + ", state=" + state + "}";
    }
}
