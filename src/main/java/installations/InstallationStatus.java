package installations;

/**
 * Where the app's Firebase installation stands. Stored by ordinal, so the order is fixed.
 */
public enum InstallationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
