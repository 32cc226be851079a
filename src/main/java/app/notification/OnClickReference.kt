package app.notification

/**
 * Function wrapper that forwards a tap on the card to the notification's onShown.
 */
class OnClickReference(
    private val receiver: DialogNotification
) : () -> Unit {
    override fun invoke() {
        receiver.onShown()
    }
}
