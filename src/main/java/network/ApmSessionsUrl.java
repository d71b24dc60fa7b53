package network;

import config.DomainSettings;
import app.render.ValueHelpers;

public abstract class ApmSessionsUrl {

    public static final String SESSIONS_URL;

    static {
        // Read once at class load. A null domain uses the default host.
        String apmDomain = DomainSettings.apmDomain;
        SESSIONS_URL = ValueHelpers.concatStrings("https://".concat(apmDomain == null ? "api-apm.instabug.com" : apmDomain), "/api/sdk/v3/sessions/v3");
    }
}
