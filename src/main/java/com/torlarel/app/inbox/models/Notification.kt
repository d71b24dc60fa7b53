/*
 * Holds one inbox message parsed by Gson, mapping JSON keys sent_date and sent_title onto sentDate
 * and sentTitle, and extends RouteInfo.
 */
package com.torlarel.app.inbox.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class Notification(
    var id: String,
    var message: String? = null,
    var header: String? = null,
    var read: Boolean? = null,
    @field:SerializedName("sent_date") var sentDate: Long? = null,
    @field:SerializedName("sent_title") var sentTitle: String? = null
) : RouteInfo()
