/*
 * Runs as the sync job for session replay data. The constructor wires a FeatureNetworkHandler for
 * the SESSION_REPLAY feature around a MetadataCleanup built from the same directory and metadata
 * store that the manager keeps. scheduleCleanup queues a task that refers back to this manager on
 * the CORE queue. deleteOrphanedSession removes one session's metadata row and submits the
 * matching directory action.
 */
package norlavo;

import app.featurerequest.ui.TaskRunner;
import app.session.FeatureDescriptor;
import app.session.FeatureNetworkHandler;
import app.session.SessionFeature;
import app.settings2.SyncJob;
import configurations.ConfigurationsHandler;
import configurations.ConfigurationsProvider;
import fileactions.SessionDirectoryAction;
import logging.DebugLogger;
import com.instabug.library.networkv2.NetworkManager;

public final class NorlaVoManager extends SyncJob {
    public final NetworkManager networkManager;
    public final SessionMetadataStore sessionMetadataHandler;
    public final NorlaVoDirectory sessionFilesDirectory;
    public final ConfigurationsProvider sessionConfigurations;
    public final FeatureNetworkHandler featureNetworkHandler;

    public NorlaVoManager(NetworkManager networkManager, SessionMetadataStore sessionMetadataHandler, NorlaVoDirectory sessionFilesDirectory, ConfigurationsHandler sessionConfigurations) {
        super();
        SessionFeature srFeature = SessionFeature.SESSION_REPLAY;
        NorlaVoDirectory sessionFilesDirectory2 = sessionFilesDirectory;
        SessionMetadataStore sessionMetadataHandler2 = sessionMetadataHandler;
        MetadataCleanup action = new MetadataCleanup(sessionFilesDirectory2, sessionMetadataHandler2);
        FeatureDescriptor feature = new FeatureDescriptor(srFeature);
        FeatureNetworkHandler featureNetworkHandler = new FeatureNetworkHandler(feature, action, srFeature);
        this.networkManager = networkManager;
        this.sessionMetadataHandler = sessionMetadataHandler;
        this.sessionFilesDirectory = sessionFilesDirectory;
        this.sessionConfigurations = sessionConfigurations;
        this.featureNetworkHandler = featureNetworkHandler;
    }

    @Override
    public final void scheduleCleanup() {
        TaskRunner task = new TaskRunner(15, this);
        enqueue(task, "CORE");
    }

    /**
     * Deletes the metadata row first, then submits the directory action without waiting for it, so
     * the method returns before that action has run.
     */
    public final void deleteOrphanedSession(NorlaVoMetadata metadata) {
        DebugLogger.verbose("No logs or screenshots found for session " + metadata.uuid + ", deleting...");
        SessionMetadataStore sessionMetadataHandler = this.sessionMetadataHandler;
        String sessionId = metadata.uuid;
        sessionMetadataHandler.deleteSessionMetadata(sessionId);
        SessionDirectoryAction action = new SessionDirectoryAction(sessionId, 1);
        this.sessionFilesDirectory.runOnDirectory(action);
    }
}
