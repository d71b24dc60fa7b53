/*
 * A RouteInfo subtype with nullable subject and fine_print texts that default to null.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Access(
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("fine_print")
    val finePrint: String? = null
) : RouteInfo()
