/*
 * Opens the configured gameHelpLink through x_2.x when x_2.h of the parent fragment is non-null. A
 * null gameHelpLink throws at the !!.
 */
package app.settings

import androidx.recyclerview.widget.x_2
import com.sellerex.id.SupercellId

internal class OpenGameHelpAction(private val parentFragment: GeneralSettingsFragment) : () -> Unit {
    override fun invoke() {
        val activity = x_2.h(parentFragment)
        if (activity != null) {
            val gameHelpLink = SupercellId.sharedServices.config.gameHelpLink!!
            x_2.x(activity, gameHelpLink)
        }
    }
}
