/*
 * Shows one game's screen as a RecyclerView of grouped rows: the friends ranking, passes, season
 * info, an optional banner, the game header and an optional reward row. onViewCreated builds the
 * first rows, installs the adapter and registers listeners with the shop and friends services. The
 * listeners' results reach refreshItems through seasonData and ownGames, and refreshItems
 * recomputes listItems and pushes them to the adapter. onDestroyView cancels requestJob and
 * unregisters both listeners. The companion's buildRows turns friend and profile data into sorted
 * ranking rows that share one score column width.
 */
package app.game

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.dialogs2.AnimatedFragment
import app.imagecrop.ProfileImageAction
import app.friends3.SawNewGame
import app.friends3.ShopData
import app.friends4.FriendInfo
import app.friends4.Game
import app.friends4.PublicProfile
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.Left
import app.ui.Right
import app.ui.UiSubscriber
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.log10

class GameFragment : AnimatedFragment() {
    /**
     * Shop data read by refreshItems and by the row bind callbacks. While it is null, no pass rows
     * appear and no friend is shown as holding a season pass.
     */
    var seasonData: ShopData? = null
    /**
     * Ranking rows for the friends section. When this is null or empty, both the section and its
     * TopFriendsHeaderRow are left out.
     */
    var ownGames: List<NamedRow>? = null
    var itemCount = 0
    /**
     * Each lazy below is evaluated on first read and then fixed for the fragment instance, so
     * later changes in profile, game data or remote config are not seen.
     */
    val profileInfo: Lazy<IdProfile?> = lazy(GameProfileProvider(this))
    val gameNameLazy: Lazy<String?> = lazy(GameNameProvider(this))
    val gameInfoLazy: Lazy<Game?> = lazy(SelectedProfileFinder(this))

    val seasonPassFlag = lazy(ProfileImageAction(this, 1))

    val rankingFlag: Lazy<Boolean> = lazy(GamePassVisibilityProvider(this))

    val friendsRankingFlag: Lazy<Boolean> = lazy(FriendsRankingVisibility(this))

    val ownershipFlag = lazy(DonatePassVisibilityProvider(this))

    fun getGameInfo() = gameInfoLazy.value
    fun getGameName() = gameNameLazy.value
    fun isRankingEnabled() = friendsRankingFlag.value

    var listItems: List<Comparable> = emptyList()
    val seasonListener = ResultUpdateHandler(this)
    val sessionListener = FilteredListUpdateHandler(this)
    val gamesState = UiSubscriber<List<NamedRow>>(SetListLambda(this), ExceptionIgnorer)
    var requestJob = b2_2.b<Rect>()
    /**
     * Read by SystemImageAlphaCallback as the system image alpha. The setter asks the adapter to
     * refresh its observers so rows already on screen pick up the new value.
     */
    var contentScale = 1.0f
        set(value) {
            field = value
            // let runs even when the view or adapter is null, and the type check then skips the
            // refresh.
            view?.findViewById<RecyclerView>(R.id.contentList)?.adapter.let {
                if (it is GameAccountDelegate) it.refreshObservers()
            }
        }

    fun refreshItems() {
        // Without a game name the list is left unchanged.
        val gameName = getGameName() ?: return
        val activeBannerItem = GameBannerItem.takeIf { x_2.p(resources) }
        // The unchecked cast requires the lazy's value to be a Boolean.
        val rewardHeader = RewardRow.takeIf { seasonPassFlag.value as Boolean }
        val gameInfo = getGameInfo()
        // The game's own season wins. The season from the shared config is used only when the
        // config's game equals this game's name.
        val s = gameInfo?.season ?: SupercellId.sharedServices.config.season
            ?.takeIf { SupercellId.sharedServices.config.game == gameName }
        val seasonInfoRow = s?.let(::SeasonRow)
        // Requires both shop data and rankingFlag. A Left with an empty inventory gives null and
        // so no rows, a non-empty one gives a single PassesRow, and a Right gives one ErrorRow.
        val passRows: List<Comparable> = seasonData
            ?.takeIf { rankingFlag.value }
            ?.let { data ->
                when (val shopItems = data.shopItems) {
                    is Left -> shopItems.value
                        .takeUnless { it.inventory.isEmpty() }
                        ?.let { listOf(PassesRow(it.inventory)) }
                    is Right -> listOf(ErrorRow(shopItems.value))
                }
            }
            ?: emptyList()

        // Example: a PassesRow plus a SeasonRow S gives [PassesRow, SEPARATOR, S,
        // PassesHeaderRow]. If both are missing, the header is dropped too.
        val sessionRows = (passRows + listOfNotNull(seasonInfoRow))
            .takeUnless { it.isEmpty() }
            ?.let { rows -> insertSeparators(rows) + listOf(PassesHeaderRow) }
            .orEmpty()

        val friendRows = ownGames
            ?.takeUnless(List<*>::isEmpty)
            ?.let { insertSeparators(it) + listOf(TopFriendsHeaderRow) }
            .orEmpty()

        // Final order: friend rows with their header, then session rows with their header, then
        // the banner if present, GameListHeaderItem, and the reward row if present.
        val allRows = friendRows + (sessionRows + listOfNotNull(activeBannerItem, GameListHeaderItem, rewardHeader))

        // listItems is stored even when no adapter exists yet, so onViewCreated can hand it to the
        // new adapter.
        listItems = allRows
        view?.findViewById<RecyclerView>(R.id.contentList)?.adapter.let {
            if (it is GameAccountDelegate) it.submitData(allRows)
        }
    }

