package norlavo;

import app.common.Unit;
import app.events.SessionEvent;
import app.functional.FunctionLambda;
import app.listeners.ContentClickListener;
import app.reactive.NullChecks;

public final class MetadataCleanup extends FunctionLambda implements ContentClickListener {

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
        NullChecks.checkParameterIsNotNull("metadata", sessionMetadata);
        String uuid = sessionMetadata.uuid;
        SessionEvent callback = new SessionEvent(uuid, 1);
        this.eventQueue.runOnDirectory(callback);
        this.metadataHandler.deleteSessionMetadata(uuid);

        return Unit.INSTANCE;
    }
}
