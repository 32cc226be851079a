/*
 * Base for pages hosted in a LanroRexFlowFragment. The flow and its details are read from the
 * parent on every access, so both are null under any other parent. updateDetails writes non-null
 * details into the flow, and when they carry an email state it also records them with SupercellId
 * as the pending account-protection change.
 */
package lanrorex

import app.dialogs2.BaseOverlayFragment
import com.sellerex.id.IdLanroRexDetails
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.lanrorex.LanroRexFlowFragment

abstract class AccountProtectionBaseFragment : BaseOverlayFragment() {

    val flowFragment: LanroRexFlowFragment?
        get() =
            parentFragment as? LanroRexFlowFragment

    val details: IdLanroRexDetails?
        get() = flowFragment?.details

    fun updateDetails(details: IdLanroRexDetails?) {
        if (details != null) {
            (flowFragment)?.let { flow ->
                flow.details = details
            }
            if (details.emailState != null) {
                 SupercellId.setPendingAccountProtectionModification(details)
            }
        }
    }

}
