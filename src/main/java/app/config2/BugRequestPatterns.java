/*
 * Builds a fixed, ordered set of API URL patterns for bug requests and reports which one a
 * request's URL fully matches.
 */
package app.config2;

import kotlin.collections.MapsKt;

import values.FeatureFlag;

import collections.ProgressViewHolder;

import network.ApiUrls;
import network.Request;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class BugRequestPatterns {
    public static final LinkedHashMap urlPatterns;

    static {
        FeatureFlag[] pairs = new FeatureFlag[3];
        String apiUrl = ApiUrls.API_URL;
        pairs[0] = new FeatureFlag(apiUrl + "/bugs", 0);
        // The token placeholder becomes the regex \w+, so a URL such as API_URL +
        // "/bugs/abc123/state_logs" matches this entry.
        pairs[1] = new FeatureFlag((apiUrl + "/bugs/:bug_token/state_logs").replace(":bug_token", "\\w+"), 0);
        pairs[2] = new FeatureFlag((apiUrl + "/bugs/:bug_token/attachments").replace(":bug_token", "\\w+"), 0);
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(3));
        ProgressViewHolder.putAll(map, pairs);
        urlPatterns = map;
    }

    public static String findPattern(Request request) {
        String url = request.getUrl();
        // Keys are tried in insertion order, and matches() needs the whole URL to match, so the
        // first full match wins; null means no pattern matched.
        for (String pattern : (Set<String>) urlPatterns.keySet()) {
            if (Pattern.compile(pattern).matcher(url).matches()) {
                return pattern;
            }
        }
        return null;
    }
}
