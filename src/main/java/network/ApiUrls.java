package network;

import config.DomainSettings;
import text.ProtoBuilder;

/**
 * Base URLs are fixed once, when the class loads.
 */
public abstract class ApiUrls {

    public static final String API_URL;
    public static final String API_APM_URL;

    static {
        // A null domain falls back to the default host. Later changes to DomainSettings are not
        // seen.
        String apiDomain = DomainSettings.apiDomain;
        API_URL = ProtoBuilder.appendAndBuild(new StringBuilder("https://"), apiDomain == null ? "api.instabug.com" : apiDomain, "/api/sdk/v3");
        String apmDomain = DomainSettings.apmDomain;
        API_APM_URL = ProtoBuilder.appendAndBuild(new StringBuilder("https://"), apmDomain == null ? "api-apm.instabug.com" : apmDomain, "/api/sdk/v3");
    }
}
