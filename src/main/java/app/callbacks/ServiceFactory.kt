package app.callbacks

import app.friends3.SessionTokenStorage
import app.account.flow.ChangeEmailEnterFragment
import com.sellerex.id.SupercellId

internal class ServiceFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> SupercellId.applicationContextRef?.get()?.let { SessionTokenStorage(it) } ?: error("No context available")
        1 -> ChangeEmailEnterFragment()
        else -> nb.j_2("")
    }

    companion object {
        val contextService = ServiceFactory(0)
        val cacheService = ServiceFactory(1)
        val emptyTokenService = ServiceFactory(2)
    }
}
