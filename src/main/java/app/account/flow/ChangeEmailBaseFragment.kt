/*
 * Base for the change-email pages. It reads and writes the IdChangeEmailDetails held by the parent
 * ChangeEmailFlowFragment, and each helper does nothing or returns null when the parent is another
 * kind of fragment.
 */
package app.account.flow

import android.view.View
import app.dialogs2.BaseOverlayFragment
import com.sellerex.id.IdChangeEmailDetails
import com.sellerex.id.SupercellId

abstract class ChangeEmailBaseFragment : BaseOverlayFragment() {

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun getChangeEmailDetails(): IdChangeEmailDetails? {
        return this.getFlow()?.changeEmailDetails
    }

    fun getFlow(): ChangeEmailFlowFragment? {
        return parentFragment as? ChangeEmailFlowFragment
    }

    fun setChangeEmailDetails(details: IdChangeEmailDetails?) {
        // Null details are ignored, so this method never clears either the pending change or the
        // flow's copy.
        if (details != null) {
            SupercellId.setPendingEmailChange(details)
            this.getFlow()?.changeEmailDetails = details
        }
    }
}
