/*
 * Shows pending friend requests in a RecyclerView, with a progress bar while the request list is
 * null. onViewCreated pushes the current requests into the views, installs a
 * FriendRequestsAdapter, then registers pendingListener with the shared friends service and starts
 * a fetch. Loaded rows come back through setRequests, which swaps visibility and submits them to
 * the adapter. The listener is removed in onDestroyView, and the view cache is cleared there.
 */
package app.friendrequests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DelegateCallback
import app.contracts.TextDirections
import app.dialogs2.AnimatedFragment
import app.authentication.ServiceHelpers
import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper

class PendingRequestsFragment : AnimatedFragment()
{
    companion object
    {
        val NO_POSITION = 0

        // Accepts by the row's account id; the friends service result goes to t0_2.i with this
        // fragment and ShowErrorOnFailure, and declineRequest does the same with a reject.
        fun acceptRequest(fragment: PendingRequestsFragment, request: FriendRequestReceivedRow)
        {
            t0_2.i(SupercellId.sharedServices.friends.acceptRequest(request.friend.accountId), fragment, ShowErrorOnFailure)
        }

        fun declineRequest(fragment: PendingRequestsFragment, request: FriendRequestReceivedRow)
        {
            t0_2.i(SupercellId.sharedServices.friends.rejectRequest(request.friend.accountId), fragment, ShowErrorOnFailure)
        }
    }

    /**
     * Holds views of the current view hierarchy only, so it must be emptied when that view is
     * destroyed or later lookups would return detached views.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache()
    {
        viewCache.clear()
    }

    /**
     * A miss searches the fragment's view and caches only a found view, so a lookup made before
     * the view exists returns null and can succeed on a later call.
     */
    fun findCachedView(@IdRes id: Int): View?
    {
        var view = viewCache[id]

        if (view == null)
        {
            view = this.view?.findViewById<View?>(id)

            if (view != null)
            {
                viewCache[id] = view
            }
        }

        return view
    }

    /**
     * Null means not loaded yet. The setter is renamed for the JVM because its default name would
     * clash with setRequests(List).
     */
    var requests: List<Comparable>? = null
        @JvmName("assignRequests") set

    /**
     * Used as the max translation: 20 times TextDirections.density, e.g. 60 when the density is 3.
     */
    val j0 = 20 * TextDirections.density

    override fun getRecyclerView()
        = findCachedView(R.id.invitesList) as RecyclerView

    override fun getHeaderView()
        = findCachedView(R.id.toolbar_wrapper) as RelativeLayout

    override fun getMaxTranslation()
        = j0

    override fun getAlphaViews()
        = arrayOf(R.id.toolbar_background, R.id.toolbar_shadow).mapNotNull { id -> findCachedView(id) }

    // Case 3 turns the friends state into received and sent request rows and hands them to
    // setRequests.
    private val pendingListener = DelegateCallback(this, 3)

    /**
     * The adapter is found through safe casts, so before onViewCreated installs one the rows are
     * only stored, and the new adapter then gets them from its constructor.
     */
    fun setRequests(requests: List<Comparable>?)
    {
        this.requests = requests

        if (requests == null)
        {
            findCachedView(R.id.invitesList)?.visibility = View.INVISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.VISIBLE
        }
        else
        {
            findCachedView(R.id.invitesList)?.visibility = View.VISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.INVISIBLE
        }

        val rowAdapter = (findCachedView(R.id.invitesList) as? RecyclerView)?.adapter as? FriendRequestsAdapter

        rowAdapter?.submitData(requests)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_ingame_friend_requests, container, false)
    }

    override fun onResume()
    {
        super.onResume()

        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the adapter exists, so this only sets the starting visibility from whatever
        // requests are already stored.
        setRequests(requests)

        with(findCachedView(R.id.invitesList) as RecyclerView)
        {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManagerWrapper(this@PendingRequestsFragment.requireContext())
            adapter = FriendRequestsAdapter(this@PendingRequestsFragment, requests ?: emptyList())
        }

        with(SupercellId.sharedServices.friends)
        {
            // The listener is added before the fetch so the state it loads reaches setRequests.
            addListener(pendingListener)
            getFriends()
        }
    }

    override fun onDestroyView()
    {
        // Unregistered before teardown so that the listener added in each onViewCreated is removed
        // once for each view.
        SupercellId.sharedServices.friends.removeListener(pendingListener)

        super.onDestroyView()

        clearViewCache()
    }
}
