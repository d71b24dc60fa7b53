/*
 * A RouteInfo subtype holding one flag, read from the address_bar JSON key.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("address_bar") val addressBar: Boolean,
) : RouteInfo()
