// Stand-in for the Instabug SDK's SessionLocalEntity (no registry serves com.instabug.*): one row
// of session_table as the SDK's session store keeps it, with the fields its callers read and write.
package com.instabug.library.model.session;

public final class SessionLocalEntity {
    private final String id;
    public long duration;
    public String userAttributes;
    public String userEvents;
    public String userEmail;
    public String uuid;
    public String userName;
    public String os;
    public String appToken;
    public String device;
    public String sdkVersion;
    public String appVersion;
    public boolean usersPageEnabled;
    public String syncStatus;

    public SessionLocalEntity(String id) {
        this.id = id;
    }

    /** The session's id (session_id). */
    public String getId() {
        return id;
    }
}
