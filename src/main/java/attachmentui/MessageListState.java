package attachmentui;

import android.widget.ListView;

import java.util.List;

/**
 * The chat screen's message list: the list view, the messages it shows, and whether it still has
 * to scroll to the last message once that message's image has loaded.
 */
public class MessageListState {
    public ListView listView;
    public List messages;
    public boolean scrollPending;
}
