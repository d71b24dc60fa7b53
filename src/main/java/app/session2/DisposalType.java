package app.session2;

/**
 * What a data-disposal policy clears when the user's data is disposed of.
 */
public enum DisposalType {
    /** The user record: user, uuid and last-seen keys. */
    USER_DATA
}
