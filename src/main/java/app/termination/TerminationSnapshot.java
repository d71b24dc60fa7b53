/*
 * Record of one app termination, served to crash handling through CrashInfoProvider. Its type is
 * always Termination, its report file is found from the type name and the id, and its payload is
 * the dispatcher it was built with. Two records are equal only by dispatcher and id, while the
 * mutable fields (session id and label, state uri, device state, attempt, ids) are filled in later
 * and take no part in equality or hashing.
 */
package app.termination;

import android.content.Context;
import android.net.Uri;

import app.core.Dispatcher;
import app.core3.CrashReportFilesKt;
import kotlin.jvm.internal.Intrinsics;
import crash.model.CrashInfoProvider;
import crash.model.CrashType;
import ibg.state.SessionRecord;
import session.SessionManager;

import java.io.File;

public final class TerminationSnapshot implements CrashInfoProvider {
    /**
     * Starts at 1 in the constructor.
     */
    public int attempt;
    public final CrashType type;
    public final Dispatcher metadata;
    /** The termination's id: the time it was detected, in epoch milliseconds. */
    public final long terminationId;
    public final SessionManager eventBuffer;
    public String sessionId;
    public Uri stateUri;
    /** The device state read back from stateUri when the termination is synced. */
    public SessionRecord stepProvider;
    public String sessionLabel;

    public TerminationSnapshot(Dispatcher dispatcher, long id) {
        this.metadata = dispatcher;
        this.terminationId = id;
        // Created fresh for each record, and TerminationStateFactory adds the incident report's
        // uri to it.
        this.eventBuffer = new SessionManager(3);
        this.attempt = 1;
        this.type = CrashType.Termination;
    }

    @Override
    public CrashType getType() {
        return this.type;
    }

    @Override
    public File getFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // For id 42 this asks for the report file under the type name "Termination" and the string
        // "42".
        return CrashReportFilesKt.getCrashReportFile(context, getType().name(), String.valueOf(this.terminationId));
    }

    @Override
    public Dispatcher getPayload() {
        return this.metadata;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof matches getClass here because the class is final.
        if (!(obj instanceof TerminationSnapshot)) {
            return false;
        }
        TerminationSnapshot terminationSnapshot = (TerminationSnapshot) obj;
        if (!Intrinsics.areEqual(this.metadata, terminationSnapshot.metadata) || this.terminationId != terminationSnapshot.terminationId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long id = this.terminationId;
        // Same fold as Long.hashCode, for example id 5 with dispatcher hash d gives d * 31 + 5.
        return (this.metadata.hashCode() * 31) + ((int) (id ^ (id >>> 32)));
    }

    public String toString() {
        return "Termination(metadata=" + this.metadata + ", id=" + this.terminationId + ')';
    }

    /** The termination's ids as stored: its temporary server token (first) and its uuid (second). */
    public app.common.FeatureFlag ids;
}
