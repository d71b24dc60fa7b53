package app.model;

/**
 * The user fields of a V3 session: uuid, email, name, and the user events and custom attributes
 * as stored JSON text.
 */
public final class UserData {
    public final String uuid;
    public final String userEmail;
    public final String userName;
    public final String userEvents;
    public final String customAttributes;

    public UserData(String uuid, String userEmail, String userName, String userEvents, String customAttributes) {
        this.uuid = uuid;
        this.userEmail = userEmail;
        this.userName = userName;
        this.userEvents = userEvents;
        this.customAttributes = customAttributes;
    }
}
