/*
 * Shows friend requests and received donations as a single list. FriendsLoadedCallback stores
 * donations in donationsResult and calls rebuildList, which merges them with friendRequestsResult.
 * Until both results are present, the list is hidden behind a progress bar. onViewCreated
 * registers the listeners and asks the services for data, and onDestroyView removes them. The
 * companion functions forward accept and decline actions on rows to the shop and friends services.
 */
package app.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.authentication.ServiceHelpers
import app.callbacks.MultiStepCallback
import app.dialogs2.TabFragment
import lanrorex.UiResultHandler
import app.ui.Comparable
import app.ui.Either
import app.ui.ErrorRow
import app.ui.MessageRow
import app.ui.Right
import app.ui.SectionHeaderRow
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.util.NormalizedError

class MessagesFriendsFragment : TabFragment() {

    /**
     * Caches views by resource id. It holds views of the current hierarchy only, so it is cleared
     * when that view is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * The last list passed to updateList, kept so that a recreated view starts with the same rows.
     */
    private var friendItems: List<Comparable>? = null
    private val friendsListener = FriendsLoadedCallback(this)
    /**
     * Either holds rows on Left or an error on Right; null means the result has not loaded yet.
     */
    internal var friendRequestsResult: Either<List<Comparable>, NormalizedError>? = null
    internal var donationsResult: Either<List<Comparable>, NormalizedError>? = null
    private val donationsListener = MultiStepCallback(1, this)

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Returns a cached view, or looks it up in the fragment's view and caches it. Misses,
     * including when the view is null, are not cached, so a later call retries the lookup.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Null items mean still loading: the list becomes INVISIBLE, keeping its layout space, and the
     * progress bar shows. The submitData step is skipped while no FriendMessagesAdapter is set.
     */
    private fun updateList(items: List<Comparable>?) {
        friendItems = items
        if (items == null) {
            (findCachedView(R.id.messagesList) as RecyclerView?)?.visibility = View.INVISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.messagesList) as RecyclerView?)?.visibility = View.VISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.INVISIBLE
        }
        ((findCachedView(R.id.messagesList) as RecyclerView?)?.adapter as? FriendMessagesAdapter)?.submitData(items)
    }

    /**
     * Yields null while either result is missing. It yields a single ErrorRow when either result
     * failed, with a friend-request error taking precedence over a donation error. When both are
     * empty, it yields a single no-new-messages row; otherwise, it yields the friend-request
     * section followed by the donation section.
     */
    fun rebuildList() {
        val friendRequests = friendRequestsResult
        val donations = donationsResult
        var items: List<Comparable>? = null
        if (friendRequests != null && donations != null) {
            items = if (friendRequests is Right) {
                listOf(ErrorRow(friendRequests.value))
            } else if (donations is Right) {
                listOf(ErrorRow(donations.value))
            } else {
                // An empty section contributes nothing, not even its header; otherwise the header
                // precedes its rows.
                val donationRows = donations.left?.takeUnless { it.isEmpty() }?.let {
                    listOf<Comparable>(SectionHeaderRow("account_messages_donations_header")).plus(it)
                } ?: emptyList()
                val friendRequestRows = friendRequests.left?.takeUnless { it.isEmpty() }?.let {
                    listOf<Comparable>(SectionHeaderRow("account_messages_friend_requests_header")).plus(it)
                } ?: emptyList()
                // For one request and two donations, the rows are [requests header, request,
                // donations header, donation, donation], and the next step turns the last two into
                // [donation, separator, donation]. Two headers never touch, because a header is
                // added only together with its rows.
                val rows = friendRequestRows.plus(donationRows)
                if (rows.isEmpty()) {
                    listOf(MessageRow("account_messages_no_new_messages"))
                } else {
                    // Put a separator between consecutive rows of the same kind
                    rows.withIndex().flatMap { (index, row) ->
                        if (index > 0 && rows[index - 1].javaClass == row.javaClass) {
                            listOf(DonationIconLoader.separator, row)
                        } else {
                            listOf(row)
                        }
                    }
                }
            }
        }
        updateList(items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_messages_friends_page, container, false)
    }

    /**
     * Removes the same listener instances that onViewCreated added, then clears the cache so no
     * view from the destroyed hierarchy is returned later.
     */
    override fun onDestroyView() {
        val services = SupercellId.sharedServices
        services.shop.removeListener(friendsListener)
        services.friends.removeListener(donationsListener)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A MessagesLayoutListener with the vertical list padding is attached to the parent's
        // toolbar container only when x_2.p(resources) holds and the parent is a
        // MessagesTabsFragment.
        if (x_2.p(resources)) {
            val desiredHeight = resources.getDimensionPixelSize(R.dimen.list_padding_vertical)
            (parentFragment as? MessagesTabsFragment)?.let { tabsFragment ->
                addToolbarLayoutListener(tabsFragment.view?.findViewById<View>(R.id.toolbar_container) as FrameLayout?,
                    MessagesLayoutListener(this, desiredHeight))
            }
        }
        // Runs before the adapter exists, so it only sets the visibility of the list and the
        // progress bar from friendItems; the adapter then starts with those same rows.
        updateList(friendItems)

        (findCachedView(R.id.messagesList) as RecyclerView).setHasFixedSize(true)
        val recyclerView = findCachedView(R.id.messagesList) as RecyclerView
        // Its return value is unused; it only throws if the fragment is not attached.
        requireContext()
        recyclerView.layoutManager = LinearLayoutManagerWrapper()
        (findCachedView(R.id.messagesList) as RecyclerView).adapter =
            FriendMessagesAdapter(this, friendItems ?: emptyList())
        val services = SupercellId.sharedServices
        // The listeners are added before the refresh and fetch calls, so a result from those calls
        // can reach them.
        services.shop.addListener(friendsListener)
        services.friends.addListener(donationsListener)
        services.shop.refreshItemsIfStale()
        services.friends.getFriends()
    }

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun declineDonation(fragment: MessagesFriendsFragment, row: ReceivedDonationRow) {
            t0_2.i(SupercellId.sharedServices.shop.declineDonation(row.shopItem), fragment, ShowErrorHandler.failHandler)
        }

        @JvmStatic
        fun handleDonation(fragment: MessagesFriendsFragment, row: ReceivedDonationRow) {
            // Accepts the donation through the shop service; failures show an error dialog
            // through ShowErrorHandler mode 0.
            t0_2.i(SupercellId.sharedServices.shop.acceptDonation(row.shopItem), fragment, ShowErrorHandler.failHandler)
        }

        @JvmStatic
        fun handleFriendRequest(fragment: MessagesFriendsFragment, row: FriendRequestRow) {
            // Accepts the request by account id. Unlike the donation actions, it uses
            // UiResultHandler.FAILURE_HANDLER.
            t0_2.i(SupercellId.sharedServices.friends.acceptRequest(row.friend.accountId), fragment, UiResultHandler.FAILURE_HANDLER)
        }

        @JvmStatic
        fun onFriendRequestClicked(fragment: MessagesFriendsFragment, row: FriendRequestRow) {
            // Rejects the friend request by account id, with ShowFailHandler.instance as the
            // handler.
            t0_2.i(SupercellId.sharedServices.friends.rejectRequest(row.friend.accountId), fragment, ShowFailHandler.instance)
        }
    }

}
