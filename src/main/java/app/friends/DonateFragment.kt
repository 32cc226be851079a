/*
 * DonateFragment lists the friends who can receive a donation for the game system taken from its
 * back-stack entry. It combines two inputs: shop data filtered by filterSeasonPass, and a friends
 * result that is later enriched with each friend's in-game nickname from fetched public profiles.
 * Both listeners store their input and call refreshRows, which shows the progress bar until both
 * inputs are present and then submits rows to the FriendsAdapter. onViewCreated registers the
 * listeners on the shared shop and friends services and triggers loading. onDestroyView
 * unregisters them and drops the cached views.
 */
package app.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.c5_2
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import api.MultiCallback
import app.dialogs2.AnimatedFragment
import app.friends3.ShopData
import app.friends4.Friends
import app.friends4.FriendInfo
import app.friends4.PublicProfile
import app.game.filterSeasonPass
import app.ui.Comparable
import app.ui.Either
import app.ui.ErrorRow
import app.ui.Left
import app.ui.Right
import app.ui.UiSubscriber
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.IdSystem
import com.sellerex.id.ui.game.donate.DonateFragment.BackStackEntry
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.util.NormalizedError
import app.ui.dp
import com.sellerex.id.view.SubPageTabLayout
import java.util.Locale
import kotlinx.coroutines.Deferred

internal class DonateFragment : AnimatedFragment() {

    /**
     * Caches views by id on first lookup; it must be cleared when the view is destroyed so a
     * recreated view never returns stale instances.
     */
    private val viewCache = LinkedHashMap<Int, View?>()

    /**
     * Read once from the back-stack entry; when it is null, onViewCreated returns before anything
     * is set up and onResume shows an error instead.
     */
    internal val system: IdSystem? by lazy {
        (t0_2.f(this) as BackStackEntry?)?.system
    }

    /**
     * Last rows submitted to the adapter, or null while the friends result or the shop data is
     * still missing.
     */
    private var rows: List<Comparable>? = null
    /**
     * Left holds sorted friend rows and Right holds the load error; null until the friends
     * listener first fires.
     */
    internal var friendsResult: Either<List<FriendRow>, NormalizedError>? = null
    internal var friendsState: ShopData? = null

    private val topMargin = 20f.dp

    /**
     * Runs only once the system is known. Storing a null value sends the screen back to its
     * loading state; the adapter refresh lets visible rows pick up changed donation state.
     */
    private val friendsListener: (ShopData?) -> Unit = { value ->
        val name = system?.name
        if (name != null) {
            this.friendsState = value?.let { filterSeasonPass(it, name) }
            this.refreshRows()

            val adapter = (findCachedView(R.id.friendsList) as RecyclerView?)?.adapter
            if (adapter is FriendsAdapter) adapter.refreshObservers()
        }
    }

    private val loader = UiSubscriber<Either<List<FriendRow>, NormalizedError>>(MultiCallback(1, this), IgnoreErrorCallback)

    /**
     * A Left result is filtered, shown at once without nicknames, and then replaced through the
     * loader once profiles arrive. A Right result is bound to the loader as the error.
     */
    private val stateListener: (Either<Friends, NormalizedError>?) -> Unit = { value ->
        val name = system?.name
        if (name != null) {
            when (value) {
                is Left<*> -> {
                    val publicProfiles = (value.value as Friends).friends
                    // Only friends with an account id who play this game can receive a donation
                    val friends = publicProfiles.filter { publicProfile ->
                        publicProfile.accountId.value != null && publicProfile.connectedSystems.contains(name)
                    }

                    // Seeds rows only when none are shown yet. This covers a null result, an error
                    // result or an empty list, so a repeat friends update does not overwrite rows
                    // that already carry nicknames.
                    if (friendsResult?.left.isNullOrEmpty()) {
                        friendsResult = Left(Companion.buildSortedFriends(this, friends, emptyList(), name))
                        refreshRows()
                    }

                    // Fetches profiles for the filtered friends and maps them to rows with
                    // nicknames; if the fetch throws, it falls back to rows without nicknames so
                    // the list still appears.
                    loader.bind(
                        t0_2.l(
                            t0_2.B(
                                SupercellId.sharedServices.profileApi.fetchProfilesByScids(ArrayList(friends)),
                                ProfilesResultMapper(
                                    this,
                                    friends,
                                    name
                                )
                            )
                        ) { _: Exception ->
                            Left(Companion.buildSortedFriends(this, friends, emptyList(), name))
                        } as Deferred<Either<List<FriendRow>, NormalizedError>>)
                }
                is Right<*> -> {
                    loader.bind(b2_2.a(value))
                }
                else -> {}
            }
        }
    }

