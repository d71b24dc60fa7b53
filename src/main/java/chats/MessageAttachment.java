package chats;

/**
 * A file attached to a chat message: its name, local path, type (for example "extra_video"),
 * upload status ("offline" until uploaded) and whether it is ready to be sent.
 */
public class MessageAttachment {
    public String name;
    public String path;
    public String type;
    public String status;
    public boolean ready;
}
