/*
 * Builds the APM sessions endpoint once at class load, using a default host when
 * DomainSettings.apmDomain is null.
 */
package network;

import config.DomainSettings;

public abstract class ApmSessionsUrl {

    public static final String SESSIONS_URL;

    static {
        String apmDomain = DomainSettings.apmDomain;
        SESSIONS_URL = (DomainSettings.scheme + "://").concat(apmDomain == null ? "api-apm.instabug.com" : apmDomain).concat("/api/sdk/v3/sessions/v3");
    }
}
