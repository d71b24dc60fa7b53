// Stand-in for the Instabug SDK's SessionMapper (no registry serves com.instabug.*): turns a
// SessionLocalEntity into the session_table columns it fills.
package com.instabug.library.model.session;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import annotations.SessionProperty;
import keys.SessionKeys;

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

    /** A request of one batch: the shared fields and its sessions. */
    public static SessionsBatchDTO toDTO(Map commonFields, List sessions) {
        return new SessionsBatchDTO(commonFields, sessions);
    }

    /** A request of a single session: nothing is shared. */
    public static SessionsBatchDTO toDTO(SessionRemoteEntity session) {
        return new SessionsBatchDTO(new HashMap<>(), Collections.singletonList(session));
    }

    /** A session with every one of its SessionProperty fields that has a value. */
    public static SessionRemoteEntity toRemoteEntity(CoreSession session) {
        HashMap<String, Object> fields = new HashMap<>();
        for (Field field : session.getClass().getDeclaredFields()) {
            if (field.getAnnotation(SessionProperty.class) == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(session);
                if (value != null) {
                    fields.put(SessionKeys.keyFor(field, session.isUsersPageEnabled()), value);
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is left out.
            }
        }
        return new SessionRemoteEntity(session.getId(), fields);
    }

    public static SessionRemoteEntity toRemoteEntity(String id, Map fields) {
        return new SessionRemoteEntity(id, fields);
    }

    /** The ids of the batch's sessions, in batch order. */
    public static List<String> toIDs(SessionsBatchDTO batch) {
        java.util.ArrayList<String> ids = new java.util.ArrayList<>();
        for (SessionRemoteEntity session : batch.sessions) {
            ids.add(session.id);
        }
        return ids;
    }

    /**
     * The request body of a batch: production_usage (when set and valid JSON), then the shared
     * fields, then "sessions" with each session's own fields.
     */
    public static org.json.JSONObject toJson(SessionsBatchDTO batch) throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        if (batch.productionUsage != null && !batch.productionUsage.isEmpty()) {
            try {
                json.put("production_usage", new org.json.JSONObject(batch.productionUsage));
            } catch (org.json.JSONException e) {
                android.util.Log.w("IBG-Core", "Malformed production_usage left out", e);
            }
        }
        for (Map.Entry<String, Object> field : batch.commonFields.entrySet()) {
            json.put(field.getKey(), org.json.JSONObject.wrap(field.getValue()));
        }
        org.json.JSONArray sessions = new org.json.JSONArray();
        for (SessionRemoteEntity session : batch.sessions) {
            org.json.JSONObject sessionJson = new org.json.JSONObject();
            for (Map.Entry<String, Object> field : session.fields.entrySet()) {
                sessionJson.put(field.getKey(), org.json.JSONObject.wrap(field.getValue()));
            }
            sessions.put(sessionJson);
        }
        json.put("sessions", sessions);
        return json;
    }
}
