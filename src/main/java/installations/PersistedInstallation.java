package installations;

/**
 * The app's Firebase installation as it is kept on disk: its id (fid), status, tokens, when the
 * auth token was made and how long it lasts (seconds), and the last registration error.
 */
public final class PersistedInstallation {
    public final String fid;
    public final InstallationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public PersistedInstallation(String fid, InstallationStatus status, String authToken, String refreshToken,
                                 long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
