package intents;

import android.content.Context;
import android.content.Intent;

import com.instabug.chat.ui.ChatActivity;

/**
 * Intents that open the chat screens: the list of chats, or one chat by its id ("chat_number",
 * the key the chat fragment reads).
 */
public final class IconLoadTarget {
    private IconLoadTarget() {
    }

    public static Intent chatsIntent(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent chatIntent(Context context, String chatId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chat_number", chatId);
        return intent;
    }
}
