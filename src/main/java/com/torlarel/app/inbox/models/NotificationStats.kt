/*
 * Carries the inbox unread count, which is zero when built without a value.
 */
package com.torlarel.app.inbox.models

data class NotificationStats(
    var unread: Long = 0
)
