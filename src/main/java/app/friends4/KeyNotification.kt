/*
 * Notification carrying a single string key plus the token fields from TokenArgs.
 */
package app.friends4

class KeyNotification(val key: String, args: TokenArgs) : Notification2(args) {
}
