/*
 * Immutable value holding an exit's reason code, timestamp, importance and a trace-stream
 * supplier, with equality, hashing and text output over all four fields.
 */
package app.events.dispatch;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;


public final class OsExitInfo {
    public final int importance;
    public final int reason;
    public final Function0 traceStream;
    public final long timestamp;

    /**
     * Arguments come in the order reason, timestamp, importance and then the supplier, which
     * differs from the order of the field declarations.
     */
    public OsExitInfo(int i, long j, int i2, Function0 responseTask) {
        this.reason = i;
        this.timestamp = j;
        this.importance = i2;
        this.traceStream = responseTask;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OsExitInfo)) {
            return false;
        }
        OsExitInfo osExitInfo = (OsExitInfo) obj;
        // Intrinsics.areEqual compares the suppliers with equals and also treats two nulls as
        // equal.
        if (this.reason != osExitInfo.reason || this.timestamp != osExitInfo.timestamp || this.importance != osExitInfo.importance || !Intrinsics.areEqual(this.traceStream, osExitInfo.traceStream)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.reason * 31;
        long j = this.timestamp;
        // Folds reason, timestamp, importance and supplier in turn with multiplier 31, and XORs
        // the timestamp's high and low halves first. Example: reason 2, timestamp 5 and importance
        // 100 give ((62+5)*31+100)*31 = 67487, plus the supplier's hash.
        return this.traceStream.hashCode() + ((((i + ((int) (j ^ (j >>> 32)))) * 31) + this.importance) * 31);
    }

    @Override
    public final String toString() {
        return "OSExitInfo(internalReason=" + this.reason + ", timestamp=" + this.timestamp + ", importance=" + this.importance + ", traceStream=" + this.traceStream + ")";
    }
}
