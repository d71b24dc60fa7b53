package featuremodel;

/** The state the team has put a feature request in. */
public enum FeatureStatus {
    Open,
    Planned,
    InProgress,
    Completed,
    MaybeLater
}
