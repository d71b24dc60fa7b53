// Stand-in for the Instabug SDK's chat plugin option action (com.instabug.chat),
// which no registry serves: picking the "chats" option of the prompt opens the list of chats.
package com.instabug.chat;

import android.content.Context;
import android.net.Uri;

import intents.IconLoadTarget;

public final class ChatsOptionAction implements com.instabug.library.core.plugin.PromptOptionAction {
    public final Context context;

    public ChatsOptionAction(Context context) {
        this.context = context;
    }

    @Override
    public void onPicked(Uri uri, String... titles) {
        context.startActivity(IconLoadTarget.chatsIntent(context));
    }
}