    fun findCachedView(resId: Int): View? = view?.findViewById(resId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game, container, false)

    override fun onDestroyView() {
        // The cancelled job is replaced with a fresh one so that a recreated view does not start
        // from a cancelled job.
        requestJob.cancel(CancellationException())
        requestJob = b2_2.b()
        SupercellId.sharedServices.shop.removeListener(seasonListener)
        SupercellId.sharedServices.friends.removeListener(sessionListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A game marked pending install dispatches SawNewGame on every resume while the flag stays
        // set. Without game info, an error dialog is shown instead.
        val game = getGameInfo()
        if (game != null) {
            if (game.isPendingInstall) {
                SupercellId.sharedServices.clientState.dispatch(SawNewGame(game.name))
            }
            SupercellId.sharedServices.analytics.trackScreen("Game " + game.system.displayName)
        } else {
            x_2.h(this)?.showErrorMessageDialog("generic", { DialogOrCancelHandler(this, 0).invoke(it) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without game info, no adapter or listeners are set up, and onResume reports the error.
        val initialGame = getGameInfo() ?: return
        // Runs before the adapter is created so that the adapter starts with the computed
        // listItems.
        refreshItems()
        requireView().findViewById<RecyclerView>(R.id.contentList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.contentList).setChildDrawingOrderCallback(ZOrderCallback(this))
        requireView().findViewById<RecyclerView>(R.id.contentList).layoutManager = LinearLayoutManagerWrapper()
        requireView().findViewById<RecyclerView>(R.id.contentList).adapter = this.listItems.let { GameAccountDelegate(this, it, initialGame) }
        // The shop listener is added only when rankingFlag is set, though onDestroyView removes it
        // either way.
        if (rankingFlag.value) {
            SupercellId.sharedServices.shop.addListener(seasonListener)
            SupercellId.sharedServices.shop.refreshItemsIfStale()
        }
        SupercellId.sharedServices.friends.addListener(sessionListener)
        SupercellId.sharedServices.friends.getFriends()
    }

    companion object {
        /**
         * The rank width is the digit count of the largest absolute score. Example: scores 7, -250
         * and 42 give 250, and ceil(log10(251)) gives 3. A maximum of 999 gives 3, 1000 gives 4,
         * and 0 gives 0, which is raised to 1.
         */
        fun buildRows(fragment: GameFragment, friends: List<FriendInfo>, profiles: List<PublicProfile>, gameName: String): List<NamedRow> {
            val friendsRankMaxWidth = if (fragment.isRankingEnabled()) {
                val scores = profiles.mapNotNull { item ->
                    item.connectedSystems
                        .firstOrNull { it.game == gameName }
                        ?.score
                        ?.let { abs(it) }
                }
                // This is null when no profile has a score for this game. The own connectedCount
                // can then not raise it, friend rows get width 0, and no OwnRow is added.
                var max = scores.maxOrNull()
                val profile = fragment.profileInfo.value
                val gameInfo = fragment.getGameInfo()
                val connectedCount = gameInfo?.connectedCount
                if (fragment.isRankingEnabled() && profile != null && connectedCount != null) {
                    max = max?.let { maxOf(connectedCount, it) }
                }
                max?.let { ceil(log10(it.toDouble() + 1)).toInt().coerceAtLeast(1) }
            } else null
            val friendsProfiles = profiles.associateBy { it.account }
            var rows: List<NamedRow> = friends
                .map { friend ->
                    val friendProfile = friendsProfiles[IdSocialAccount.Scid(friend.accountId)]
                    val connectedSystem = friendProfile?.connectedSystems?.firstOrNull { it.game == gameName }
                    FriendRow(
                        friend.accountId,
                        friend.name,
                        friend.image,
                        friend.relationship,
                        connectedSystem?.username,
                        if (fragment.isRankingEnabled()) {
                            connectedSystem?.score
                        } else null,
                        friendsRankMaxWidth ?: 0
                    )
                }
            val profile = fragment.profileInfo.value
            val gameInfo = fragment.getGameInfo()
            // The player's own row is added only with ranking on, a known width, a profile and a
            // connected game.
            if (fragment.isRankingEnabled() && friendsRankMaxWidth != null && profile != null && gameInfo != null && gameInfo.isConnected) {
                rows = rows + OwnRow(
                    profile.account, profile.name, profile.profileImage,
                    gameInfo.connectedName, gameInfo.connectedCount,
                    friendsRankMaxWidth
                )
            }

            val collator = SupercellId.sharedServices.config.collator
            // The sorts are stable, so the comparator applied last is the primary key and the
            // earlier ones only break its ties.
            return rows
                .sortedWith(NameCollator(collator))
                .sortedWith(ScoreDescComparator())
                .sortedWith(GroupComparator())
        }
    }
}
