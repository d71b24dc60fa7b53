/*
 * Holds optional copy text and an icon string, both null unless set.
 */
package com.torlarel.app.model

data class ValidToast(
    val copy: String? = null,
    val icon: String? = null
)
