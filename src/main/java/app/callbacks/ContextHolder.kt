package app.callbacks

import android.content.Context
import app.ui.SingletonHolder

/**
 * Holder whose AppSignatures instance is created from a Context by ContextFactory.
 */
open class ContextHolder : SingletonHolder<AppSignatures, Context>(ContextFactory) {
    companion object {
        @JvmStatic
        fun clearWhitelist(context: Context) {
            androidx.core.widget.t0_2.A(WhitelistClearer(context))
        }
    }
}
