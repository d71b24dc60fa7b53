package chats;

/**
 * Where a chat stands on its way to the server: waiting for the message that carries its
 * attachment, ready to be sent, sent, or sent with its logs ready to be uploaded.
 */
public enum ChatState {
    WAITING_ATTACHMENT_MESSAGE,
    READY_TO_BE_SENT,
    LOGS_READY_TO_BE_UPLOADED,
    SENT
}
