/*
 * Holds one FeatureRegistry and one IncidentStore, each created lazily by its getter; the getters
 * synchronize on the class, so concurrent first calls share a single instance.
 */
package services;

import incidents.IncidentStore;

/**
 * The crash features' shared services, each made once on first use.
 */
public final class ServiceLocator {
    /**
     * Null until the first getFeatureRegistry call.
     */
    private static FeatureRegistry featureRegistry;
    private static IncidentStore incidentStore;

    private ServiceLocator() {
    }

    public static synchronized FeatureRegistry getFeatureRegistry() {
        if (featureRegistry == null) {
            featureRegistry = new FeatureRegistry();
        }
        return featureRegistry;
    }

    public static synchronized IncidentStore getIncidentStore() {
        if (incidentStore == null) {
            incidentStore = new IncidentStore();
        }
        return incidentStore;
    }
}
