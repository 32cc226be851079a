package app.friends3

/**
 * Store of the notification badge counts that adds no behaviour of its own.
 */
class NotificationBadge : ObservableValue<NotificationBadgeData>()
