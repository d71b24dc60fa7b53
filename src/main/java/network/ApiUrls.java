/*
 * Builds two base endpoint URLs once, at class load, from the DomainSettings scheme and optional
 * host overrides.
 */
package network;

import config.DomainSettings;

public abstract class ApiUrls {

    public static final String API_URL;
    public static final String API_APM_URL;

    static {
        // Null domains fall back to fixed default hosts; later DomainSettings changes are not
        // picked up.
        String apiDomain = DomainSettings.apiDomain;
        API_URL = new StringBuilder(DomainSettings.scheme + "://").append(apiDomain == null ? "api.instabug.com" : apiDomain).append("/api/sdk/v3").toString();
        String apmDomain = DomainSettings.apmDomain;
        API_APM_URL = new StringBuilder(DomainSettings.scheme + "://").append(apmDomain == null ? "api-apm.instabug.com" : apmDomain).append("/api/sdk/v3").toString();
    }
}
