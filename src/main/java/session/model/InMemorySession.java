/*
 * Value type pairing a session's start time, string id and int random id, with equality, hashing
 * and text built from all three fields.
 */
package session.model;

import annotation.ui.AnnotationUtils;

import app.numbers.UnsignedInts;
import app.sessiondata.FilterClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class InMemorySession {
    public final FilterClickListener startTime;
    public final String sessionId;
    public final int randomId;
    public InMemorySession(FilterClickListener startTime, String sessionId, int randomId) {
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.randomId = randomId;
    }

    /**
     * Fields are compared in the order start time, session id, random id, stopping at the first
     * mismatch; Intrinsics.areEqual lets two null values compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InMemorySession)) {
            return false;
        } else {
            InMemorySession session = (InMemorySession)other;

            FilterClickListener ownStartTime = this.startTime;
            FilterClickListener otherStartTime = session.startTime;
            if(!Intrinsics.areEqual(ownStartTime, otherStartTime)) {
                return false;
            } else {
                if(!Intrinsics.areEqual(this.sessionId, session.sessionId)) {
                    return false;
                } else if(this.randomId != session.randomId) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public int hashCode() {
        // startTime must be non-null here. Its hash is multiplied by 31 and folded with sessionId
        // through AnnotationUtils.hashSeed, then randomId is added, so sessions equal under equals
        // give the same hash.
        int result = this.startTime.hashCode() * 31;
        result = AnnotationUtils.hashSeed(this.sessionId, result, 31);
        return result + this.randomId;
    }

    public String toString() {
        // randomId is printed through UnsignedInts.toUnsignedString rather than as a signed int,
        // and sessionId appears under the label id.
        return "IBGInMemorySession(startTime=" + this.startTime + ", id=" + this.sessionId + ", randomID=" + UnsignedInts.toUnsignedString(this.randomId) + ")";
    }

}
