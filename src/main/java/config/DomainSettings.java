package config;

/**
 * Where the SDK's backend lives: the scheme and the hosts of its API and APM endpoints. Each is a
 * setting, read once from a system property when the class loads, so a run can point the SDK at
 * a stand-in server (for example -Dibg.api.scheme=http -Dibg.api.domain=127.0.0.1:8081). A host
 * left unset is null, and the URL builders then use the SDK's default host.
 */
public final class DomainSettings {
    public static final String SCHEME_PROPERTY = "ibg.api.scheme";
    public static final String API_DOMAIN_PROPERTY = "ibg.api.domain";
    public static final String APM_DOMAIN_PROPERTY = "ibg.apm.domain";

    /** "https" unless the setting says otherwise. */
    public static volatile String scheme = read(SCHEME_PROPERTY, "https");
    public static volatile String apiDomain = read(API_DOMAIN_PROPERTY, null);
    public static volatile String apmDomain = read(APM_DOMAIN_PROPERTY, null);

    private DomainSettings() {
    }

    private static String read(String property, String fallback) {
        String value = System.getProperty(property);
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }
}
