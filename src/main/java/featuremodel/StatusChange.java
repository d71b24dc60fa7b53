package featuremodel;

/** A timeline event where the team moved the request from one status to another. */
public class StatusChange extends TimelineEntry {
    public FeatureStatus oldStatus;
    public FeatureStatus newStatus;
}
