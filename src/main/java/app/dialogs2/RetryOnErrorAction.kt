package app.dialogs2

import com.sellerex.id.ui.BackStack

class RetryOnErrorAction(entries: ArrayList<BackStack.Entry>, val entry: BackStack.Entry, val sideFlag: Boolean, val animatedFlag: Boolean): (StackNavigator, Exception) -> Unit {
    val entries: List<BackStack.Entry> = entries

    override fun invoke(navigator: StackNavigator, error: Exception) {
        // Only errors that also implement AccountSwitchListener reapply entry visibility. Any
        // other exception is silently dropped.
        if (error !is AccountSwitchListener) {
            return
        }

        navigator.setEntryVisibility(entries, entry, sideFlag, animatedFlag)
    }
}
