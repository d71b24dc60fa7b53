package tokenmapping;

/**
 * The token mapping settings: whether mapping is on, and the app token requests go out under
 * (the mapped one when mapping is on and a token is stored, the app's own token otherwise).
 */
public interface TokenMappingSettings {
    boolean isTokenMappingEnabled2();

    String getMappedAppToken2();
}
