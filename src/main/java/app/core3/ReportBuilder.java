/*
 * Builds the next SessionSnapshot from the previous one. It holds a rolling history of whether
 * location was on, the session id from SessionIds, and ANR and crash flags that carry over and are
 * adjusted by the event type string.
 */
package app.core3;

import android.content.Context;

import app.reactive.NullChecks;

import collections.CollectionUtilsKt;
import session.capture.LocationState;
import sessions.SessionIds;
import sessions.SessionSnapshot;

import java.util.ArrayList;
import java.util.List;

abstract public class ReportBuilder {
    public static SessionSnapshot buildReport(Context ctx, SessionSnapshot last, String countType) {
        NullChecks.checkParameterNotNull("ctx", ctx);
        long createdTime = System.currentTimeMillis();
        boolean isLocationOn = LocationState.isLocationOn(ctx);
        // With no previous snapshot, or one without history, the history starts fresh with the
        // single current reading.
        List locationState = last != null ? last.history : null;
        if (locationState != null) {
            ArrayList locationHistory = CollectionUtilsKt.toMutableList((Iterable) locationState);

            locationHistory.add(Boolean.valueOf(isLocationOn));
            // Keep at most the last 10 entries
            List latestLocationHistory;
            // Example: 10 stored entries plus the new reading make 11, and the oldest one is
            // dropped. Dropping one entry keeps the size at 10 as long as the previous history
            // held at most 10, as snapshots built here do.
            latestLocationHistory = locationHistory.size() > 10 ? locationHistory.subList(1, locationHistory.size()) : locationHistory;

            // The copy detaches the stored history from the sublist view and its mutable backing
            // list.
            locationState = latestLocationHistory != null ? CollectionUtilsKt.toList((Iterable) latestLocationHistory) : null;
        }
        List newLocationHistory = locationState == null ? ViewCollections.listOf(isLocationOn) : locationState;
        String sessionId = SessionIds.idFor(last);
        // The ANR flag carries over from last: Anr sets it, Anr Recovery clears it, and any other
        // type leaves it as it was.
        boolean anrCount = false;
        if (last != null)
            anrCount = last.anr;

        if (NullChecks.areEqual(countType, "Anr")) {
            anrCount = true;
        } else if (NullChecks.areEqual(countType, "Anr Recovery")) {
            anrCount = false;
        }

        // The crash flag carries over and only Crash sets it; nothing here ever clears it.
        boolean crashCount = last != null ? last.crash : false;
        if (NullChecks.areEqual(countType, "Crash")) {
            crashCount = true;
        }

        return new SessionSnapshot(createdTime, newLocationHistory, sessionId, anrCount, crashCount);
    }
}
