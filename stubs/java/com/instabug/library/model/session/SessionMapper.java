// Stand-in for the Instabug SDK's SessionMapper (no registry serves com.instabug.*): turns a
// SessionLocalEntity into the session_table columns it fills.
package com.instabug.library.model.session;

import android.content.ContentValues;

public final class SessionMapper {
    private SessionMapper() {
    }

    public static ContentValues toContentValues(SessionLocalEntity session) {
        ContentValues values = new ContentValues();
        values.put("session_id", session.getId());
        values.put("duration", session.duration);
        values.put("user_attributes", session.userAttributes);
        values.put("user_events", session.userEvents);
        values.put("user_email", session.userEmail);
        values.put("uuid", session.uuid);
        values.put("user_name", session.userName);
        values.put("os", session.os);
        values.put("app_token", session.appToken);
        values.put("device", session.device);
        values.put("sdk_version", session.sdkVersion);
        values.put("app_version", session.appVersion);
        values.put("users_page_enabled", session.usersPageEnabled ? 1 : 0);
        values.put("sync_status", session.syncStatus);
        return values;
    }
}
