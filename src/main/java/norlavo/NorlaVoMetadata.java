/*
 * Value object for one session's metadata row, compared and hashed by all four of uuid, startTime,
 * partialId and status.
 */
package norlavo;

import app.common.SessionFormat;
import kotlin.jvm.internal.Intrinsics;

/**
 * @Summary: POJO representing a session's metadata
 */
public final class NorlaVoMetadata {

    public final String uuid;
    public final long startTime;
    public final int partialId;
    /**
     * Status is mutable yet part of equals and hashCode, so changing it changes the object's hash
     * while it sits in a hash set or map.
     */
    public String status;

    public NorlaVoMetadata(String uuid, long startTime, int partialId, String status) {
        this.uuid = uuid;
        this.startTime = startTime;
        this.partialId = partialId;
        this.status = status;
        this.id = uuid;
    }

    @Override
    public int hashCode() {
        int hash = uuid.hashCode();
        long temp = startTime;
        // Folds the 64-bit time into 32 bits: startTime 0x100000002 gives 2 xor 1 = 3.
        hash = hash * 31 + (int) (temp ^ (temp >>> 32));
        hash = hash*31 + partialId;
        hash = hash*31 + status.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // partialId is shown through SessionFormat.formatPartialId rather than as the raw int.
        return "SRSessionMetadata(uuid=" + this.uuid + ", startTime=" + this.startTime + ", partialId=" + SessionFormat.formatPartialId(this.partialId) + ", status=" + this.status + ")";
    }

    
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if (!(o instanceof NorlaVoMetadata))
            return false;

        NorlaVoMetadata meta = (NorlaVoMetadata) o;
        if (!Intrinsics.areEqual(uuid, meta.uuid))
            return false;

        if(startTime != meta.startTime) return false;
        if(partialId != meta.partialId) return false;

        return Intrinsics.areEqual(status, meta.status);
    }

    /** The session's id: its uuid. */
    public final String id;
}
