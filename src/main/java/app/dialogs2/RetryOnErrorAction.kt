/*
 * Reapplies entry visibility on the navigator with the stored entries, entry and flags. This
 * happens only when the error also implements AccountSwitchListener; other errors are ignored.
 */
package app.dialogs2

import app.dialogs2.BackStack

class RetryOnErrorAction(entries: List<BackStack.Entry>, val entry: BackStack.Entry, val sideFlag: Boolean, val animatedFlag: Boolean): (StackNavigator, Exception) -> Unit {
    val entries: List<BackStack.Entry> = entries

    override fun invoke(navigator: StackNavigator, error: Exception) {
        if (error !is AccountSwitchListener) {
            return
        }

        StackNavigator.setEntryVisibility(navigator, entries, entry, sideFlag, animatedFlag)
    }
}
