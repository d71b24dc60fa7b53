package app.chat.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.chat.R;

import java.util.ArrayList;
import java.util.List;

import chats.Chat;
import chats.ChatMessage;
import chats.MessageDirection;
import chatstorage.ChatsCacheManager;
import ui.reporting.BaseFragment;

/**
 * One chat's messages, with a box to write a new one. ChatFragmentLauncher passes the chat's id
 * under "chat_number". A sent message is added to the cached chat, ready to be sent, so the sync
 * picks it up; the list then shows it at the bottom.
 */
public class ChatFragment extends BaseFragment {
    public static final String KEY_CHAT_NUMBER = "chat_number";

    public String chatNumber;
    public MessagesAdapter adapter;
    public RecyclerView messagesList;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        chatNumber = arguments == null ? null : arguments.getString(KEY_CHAT_NUMBER);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_fragment_chat;
    }

    @Override
    public void setupViews(View rootView, Bundle savedInstanceState) {
        messagesList = rootView.findViewById(R.id.instabug_lst_messages);
        messageInput = rootView.findViewById(R.id.instabug_edit_text_new_message);
        View sendButton = rootView.findViewById(R.id.instabug_btn_send);
        adapter = new MessagesAdapter(this);
        messagesList.setLayoutManager(new LinearLayoutManager(getContext()));
        messagesList.setAdapter(adapter);
        sendButton.setOnClickListener(v -> sendMessage(messageInput.getText().toString()));
        showMessages();
    }

    /** Shows the cached messages of this chat; an unknown chat shows an empty list. */
    public void showMessages() {
        Chat chat = chatNumber == null ? null : ChatsCacheManager.getChat(chatNumber);
        List<ChatMessage> messages = new ArrayList<>();
        if (chat != null && chat.messages != null) {
            for (Object message : chat.messages) {
                messages.add((ChatMessage) message);
            }
        }
        if (adapter != null) {
            adapter.setMessages(messages);
            if (!messages.isEmpty()) {
                messagesList.scrollToPosition(messages.size() - 1);
            }
        }
    }

    /**
     * Blank text sends nothing. The message is stored in the cached chat, marked as coming from
     * the user, and the input is cleared.
     */
    public void sendMessage(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        Chat chat = chatNumber == null ? null : ChatsCacheManager.getChat(chatNumber);
        if (chat == null || ChatsCacheManager.getCache() == null) {
            return;
        }
        ChatMessage message = new ChatMessage(null, null, null);
        message.chatId = chat.id;
        message.text = text.trim();
        message.direction = MessageDirection.INBOUND;
        message.read = true;
        message.setCreatedAt(System.currentTimeMillis() / 1000);
        chat.messages.add(message);
        ChatsCacheManager.getCache().put(chat.id, chat);
        messageInput.setText("");
        showMessages();
    }

    /** Opens a web link (or a deep link given in its place) in whatever app handles it. */
    public void openLink(String url) {
        startView(url);
    }

    /** Opens a deep link in the app that handles it. */
    public void openDeepLink(String deepLink) {
        startView(deepLink);
    }

    private void startView(String link) {
        if (link == null || getActivity() == null) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException ignored) {
            // No app handles the link: nothing to open.
        }
    }
}
