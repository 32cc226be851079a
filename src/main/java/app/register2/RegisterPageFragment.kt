/*
 * Base for the registration pages. It gives each page the enclosing RegisterFlowFragment and
 * clears a view cache whenever its view is destroyed.
 */
package app.register2

import android.view.View
import app.dialogs2.BaseOverlayFragment

abstract class RegisterPageFragment : BaseOverlayFragment() {

    /**
     * Null when the page is not hosted by a RegisterFlowFragment, which is why the pages use safe
     * calls on it.
     */
    val parentFragmentType2: RegisterFlowFragment?
        get() = parentFragment as? RegisterFlowFragment

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val viewCache = LinkedHashMap<Int, View>()

}
