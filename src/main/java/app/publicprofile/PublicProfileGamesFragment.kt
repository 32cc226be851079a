/*
 * Lists the connected games of a loaded profile, sorted by ConnectedSystemNameComparator and
 * wrapped as GameRow. The parent PublicProfileScreen hands profile states to updateSystems, which
 * rebuilds the rows; until a PublicProfileDataState arrives, the progress bar shows instead. The
 * shop listener is added in onViewCreated and removed in onDestroyView. The adapter reads
 * accountCache as its shop data.
 */
package app.publicprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.dialogs2.DispatchLambda2
import app.dialogs2.TabFragment
import app.friends3.ShopData
import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.SupercellId

/**
 * Games tab of a public profile: the games the account has connected, by name. A friend can be
 * given a season pass of a game from here.
 */
class PublicProfileGamesFragment : TabFragment() {

    companion object {
        const val NO_POSITION = -1
    }

    /**
     * Null means not loaded yet; it outlives the view, so a recreated adapter starts from the last
     * rows.
     */
    private var games: List<Comparable>? = null
    var accountCache: ShopData? = null
    /**
     * Shop data decides where the donate button shows, so rows are refreshed when it changes.
     */
    private val shopListener: (ShopData?) -> Unit = { if (it != null) DispatchLambda2(this, 1).invoke(it) }

    /**
     * Found views by id; emptied through clearViewCache so views of a destroyed layout are not
     * handed out.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun findViewCached(id: Int): View? {
        // On a miss it searches the current view and stores only non-null finds, so nothing is
        // cached before the view exists.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_public_profile_games, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (x_2.p(resources)) {
            val desiredTopMargin = resources.getDimensionPixelSize(R.dimen.list_padding_vertical)
            addToolbarLayoutListener(
                (parentFragment as? PublicProfileScreen)
                    ?.view
                    ?.findViewById<FrameLayout>(R.id.toolbar_container),
                GamesLayoutListener(this, desiredTopMargin)
            )
        }

        view.findViewById<RecyclerView>(R.id.gamesList).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.gamesList).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.gamesList).adapter = GamesAdapter(this, games ?: emptyList())

        // Fills the list from the parent's current profile rather than waiting for the next
        // update.
        updateSystems((parentFragment as? PublicProfileScreen)?.profile)
        // The listener is added before the refresh so refreshed shop data reaches this tab.
        SupercellId.sharedServices.shop.addListener(shopListener)
        SupercellId.sharedServices.shop.refreshItemsIfStale()
    }

    override fun onDestroyView() {
        // Removed before the view goes, so the shop service no longer calls into this fragment's
        // rows.
        SupercellId.sharedServices.shop.removeListener(shopListener)
        super.onDestroyView()
    }

    /**
     * Only a loaded profile lists its games; before that the progress bar shows.
     */
    fun updateSystems(profile: PublicProfileState?) {
        // I() unwraps an optimistic relationship change to its base, so games stay listed during
        // one; an entry state gives null.
        val loaded = profile?.I() as? PublicProfileDataState
        games = loaded?.connectedSystems
            ?.sortedWith(ConnectedSystemNameComparator())
            ?.map { GameRow(it) }

        // INVISIBLE, unlike GONE, keeps the list's layout space while the progress bar shows.
        findViewCached(R.id.gamesList)?.visibility = if (games == null) View.INVISIBLE else View.VISIBLE
        findViewCached(R.id.progressBar)?.visibility = if (games == null) View.VISIBLE else View.INVISIBLE
        ((findViewCached(R.id.gamesList) as RecyclerView?)?.adapter as? GamesAdapter)?.submitData(games)
    }
}
