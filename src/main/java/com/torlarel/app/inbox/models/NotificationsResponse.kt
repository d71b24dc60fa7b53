/*
 * Pairs a list of inbox notifications with optional unread statistics.
 */
package com.torlarel.app.inbox.models

data class NotificationsResponse(
		var notifications: List<Notification>,
		var stats: NotificationStats? = null
)
