/*
 * Creates a new object on each call, chosen by kind: a storage wrapper over the shared context, a
 * new change-email fragment, or a regex for bracketed label-and-markup text. The companion keeps
 * one instance per kind.
 */
package app.callbacks

import app.ui.PersistentStorageWrapper
import app.account.flow.ChangeEmailEnterFragment
import com.sellerex.id.SupercellId

internal class ServiceFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> PersistentStorageWrapper(SupercellId.sharedServices.context)
        1 -> ChangeEmailEnterFragment()
        // Marked-up text: "[label](markup)", the markup holding ${type:value} tags.
        else -> Regex("\\[([^\\]]+)\\]\\(([^)]*)\\)")
    }

    companion object {
        val contextService = ServiceFactory(0)
        val cacheService = ServiceFactory(1)
        val emptyTokenService = ServiceFactory(2)
    }
}
