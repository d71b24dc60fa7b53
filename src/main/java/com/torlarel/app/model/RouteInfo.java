/*
 * Holds a route, its type, a payment object and free-form extra JSON, all final and exposed only
 * through getters, and serves as the base class for other response types. The no-argument
 * constructor passes mask 15 to the masked constructor, so every field starts null.
 */
package com.torlarel.app.model;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RouteInfo {

    public static final int $stable = 8;
    @SerializedName("route")
    private final String route;

    @SerializedName("route_type")
    private final String routeType;
    /**
     * Without an annotation this field maps to the JSON key "payment".
     */
    private final Payment payment;

    @SerializedName("route_additional_data")
    private final JsonElement routeAdditionalData;

    public RouteInfo() {
        this(null, null, null, null, 15, null);
    }

    public final JsonElement getRouteAdditionalData() {
        return this.routeAdditionalData;
    }

    public RouteInfo(String route, String routeType, Payment payment, JsonElement routeAdditionalData) {
        this.route = route;
        this.routeType = routeType;
        this.payment = payment;
        this.routeAdditionalData = routeAdditionalData;
    }

    // Bits of the mask select which arguments fall back to null
    public RouteInfo(String route, String routeType, Payment payment, JsonElement routeAdditionalData, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 15 is 1|2|4|8, so all four arguments become null, while mask 2 nulls only
        // the route type; the marker argument is not read.
        this((i & 1) != 0 ? null : route, (i & 2) != 0 ? null : routeType, (i & 4) != 0 ? null : payment, (i & 8) != 0 ? null : routeAdditionalData);
    }

    public final Payment getPayment() {
        return this.payment;
    }

    public final String getRoute() {
        return this.route;
    }

    public final String getRouteType() {
        return this.routeType;
    }
}
