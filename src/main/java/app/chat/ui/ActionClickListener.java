/*
 * Handles a click on a message by handing one of the item's links to the adapter's listener, which
 * is cast to ChatFragment. Type 0 calls openLink with deepLink, or with url when deepLink is null;
 * every other type calls openDeepLink and ignores url.
 */
package app.chat.ui;

import android.view.View;

import app.model.MessageItem;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;

    public final MessageItem item;

    public final MessagesAdapter host;

    public ActionClickListener(MessagesAdapter host, MessageItem item, int type) {
        this.type = type;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MessageItem item = this.item;
        MessagesAdapter host = this.host;
        switch (type) {
            case 0:
                // A null listener, or a null link for the chosen case, makes the click do nothing.
                if (host.listener != null) {
                    String deepLink = item.deepLink;
                    if (deepLink != null) {
                        ((ChatFragment) host.listener).openLink(deepLink);
                    } else {
                        String url = item.url;
                        if (url != null) {
                            ((ChatFragment) host.listener).openLink(url);
                        }
                    }
                }
                return;
            default:
                if (host.listener != null) {
                    String deepLink = item.deepLink;
                    if (deepLink != null) {
                        ((ChatFragment) host.listener).openDeepLink(deepLink);
                    }
                }
        }
    }
}
