package chatupdates;

/**
 * Published when a chat made on the device gets its server id: the local id it had and the id
 * the server gave it.
 */
public class ChatIdChange {
    public String oldId;
    public String newId;
}
