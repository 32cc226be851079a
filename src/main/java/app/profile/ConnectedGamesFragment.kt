/*
 * Shows a list of games in a RecyclerView whose items come from the `games` field, either set
 * before the view exists or pushed later through setGames. Three observers are registered on the
 * shared services in onAttach and removed in onDetach, and they reuse the same instances for both
 * calls. onViewCreated builds the adapter from the current games (an empty list when null),
 * replays the current profile value through accountObserver and asks the shop to refresh stale
 * items. Views are looked up through an id-keyed cache that is emptied when the view is destroyed.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.authentication.ServiceHelpers
import app.callbacks.ListUpdateCallback
import app.dialogs2.TabFragment
import app.friends3.ProfileSource
import app.notification.NotificationCallback
import app.ui.Comparable
import app.ui.paddingTopCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper

class ConnectedGamesFragment : TabFragment() {

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var profile: IdProfile? = null
    var games: List<Comparable>? = null
        @JvmName("assignGames") set
    var gameIconsNormal: Map<String, Int>? = null
    var gameIconsDisabled: Map<String, Int>? = null

    val viewCache = LinkedHashMap<Int, View>()
    override fun clearViewCache() = viewCache.clear()

    fun findCachedView(viewId: Int): View? {
        // Returns the cached view or searches the current root view and caches the hit; with no
        // root view or no match it returns null and caches nothing, so a later call searches
        // again.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_connected_games, container, false)
        view.findViewById<RecyclerView>(R.id.gamesList).let { list ->
            val headerPad = list.paddingTopCompat
            list.paddingTopCompat = headerPad + resources.getDimensionPixelSize(R.dimen.list_padding_vertical)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stands in for a null `games` so the adapter always gets a list.
        val noGames = emptyList<Comparable>()

        val list = findCachedView(R.id.gamesList) as RecyclerView
        val adapter = GameListAdapter(this, games ?: noGames)
        adapter.items = games ?: noGames
        list.setHasFixedSize(true)
        requireContext()
        list.layoutManager = LinearLayoutManagerWrapper()
        list.adapter = adapter

        val services = SupercellId.sharedServices
        // Runs the current profile value through the same observer used for updates, so the first
        // build does not wait for a change event.
        accountObserver.invoke(services.profile.value)
        services.shop.refreshItemsIfStale()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; clearing them keeps findCachedView from
        // handing them out for the next view.
        clearViewCache()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each observer is added here and removed in onDetach; the fields are vals, so both calls
        // pass the same instance.
        with(SupercellId.sharedServices) {
            profile.addListener(accountObserver)
            friends.addListener(profileObserver)
            shop.addListener(friendsObserver)
        }
    }

    override fun onDetach() {
        super.onDetach()
        with(SupercellId.sharedServices) {
            profile.removeListener(accountObserver)
            friends.removeListener(profileObserver)
            shop.removeListener(friendsObserver)
        }
    }

    fun setGames(games: List<Comparable>?) {
        this.games = games
        // This is null before the view exists or once it is gone; then only the field changes, and
        // onViewCreated picks it up later.
        val adapter = (findCachedView(R.id.gamesList) as RecyclerView?)?.adapter
        // Only a game list adapter receives the new items
        val listAdapter = adapter as? GameListAdapter
        listAdapter?.submitData(games)
    }

    /**
     * Created once per fragment instance, so addListener and removeListener get the same
     * reference.
     */
    val accountObserver: (ProfileSource?) -> Unit = GameSectionsLoader(this)
    val profileObserver: (Any?) -> Unit = { NotificationCallback(this, 1).invoke(it) }
    val friendsObserver: (Any?) -> Unit = ListUpdateCallback(1, this)

}
