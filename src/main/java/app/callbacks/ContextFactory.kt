package app.callbacks

import android.content.Context

/**
 * Used by ContextHolder to build its DonationCounters from a Context.
 */
object ContextFactory : (Context) -> DonationCounters {
    override fun invoke(context: Context) = DonationCounters(context)
}
