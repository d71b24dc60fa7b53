/*
 * Models one selectable option: a required id, optional subject, fine print and image, plus a
 * mutable selected flag.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Options(
    val id: String,
    val subject: String? = null,
    @SerializedName("fine_print")
    val finePrint: String? = null,
    val image: String?,
    var selected: Boolean,
) {
    /**
     * Prints all five properties in declaration order.
     */
    override fun toString(): String {
        return "Options(id=$id, subject=$subject, finePrint=$finePrint, image=$image, selected=$selected)"
    }
}
