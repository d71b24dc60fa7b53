/*
 * Holds the fixed key names user, uuid and last_seen, together with the DisposalType passed to the
 * constructor; no other state.
 */
package app.session2;

/**
 * Holds the keys of the user record.
 */
public final class UserRecordKeys {
    public final String userKey;
    public final String uuidKey;
    public final String lastSeenKey;
    public final DisposalType database;

    public UserRecordKeys(DisposalType database) {
        this.userKey = "user";
        this.uuidKey = "uuid";
        this.lastSeenKey = "last_seen";
        this.database = database;
    }

}
