/*
 * Gson model for a header link that holds only a title, extending RouteInfo.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class HeaderLink(
    @SerializedName("title") val title: String
) : RouteInfo()
