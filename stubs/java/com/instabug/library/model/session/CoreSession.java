// Stand-in for the Instabug SDK's CoreSession (no registry serves com.instabug.*): a finished
// session as the sessions sync sends it. The fields marked with SessionProperty are the ones sent.
package com.instabug.library.model.session;

import annotations.SessionProperty;

public final class CoreSession {
    private final String id;
    @SessionProperty(key = "os")
    public String os;
    @SessionProperty(key = "device")
    public String device;
    @SessionProperty(key = "sdk_version")
    public String sdkVersion;
    @SessionProperty(key = "app_version")
    public String appVersion;
    @SessionProperty(key = "app_token")
    public String appToken;
    @SessionProperty(key = "uuid", usersPageKey = "user_uuid")
    public String uuid;
    @SessionProperty(key = "email", usersPageKey = "user_email")
    public String userEmail;
    @SessionProperty(key = "name", usersPageKey = "user_name")
    public String userName;
    @SessionProperty(key = "duration")
    public Long duration;
    @SessionProperty(key = "user_attributes")
    public String userAttributes;
    @SessionProperty(key = "user_events")
    public String userEvents;
    public boolean usersPageEnabled;
    public String productionUsage;

    public CoreSession(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isUsersPageEnabled() {
        return usersPageEnabled;
    }

    public String getProductionUsage() {
        return productionUsage;
    }
}
