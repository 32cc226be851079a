/*
 * Three callbacks share this class, chosen by kind, and each branch casts the captured object and
 * the argument to its own types, so a wrong pairing throws ClassCastException. Kind 0 reports a
 * session-token failure, kind 1 recomputes disabled game icons from shop data, and other kinds
 * rebind a profile screen's scroll views.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import api.ErrorCodeException
import app.friends3.ShopData
import app.friends4.PurchaseType
import app.profile.ConnectedGamesFragment
import app.profile.GameListAdapter
import app.publicprofile.PublicProfileScreen
import com.sellerex.id.R
import com.sellerex.id.SupercellId

internal class ListUpdateCallback(
    private val kind: Int,
    private val captured: Any
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val error = p as Exception
                val expectedToken = captured as String
                val currentToken = SupercellId.sharedServices.account?.scidToken
                // The result goes out only if the account has not changed since the request; a
                // null captured token matches a missing account.
                if (expectedToken == currentToken) {
                    SupercellId.delegate?.let { delegate ->
                        val code = (error as? ErrorCodeException)?.errorCode ?: "generic"
                        // Errors that are not ErrorCodeException are reported with the code
                        // generic.
                        delegate.getSessionTokenResult(null, code)
                    }
                }
            }
            1 -> {
                val shopData = p as ShopData?
                val fragment = captured as ConnectedGamesFragment
                val inventory = shopData?.shopItems?.left?.inventory
                // Counts how many season-pass items list each application, e.g. two passes naming
                // app A give A -> 2; null shop data or no Left inventory leaves the map null.
                fragment.gameIconsDisabled = inventory
                    ?.filter { it.type == PurchaseType.SEASON_PASS }
                    ?.flatMap { it.applications }
                    ?.groupingBy { it }
                    ?.eachCount()
                val recycler = fragment.findCachedView(R.id.gamesList) as RecyclerView?
                val adapter = recycler?.adapter as? GameListAdapter
                adapter?.refreshObservers()
            }
            else -> {
                val view = p as View
                val screen = captured as PublicProfileScreen
                // A view that is not a NestedScrollView sets nestedScrollView to null.
                screen.nestedScrollView = view as? NestedScrollView
                // Listeners on the old recycler are cleared before it is replaced, so none stay
                // attached to a view that is no longer tracked.
                screen.profileRecyclerView?.clearOnScrollListeners()
                // Takes the first direct child that is a RecyclerView; deeper descendants are not
                // searched, and a view that is not a ViewGroup gives null.
                screen.profileRecyclerView = (view as? ViewGroup)
                    ?.let { group -> (0 until group.childCount).mapNotNull { group.getChildAt(it) } }
                    ?.filterIsInstance<RecyclerView>()
                    ?.firstOrNull()
                screen.bindScrollListeners(true)
            }
        }
    }
}
