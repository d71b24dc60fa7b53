package app.session;

import kotlin.jvm.functions.Function1;

/**
 * Handles the backend's verdict on a feature's session data: data of a session the backend
 * rejects (or no longer wants) goes to onRejected, which removes it (its files and its metadata).
 */
public final class FeatureNetworkHandler {
    public final FeatureDescriptor descriptor;
    public final Function1 onRejected;
    public final SessionFeature feature;

    public FeatureNetworkHandler(FeatureDescriptor descriptor, Function1 onRejected, SessionFeature feature) {
        this.descriptor = descriptor;
        this.onRejected = onRejected;
        this.feature = feature;
    }

    /** The session (its metadata) the backend rejected: its data is removed. */
    public void onSessionRejected(Object sessionMetadata) {
        onRejected.invoke(sessionMetadata);
    }
}
