/*
 * Base for the flow's pages. details is read from the parent
 * DeactivateAccountProtectionFlowFragment on every access, so it is null when the page has no
 * parent or a different one.
 */
package app.deactivate

import android.view.View
import app.dialogs2.BaseOverlayFragment
import com.sellerex.id.IdDeactivateAccountProtectionDetails

abstract class DeactivateAccountProtectionPageFragment : BaseOverlayFragment() {
    private val viewCache = LinkedHashMap<Int, View>()

    val details: IdDeactivateAccountProtectionDetails?
        get() = (parentFragment as? DeactivateAccountProtectionFlowFragment)?.details

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
