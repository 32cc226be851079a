/*
 * Creates a new WindowInsetsListener bound to the activity on each call.
 */
package app.dialogs2

import com.sellerex.id.ui.MainActivity

class InsetsListenerFactory(private val activity: MainActivity) : () -> WindowInsetsListener {
    override fun invoke() = WindowInsetsListener(activity)
}
