/*
 * Successful result holding a body plus the rel-to-URL pairs parsed from an HTTP Link header, with
 * value equality over both. The constructor parses the header once with LINK_PATTERN and stores
 * the map, so links does not change after construction.
 */
package app.api;

import com.torlarel.app.network.ApiResponse;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;

import i4.ResponseTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiSuccessResponse<T> extends ApiResponse<T> {

    public final T body;

    public final Map links;

    public ApiSuccessResponse(String linkHeader, T body) {
        super(0);
        Map linkMap;
        // A null header gives an empty map; an empty or unmatched header gives an empty
        // LinkedHashMap, which still compares equal to it.
        if (linkHeader == null) {
            linkMap = MapsKt.emptyMap();
        } else {
            linkMap = new LinkedHashMap();
            Matcher matcherLink = LINK_PATTERN.matcher(linkHeader);
            while (matcherLink.find()) {
                // The pattern has two groups, so this holds for every match: group 1 is the
                // bracketed URL and group 2 the rel name. Example: <items?page=2>; rel="next",
                // <items?page=5>; rel="last" gives {next=items?page=2, last=items?page=5} in that
                // order, and a repeated rel keeps the later URL.
                if (2 == matcherLink.groupCount()) {
                    String relName = matcherLink.group(2);
                    Intrinsics.checkNotNull(relName);
                    String relUrl = matcherLink.group(1);
                    Intrinsics.checkNotNull(relUrl);
                    linkMap.put(relName, relUrl);
                }
            }
        }
        this.body = body;
        this.links = linkMap;
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ResponseTask(19, this));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiSuccessResponse)) {
            return false;
        }
        ApiSuccessResponse apiResponse = (ApiSuccessResponse) obj;
        if (!Intrinsics.areEqual(this.body, apiResponse.body)) {
            return false;
        }
        return Intrinsics.areEqual(this.links, apiResponse.links);
    }

    @Override
    public final int hashCode() {
        Object obj = this.body;
        return this.links.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApiSuccessResponse(body=");
        sb.append(this.body);
        sb.append(", links=");
        sb.append(this.links);
        sb.append(")");
        return sb.toString();
    }

    /**
     * rel values must be letters and digits only, so an entry like rel="prev-page" is skipped.
     */
    public static final Pattern LINK_PATTERN = Pattern
        .compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    public static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");
}
