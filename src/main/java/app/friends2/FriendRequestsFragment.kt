/*
 * Screen listing incoming friend requests with a toolbar that animates as the list scrolls.
 * onViewCreated shows the current requests, attaches an adapter and registers requestsCallback
 * with the friends service, then asks it for friends; each result reaches showRequests, which
 * toggles list against spinner and hands the rows to the adapter. Views are looked up through a
 * per-view cache that onDestroyView clears, along with removing the listener.
 */
package app.friends2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedFragment
import app.contracts.TextDirections
import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import java.util.LinkedHashMap

class FriendRequestsFragment : AnimatedFragment() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Null means still loading; it outlives the view, so a recreated view shows the last received
     * rows.
     */
    var requests: List<Comparable>? = null
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * Toolbar travel in pixels, e.g. a density of 2.0 gives 40; returned as the maximum
     * translation.
     */
    val toolbarHeightPx = 20 * TextDirections.density
    val requestsCallback = StatusCallback(this)

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getRecyclerView(): RecyclerView?
        = findCachedView(R.id.invitesList) as RecyclerView?

    override fun getHeaderView(): View?
        = findCachedView(R.id.toolbar_wrapper)

    override fun getMaxTranslation(): Float
        = toolbarHeightPx

    override fun getAlphaViews(): List<View>
        = listOfNotNull(
            findCachedView(R.id.toolbar_background),
            findCachedView(R.id.toolbar_shadow),
        )

    /**
     * A missing view or id returns null without caching, so a later call retries the lookup.
     */
    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    // A null list means the requests are still loading.
    fun showRequests(defaultValue: List<Comparable>?) {
        requests = defaultValue
        if (defaultValue == null) {
            findCachedView(R.id.invitesList)?.visibility = View.INVISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            findCachedView(R.id.invitesList)?.visibility = View.VISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.INVISIBLE
        }

        // On the call from onViewCreated no adapter is attached yet, so this step is skipped and
        // the adapter gets the rows through its constructor instead.
        val adapter = (findCachedView(R.id.invitesList) as RecyclerView?)?.adapter
        if (adapter is FriendRequestsAdapter) {
            adapter.submitData(defaultValue)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ingame_friend_requests, parent, false)
    }

    override fun onDestroyView() {
        // Removed before the views go away so a late result cannot call showRequests on this view.
        SupercellId.sharedServices.friends.removeListener(requestsCallback)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        // Runs before the adapter exists, only to set list and spinner visibility for the retained
        // rows.
        showRequests(requests)

        (findCachedView(R.id.invitesList) as RecyclerView).setHasFixedSize(true)
        val list = findCachedView(R.id.invitesList) as RecyclerView
        list.layoutManager = LinearLayoutManagerWrapper(requireContext())
        (findCachedView(R.id.invitesList) as RecyclerView).adapter =
            FriendRequestsAdapter(this, requests ?: emptyList())

        val services = SupercellId.sharedServices
        // The listener is added before getFriends so the result of this request is not missed.
        services.friends.addListener(requestsCallback)
        services.friends.getFriends()
    }
}
