package app.chat.ui;

/**
 * The callback an AttachmentHolder keeps with its message action, told when the action is used.
 */
public interface TaskSuccessListener {
}
