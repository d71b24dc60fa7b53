package model;

/**
 * What a session record carries about its user and state: the user's id, e-mail and name, the
 * session state as a JSON object, whether the session may be synced in the background, and the
 * user events as a JSON array.
 */
public final class SessionMetadata {
    public final String userId;
    public final String email;
    public final String name;
    public final String stateJson;
    public final boolean syncInBackground;
    public final String userEventsJson;

    public SessionMetadata(String userId, String email, String name, String stateJson, boolean syncInBackground,
            String userEventsJson) {
        this.userId = userId;
        this.email = email;
        this.name = name;
        this.stateJson = stateJson;
        this.syncInBackground = syncInBackground;
        this.userEventsJson = userEventsJson;
    }
}
