package app.sanitization;

/**
 * The SDK's sanitization settings as the service locator hands them out: whether keyword
 * sanitization is on and which keywords it masks. SanitizationSettings keeps both as preference
 * properties.
 */
public interface SanitizationSource {
}
