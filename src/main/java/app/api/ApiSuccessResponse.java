package app.api;

import com.torlarel.app.network.ApiResponse;

import bv.f_2;

import cv.s_2;

import gd.c_2;

import i4.ResponseTask;

import app.reactive.b_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiSuccessResponse extends ApiResponse {

    public final Object body;

    public final Map links;

    public ApiSuccessResponse(String linkHeader, Object body) {
        super(0);
        Map linkMap;
        // With no Link header, links becomes s_2.a rather than a new map.
        if (linkHeader == null) {
            linkMap = s_2.a;
        } else {
            // A LinkedHashMap keeps rels in header order, and a repeated rel keeps its last URL.
            linkMap = new LinkedHashMap();
            // Example: <a?page=2>; rel="next" stores next -> a?page=2.
            Matcher matcherLink = LINK_PATTERN.matcher(linkHeader);
            while (matcherLink.find()) {
                // LINK_PATTERN has exactly two groups, so this always holds: group 1 is the URL
                // and group 2 the rel.
                if (2 == matcherLink.groupCount()) {
                    String relName = matcherLink.group(2);
                    b_2.f(relName);
                    String relUrl = matcherLink.group(1);
                    b_2.f(relUrl);
                    linkMap.put(relName, relUrl);
                }
            }
        }
        this.body = body;
        this.links = linkMap;
        // Queued only after both fields are set, so the task sees a complete object.
        c_2.c(f_2.NONE, new ResponseTask(19, this));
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
        if (!b_2.b(this.body, apiResponse.body)) {
            return false;
        }
        return b_2.b(this.links, apiResponse.links);
    }

    @Override
    public final int hashCode() {
        Object obj = this.body;
        // links is never null here, so it needs no null check.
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
     * Rel names must be letters or digits, so quoted rels with other characters are skipped.
     */
    public static final Pattern LINK_PATTERN = Pattern
        .compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    /**
     * Matches page=N only at a word boundary and captures the digits, so "page=3" gives 3.
     */
    public static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");
}
