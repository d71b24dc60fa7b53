/*
 * Finishes off one session: given its metadata, it queues a SessionEvent for that uuid on the
 * directory and then removes the session's metadata row.
 */
package norlavo;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import app.events.SessionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataCleanup extends Lambda implements Function1 {

    public final NorlaVoDirectory eventQueue;
    public final SessionMetadataStore metadataHandler;

    public MetadataCleanup(NorlaVoDirectory _eventQueue, SessionMetadataStore _metadataHandler) {
        super(1);
        this.eventQueue = _eventQueue;
        this.metadataHandler = _metadataHandler;
    }

    @Override
    public final Object invoke(Object metadata) {
        NorlaVoMetadata sessionMetadata = (NorlaVoMetadata)metadata;
        Intrinsics.checkNotNullParameter(sessionMetadata, "metadata");
        String uuid = sessionMetadata.uuid;
        SessionEvent callback = new SessionEvent(uuid, 1);
        // This runs before the row is deleted, so if runOnDirectory throws, the delete is never
        // reached and the metadata row is kept.
        this.eventQueue.runOnDirectory(callback);
        this.metadataHandler.deleteSessionMetadata(uuid);

        // Function1 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
