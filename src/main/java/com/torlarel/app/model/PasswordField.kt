/*
 * Password field flags that default to not required and hidden.
 */
package com.torlarel.app.model

data class PasswordField(
    val required: Boolean = false,
    val hidden: Boolean = true
)
