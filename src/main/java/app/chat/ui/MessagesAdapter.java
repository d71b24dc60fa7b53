package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.chat.R;

import java.util.ArrayList;
import java.util.List;

import chats.ChatMessage;
import chats.MessageAttachment;

/**
 * The messages of one chat, oldest first. listener is the ChatFragment that hosts the list; the
 * ActionClickListeners of message actions call back into it, and do nothing while it is null.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageHolder> {
    public List<ChatMessage> messages = new ArrayList<>();
    public Object listener;

    public MessagesAdapter(Object listener) {
        this.listener = listener;
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages == null ? new ArrayList<>() : messages;
        notifyDataSetChanged();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instabug_message_list_item, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        ChatMessage message = messages.get(position);
        holder.text.setText(message.text);
        // Attachments are listed by name under the text; a message without any hides the line.
        StringBuilder names = new StringBuilder();
        if (message.attachments != null) {
            for (Object attachment : message.attachments) {
                String name = ((MessageAttachment) attachment).name;
                if (name == null) continue;
                if (names.length() > 0) names.append('\n');
                names.append(name);
            }
        }
        holder.attachments.setText(names);
        holder.attachments.setVisibility(names.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final TextView attachments;

        public MessageHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.instabug_message_text);
            attachments = itemView.findViewById(R.id.instabug_message_attachments);
        }
    }
}
