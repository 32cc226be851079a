/*
 * Notification carrying one string value plus the token fields from TokenArgs.
 */
package app.friends4

class ValueNotification(
    val value: String,
    args: TokenArgs
) : Notification2(args)
