/*
 * Builds a SupercellIdController on demand from the SDK's global state: the held application
 * context, the delegate's configuration and the stored current account. The shared instance can be
 * passed wherever a no-argument factory is expected.
 */
package app.callbacks

import android.content.Context
import com.sellerex.id.IdConfiguration
import com.sellerex.id.SupercellId
import app.ui.SupercellIdController

internal class AccountContextProvider : Function0<SupercellIdController> {
    companion object { val instance = AccountContextProvider() }

    override fun invoke(): SupercellIdController {
        val ctxRef = SupercellId.applicationContextRef
        // Throws IllegalStateException when the context reference is missing or already cleared. A
        // missing delegate falls back to IdConfiguration.NONE.
        val context = (ctxRef?.get() as Context?) ?: throw IllegalStateException("No context available")
        val config = SupercellId.delegate?.getConfig() ?: IdConfiguration.NONE
        val account = SupercellId.accountStorage?.currentAccount?.copyWithEmptyStringsAsNulls()
        return SupercellIdController(context, config, account)
    }
}
