package app.chat.ui;

import app.model.MessageItem;

/**
 * Holds a {@link MessageItem} together with a {@link TaskSuccessListener}.
 */
public final class AttachmentHolder {
    public final MessageItem item;

    public final TaskSuccessListener callback;

    /**
     * Both fields are final, so a holder keeps the item and callback it was built with.
     */
    public AttachmentHolder(MessageItem item,
                            TaskSuccessListener callback, String deepLink) {
        this.item = item;
        this.callback = callback;
    }
}
