package app.callbacks

import android.content.Context
import app.ui.SingletonHolder

/**
 * Holder whose DonationCounters instance is created from a Context by ContextFactory.
 */
class ContextHolder : SingletonHolder<DonationCounters, Context>(ContextFactory) {
    companion object {
        @JvmStatic
        fun clearWhitelist(context: Context) {
            androidx.core.widget.t0_2.A(WhitelistClearer(context))
        }
    }
}
