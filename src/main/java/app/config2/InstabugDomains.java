/*
 * Loads the bundled instabug_config raw JSON resource once, when the class is loaded, and exposes
 * its "instabug-domain" and "apm-domain" values as constants. A missing, unreadable or unparsable
 * file, or an absent or blank key, leaves the matching constant null.
 */
package app.config2;

import base.Failure;

import collections.CollectionUtilsKt;

import com.instabug.library.R;

import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.json.JSONObject;

import app.logs.Analytics;

import app.settings2.InstabugSdk;

import streams.TextStreams;

import app.regex.StringUtils;

public abstract class InstabugDomains {
    public static final String apmDomain;
    public static final String instabugDomain;

    static {
        try {
            Object parsed;
            JSONObject config;

            try (InputStreamReader reader = new InputStreamReader(InstabugSdk.getContext().getResources().openRawResource(R.raw.instabug_config), Charset.forName("UTF-8"))) {
                // The text read from the reader is joined with an empty separator before parsing;
                // any throwable from opening, reading or parsing goes to Analytics.toFailure
                // instead of escaping.
                parsed = new JSONObject(CollectionUtilsKt.joinToString$default(TextStreams.readText(reader), "", null, null, null, 62));
            } catch (Throwable error) {
                parsed = Analytics.toFailure(error);
            }

            // A Failure result means there is no config, so both lookups below fall through to
            // null.
            if (parsed instanceof Failure) {
                config = null;
            } else {
                config = (JSONObject) parsed;
            }

            String instabugDomainConfig;
            if (config != null && config.has("instabug-domain")) {
                instabugDomainConfig = config.getString("instabug-domain");
            } else {
                instabugDomainConfig = null;
            }
            // A blank value such as "  " counts as absent and yields null rather than an empty
            // domain.
            instabugDomain = instabugDomainConfig == null || StringUtils.isBlank(instabugDomainConfig)
                    ? null
                    : instabugDomainConfig;

            String apmDomainConfig;
            if (config != null && config.has("apm-domain")) {
                apmDomainConfig = config.getString("apm-domain");
            } else {
                apmDomainConfig = null;
            }
            apmDomain = apmDomainConfig == null || StringUtils.isBlank(apmDomainConfig)
                    ? null
                    : apmDomainConfig;
        } catch (Throwable thrown) {
            // Anything else thrown here propagates unchanged through rethrow, so the class fails
            // to initialize.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
