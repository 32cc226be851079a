/*
 * Callable that marks a notification hidden, then removes it from its dialog.
 */
package app.notification

class DismissReference(
    private val receiver: DialogNotification
) : () -> Unit {
    override fun invoke() {
        receiver.onHidden()
        receiver.dialog.remove(receiver)
    }
}
