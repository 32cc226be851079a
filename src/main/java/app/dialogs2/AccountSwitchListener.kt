package app.dialogs2

/**
 * The failure of an exit animation whose fragment has no view to animate.
 */
class AccountSwitchListener : Exception()
