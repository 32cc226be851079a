/*
 * Presence states: offline, plain online, or one of three specific in-game states.
 */
package app.friends4

enum class OnlineStatus {
    OFFLINE,
    ONLINE,
    IN_OPEN_WORLD,
    IN_HUNTER_TRIALS,
    IN_HUNTER_ACADEMY
}
