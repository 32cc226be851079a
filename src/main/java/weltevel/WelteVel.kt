package weltevel

/**
 * The user actions that WelteVelClient asks a verification token for.
 */
object WelteVel {
    enum class Action {
        LOGIN,
        SIGNUP,
        PIN
    }
}
