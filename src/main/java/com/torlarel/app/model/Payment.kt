/*
 * Carries a payment's required amount plus optional type, display text, action route and gateway
 * details; JSON keys are snake_case except gatewayMerchantId, which matches its property name.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("display")
    val display: String? = null,
    @SerializedName("action_route")
    val actionRoute: String? = null,
    @SerializedName("gateway")
    val gateway: String? = null,
    @SerializedName("gatewayMerchantId")
    val gatewayMerchantId: String? = null,
) {
    /**
     * Prints all six properties in declaration order; an amount of 12.5 appears as amount=12.5.
     */
    override fun toString(): String {
        return "Payment(type=$type, amount=$amount, display=$display, actionRoute=$actionRoute, gateway=$gateway, gatewayMerchantId=$gatewayMerchantId)"
    }
}