    internal fun refreshRows() {
        val friends = friendsResult
        val shopData = friendsState

        // A friends error takes precedence over a shop error; each replaces the whole list with a
        // single error row.
        val newRows: List<Comparable>? = if (friends != null && shopData != null) {
            val shopItems = shopData.shopItems
            when {
                friends is Right<*> -> listOf(ErrorRow(friends.value as NormalizedError))
                shopItems is Right<*> -> listOf(ErrorRow(shopItems.value as NormalizedError))
                else -> {
                    val header = listOf(HeaderRow)
                    val friendRows: List<Comparable> = friends.left ?: emptyList()
                    // Dividers go between rows, but never next to an error row
                    val rowsWithDividers = ArrayList<Comparable>()
                    // For rows [A, B, Err, C] this yields [A, divider, B, Err, C]. A divider is
                    // added before B, but not before Err, which is an error row, nor before C,
                    // which follows one.
                    friendRows.forEachIndexed { index, row ->
                        if (index != 0 && row !is ErrorRow && rowsWithDividers.lastOrNull() !is ErrorRow) {
                            rowsWithDividers.add(DonateUtils.divider)
                        }
                        rowsWithDividers.add(row)
                    }
                    // The header is always the first row, even when there are no friends.
                    header + rowsWithDividers
                }
            }
        } else null

        this.rows = newRows

        if (newRows == null) {
            findCachedView(R.id.friendsList)?.visibility = View.INVISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            findCachedView(R.id.friendsList)?.visibility = View.VISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.INVISIBLE
        }

        val recyclerView = findCachedView(R.id.friendsList) as? RecyclerView
        val adapter = recyclerView?.adapter
        val friendsAdapter = adapter as? FriendsAdapter
        // The adapter is null during the first call from onViewCreated. In that case the rows
        // stored above are passed to the adapter's constructor instead.
        friendsAdapter?.submitData(newRows)
    }

    override fun getHeaderView(): View? = findCachedView(R.id.toolbar_wrapper) as? FrameLayout

    override fun getRecyclerView(): RecyclerView? = findCachedView(R.id.friendsList) as? RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedView = inflater.inflate(R.layout.fragment_donate, container, false)
        return inflatedView
    }

    override fun getMaxTranslation() = topMargin.toFloat()

    override fun onDestroyView() {
        // Listeners are removed before the view goes away so later callbacks cannot touch
        // destroyed views.
        SupercellId.sharedServices.shop.removeListener(friendsListener)
        SupercellId.sharedServices.friends.removeListener(stateListener)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()

        val system = this.system

        if (system == null) {
            x_2.h(this)?.showErrorMessageDialog("generic") { x_2.h(this)?.popOrDismiss() }

        } else {
            // The analytics screen name is built from the system's display name.
            val donateTitle = "Donate ${system.displayName}"
            SupercellId.sharedServices.analytics.trackScreen(donateTitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val system = this.system ?: return

        val systemName = system.name
        // Locale.ENGLISH keeps the lowercase result independent of the device locale. For a system
        // named abc, the key is account_donate_title_abc_season_pass.
        val lowercase = "SEASON_PASS".lowercase(Locale.ENGLISH)
        val titleKey = "account_donate_title_${systemName}_${lowercase}"

        c5_2.d(findCachedView(R.id.toolbar_tabs) as SubPageTabLayout?, titleKey)

        // Computes rows before the adapter exists, so the adapter starts with the current rows or
        // an empty list.
        this.refreshRows()

        (findCachedView(R.id.friendsList) as RecyclerView).setHasFixedSize(true)
        (findCachedView(R.id.friendsList) as RecyclerView).layoutManager = LinearLayoutManagerWrapper(requireContext())

        val friendsList = findCachedView(R.id.friendsList) as RecyclerView
        friendsList.adapter = FriendsAdapter(this, this.rows.orEmpty(), system)

        // The listeners are registered before the refresh and fetch calls below so that the
        // results of those calls reach them.
        SupercellId.sharedServices.shop.addListener(friendsListener)
        SupercellId.sharedServices.friends.addListener(stateListener)

        SupercellId.sharedServices.shop.refreshItemsIfStale()
        SupercellId.sharedServices.friends.getFriends()
    }

    /**
     * Returns null before the view is created or after it is destroyed; only non-null lookups are
     * cached.
     */
    private fun findCachedView(id: Int) = viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    override fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        const val unsetValue = 0

        /**
         * Nicknames come from the first connected system of the matching profile whose game equals
         * gameName, and friends without a profile get null. Because sortedWith is stable,
         * ItemComparator decides the main order and the collator name order only breaks ties.
         */
        fun buildSortedFriends(fragment: DonateFragment, friends: List<FriendInfo>, profiles: List<PublicProfile>, gameName: String): List<FriendRow> {
            val accountToProfile = profiles.associateBy { it.account }
            val rows = mutableListOf<FriendRow>()

            for (friend in friends) {
                // The friend's account id is wrapped as a Scid so that it matches the keys taken
                // from profile.account.
                val profile = accountToProfile[IdSocialAccount.Scid(friend.accountId)]
                val gameNickname: String? =
                    profile?.connectedSystems
                        ?.firstOrNull { it.game == gameName }
                        ?.username

                rows += FriendRow(friend.accountId, friend.name, friend.image, friend.relationship, gameNickname)
            }

            val collator = SupercellId.sharedServices.config.collator

            return rows.sortedWith(FriendNameComparator<FriendRow>(collator))
                .sortedWith(ItemComparator())
        }
    }

}
