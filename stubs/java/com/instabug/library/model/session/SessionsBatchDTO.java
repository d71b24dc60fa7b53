// Stand-in for the Instabug SDK's SessionsBatchDTO (no registry serves com.instabug.*): one
// sessions request: the fields every session of the batch shares, the sessions, and the
// production-usage flag of the batch.
package com.instabug.library.model.session;

import java.util.List;
import java.util.Map;

public final class SessionsBatchDTO {
    public final Map<String, Object> commonFields;
    public final List<SessionRemoteEntity> sessions;
    public String productionUsage;

    public SessionsBatchDTO(Map<String, Object> commonFields, List<SessionRemoteEntity> sessions) {
        this.commonFields = commonFields;
        this.sessions = sessions;
    }

    public void setProductionUsage(String productionUsage) {
        this.productionUsage = productionUsage;
    }

    /** The fields every session of the batch shares. */
    public Map<String, Object> getCommonKeys() {
        return commonFields;
    }

    public String getProductionUsage() {
        return productionUsage;
    }

    public List<SessionRemoteEntity> getSessions() {
        return sessions;
    }
}
