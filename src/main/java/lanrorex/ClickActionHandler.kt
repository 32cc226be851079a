/*
 * Turns a numbered variant into a one-argument callback so one class can serve two click paths.
 * Variant 0 refreshes the shared profile, and any other variant logs a Settings click event. Each
 * instance is fixed at construction, and the two shared instances sit in the companion.
 */
package lanrorex

import analytics.AnalyticsTracker
import app.dialogs2.ConfirmDialogFragment
import com.sellerex.id.SupercellId

internal class ClickActionHandler(
    private val variation: Int
) : (Any?) -> Any? {
    /**
     * The argument is cast to the type its variant expects, so a wrong argument type throws
     * ClassCastException rather than being ignored.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variation) {
            0 -> run {
                p1 as Unit
                // Variant 0 returns whatever the profile refresh returns; the other variant
                // returns Unit.
                SupercellId.sharedServices.profile.refresh()
            }
            else -> run {
                p1 as ConfirmDialogFragment
                AnalyticsTracker.trackEvent(SupercellId, "Settings", "click")
                Unit
            }
        }
    }
    companion object {
        val SETTINGS_CLICK = ClickActionHandler(0)
        val ANALYTICS_CLICK = ClickActionHandler(1)
    }
}
