// Stand-in for the Instabug SDK's SessionRemoteEntity (no registry serves com.instabug.*): one
// session in a sessions request, with the fields that are not shared by its whole batch.
package com.instabug.library.model.session;

import java.util.Map;

public final class SessionRemoteEntity {
    public final String id;
    public final Map<String, Object> fields;

    public SessionRemoteEntity(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    /** The session's own fields. */
    public Map<String, Object> getMap() {
        return fields;
    }
}
