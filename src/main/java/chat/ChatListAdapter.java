package chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.settings2.AppContextHolder;
import chats.Chat;
import chats.ChatMessage;

/**
 * Rows of the chat list: one per chat, newest first as ChatListUpdater sorts them. A row shows the
 * chat's latest message and how many messages it holds. ChatListUpdater replaces chats and calls
 * notifyDataSetChanged.
 */
public class ChatListAdapter extends BaseAdapter {
    /** The row type the report prompt's accessibility delegate reads before it describes a row. */
    public static final int itemType = 0;

    public List chats = new ArrayList();

    /**
     * The app's name, which the report prompt's row descriptions name (ReportAccessibilityDelegate);
     * "Unknown" without an app context.
     */
    public static String getAppName() {
        android.content.Context context = AppContextHolder.getContext();
        if (context == null) {
            return "Unknown";
        }
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    @Override
    public int getCount() {
        return chats.size();
    }

    @Override
    public Chat getItem(int position) {
        return (Chat) chats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_chat_list_item, parent, false);
        Chat chat = getItem(position);
        ChatMessage latest = null;
        for (Object item : chat.messages) {
            ChatMessage message = (ChatMessage) item;
            if (latest == null || message.messagedAt >= latest.messagedAt) {
                latest = message;
            }
        }
        ((TextView) row.findViewById(R.id.instabug_txt_message_snippet)).setText(latest == null ? "" : latest.text);
        ((TextView) row.findViewById(R.id.instabug_txt_messages_count)).setText(String.valueOf(chat.messages.size()));
        return row;
    }
}
