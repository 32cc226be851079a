/*
 * Base for notifications with a visibility flag defaulting to true and a persistence flag every
 * subclass must supply.
 */
package app.friends4

abstract class VisibleNotification(args: TokenArgs) : Notification2(args) {
    open val visible: Boolean = true
    abstract val isPersistent: Boolean
}
