package app.callbacks

import android.content.Context

/**
 * Used by ContextHolder to build its AppSignatures from a Context.
 */
object ContextFactory : (Context) -> AppSignatures {
    override fun invoke(context: Context) = AppSignatures(context)
}
