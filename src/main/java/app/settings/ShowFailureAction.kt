/*
 * Shows the given exception in the activity's error dialog, passing null as the second argument.
 */
package app.settings

import com.sellerex.id.ui.MainActivity

internal object ShowFailureAction : (MainActivity, Exception) -> Unit {
    override fun invoke(activity: MainActivity, exception: Exception) {
        activity.showErrorDialog(exception, null)
    }
}
