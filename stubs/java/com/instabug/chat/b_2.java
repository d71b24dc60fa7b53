// Stand-in for the Instabug SDK's chat plugin option action (com.instabug.chat, shrunk to b_2),
// which no registry serves: picking the "chats" option of the prompt opens the list of chats.
package com.instabug.chat;

import android.content.Context;
import android.net.Uri;

import intents.IconLoadTarget;

public final class b_2 implements com.instabug.library.core.plugin.b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public void i(Uri uri, String... titles) {
        context.startActivity(IconLoadTarget.chatsIntent(context));
    }
}
