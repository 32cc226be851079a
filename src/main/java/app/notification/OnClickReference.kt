package app.notification

/**
 * Function wrapper that forwards a click to the notification's onClick.
 */
class OnClickReference(
    private val receiver: DialogNotification
) : () -> Unit {
    override fun invoke() {
        receiver.onClick()
    }
}
