/*
 * Base class for the flow's pages; it reaches the shared flow state through the parent fragment.
 */
package login

import com.sellerex.id.model.IdConnectedSystem
import app.dialogs2.BaseOverlayFragment

internal abstract class LoginBaseFragment : BaseOverlayFragment() {
    val tokenLoginFragment: TokenLoginFragment?
        get() {
            val parent = parentFragment
            // Returns null when the page is not hosted directly inside a TokenLoginFragment, so
            // every flow access below has to be null-safe.
            return if (parent is TokenLoginFragment) parent else null
        }

    val connectedSystem: IdConnectedSystem?
        get() = tokenLoginFragment?.connectedSystem

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
