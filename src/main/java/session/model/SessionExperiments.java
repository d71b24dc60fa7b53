/*
 * Value type holding a session serial, its list of experiments and a dropped count, with equality,
 * hashing and text over those three fields.
 */
package session.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SessionExperiments {
    public final long sessionSerial;
    public final List experiments;
    public final int droppedCount;

    public SessionExperiments(long sessionSerial, List experiments, int droppedCount) {
        this.sessionSerial = sessionSerial;
        this.experiments = experiments;
        this.droppedCount = droppedCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionExperiments)) {
            return false;
        } else {
            SessionExperiments experimentsData = (SessionExperiments)other;
            if(this.sessionSerial != experimentsData.sessionSerial) {
                return false;
            } else if(!Intrinsics.areEqual(this.experiments, experimentsData.experiments)) {
                return false;
            } else if(this.droppedCount != experimentsData.droppedCount) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Folds the 64-bit serial into an int by XORing its high half into its low half, as
        // Long.hashCode does. For example, a serial of 4294967296 (1 shifted left by 32) hashes to
        // 1.
        int serialHash = (int)(this.sessionSerial ^ (this.sessionSerial >>> 32));
        // experiments must be non-null here. The result is (serialHash * 31 + list hash) * 31 +
        // droppedCount, which matches equals because both use the same three fields.
        return (serialHash * 31 + this.experiments.hashCode()) * 31 + this.droppedCount;
    }

    public String toString() {
        return "IBGSessionExperiments(sessionSerial=" + this.sessionSerial + ", experiments=" + this.experiments + ", droppedCount=" + this.droppedCount + ")";
    }
}
