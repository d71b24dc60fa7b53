package com.torlarel.app.model;

import gf.p_2;

import annotations.b_2;

import ov.f_2;

/**
 * All fields are final and set once at construction. Subclasses built through the no-argument
 * constructor start with every field null.
 */
public class RouteInfo {

    public static final int $stable = 8;
    @b_2("route")
    private final String route;

    @b_2("route_type")
    private final String routeType;
    private final Payment payment;

    @b_2("route_additional_data")
    private final p_2 routeAdditionalData;

    public RouteInfo() {
        // Mask 15 is binary 1111, which sets all four bits, so every field becomes null.
        this(null, null, null, null, 15, null);
    }

    public final p_2 getRouteAdditionalData() {
        return this.routeAdditionalData;
    }

    public RouteInfo(String route, String routeType, Payment payment, p_2 routeAdditionalData) {
        this.route = route;
        this.routeType = routeType;
        this.payment = payment;
        this.routeAdditionalData = routeAdditionalData;
    }

    // Bits of the mask select which arguments fall back to null
    public RouteInfo(String route, String routeType, Payment payment, p_2 routeAdditionalData, int i, f_2 defaultConstructorMarker) {
        // Example: mask 5 (bits 1 and 4) nulls route and payment and keeps routeType and
        // routeAdditionalData. The last parameter is not read.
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
