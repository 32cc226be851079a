/*
 * Two-argument callback that ignores its value argument. It calls
 * StackNavigator.setEntryVisibility with the stored entries, the entry, and the animated and reset
 * flags fixed at construction.
 */
package app.dialogs2

import app.dialogs2.BackStack
import kotlin.jvm.internal.Lambda

class SubscribeUiLambda(
    entries: List<BackStack.Entry>,
    private val entry: BackStack.Entry,
    private val animated: Boolean,
    private val reset: Boolean,
) : Lambda<Unit>(2), (StackNavigator, Any?) -> Unit {

    private val entries: List<BackStack.Entry> = entries

    override fun invoke(navigator: StackNavigator, value: Any?) {
        StackNavigator.setEntryVisibility(navigator, entries, entry, animated, reset)
    }
}
