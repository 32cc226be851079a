/*
 * Lists the accounts a user can switch to or connect, built from locally stored accounts, accounts
 * shared on the device, and profile details loaded for them. updateAccounts merges those sources
 * into a flat list of row objects (headings, profile rows, spacers, login entries) and passes it
 * to setProfiles. setProfiles stores the list in profiles, toggles the list and spinner
 * visibility, and pushes the list to the ProfileSelectorAdapter. onViewCreated sets up the tab
 * header and the list, then starts profile loading and, when allowed, batched token lookups whose
 * results go to handler objects. Views are found through a per-view cache that onDestroyView
 * clears, so lookups only succeed between view creation and destruction.
 */
package accountswitcher

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.IdAccount
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.ui.MainActivity
import android.os.Parcel
import android.os.Parcelable
import app.dialogs2.BackStack
import com.sellerex.id.util.KParcelable
import app.dialogs2.ActivityUtils
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.view.EdgeAntialiasingImageView
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.dialogs2.AnimatedFragment
import app.dialogs2.DialogBuilder
import app.friends2.InviteDialogs
import app.friends3.LoadProfilesFunction
import app.settings.CacheUpdateHandler
import app.authentication.ServiceHelpers
import androidx.recyclerview.widget.x_2.h
import androidx.core.widget.t0_2
import androidx.core.widget.B
import app.ui.RemoteConfigKey
import app.ui.Comparable
import app.ui.TabSwitchTouchListener
import app.ui.TopRowItem
import api.ListToMapConverter
import api.ProfileListParser
import api.ResponseDataAdapterD
import api.SharedProfile
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONArray
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max

class ProfileSelectorFragment : AnimatedFragment() {

    /**
     * Maps view ids to views already found in the current hierarchy; it must be emptied when the
     * view is destroyed, or views from the old layout would be returned.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Null means still loading: setProfiles then hides the list and shows the progress bar.
     */
    private var profiles: List<Comparable>? = null
    var accounts = listOf<IdAccount>()
    var loggedInAccounts = listOf<IdAccount>()
    var accountDetails: Map<AccountId, SharedProfile> = mapOf() // account id to profile

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or searches the fragment's root view once and caches a hit; misses
     * are not cached, so a later call retries. Returns null while no fragment view exists.
     */
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            val fragmentView = view ?: return null
            cachedView = fragmentView.findViewById(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    fun updateEmptyState() {
        // True when profiles is null or holds no ProfileRow; e.g. a list with only headings and
        // NotBoundProfileRow entries still counts as empty.
        val showEmptyState = profiles?.any { it is ProfileRow } != true
        if (showEmptyState) {
            val hasNotBoundAccounts = profiles?.any { it is NotBoundProfileRow } == true
            // Posting to the main looper makes the runnable run on the main thread after the
            // current message, whichever thread calls this.
            Handler(Looper.getMainLooper()).post(AuthStateRunnable(this, hasNotBoundAccounts))
        }
    }

    /**
     * Needs a game account token, no signed-in session, and the value cast to BackStackEntry being
     * null or not having forcedLogin set.
     */
    fun shouldShowConnectHeading(): Boolean {
        return SupercellId.sharedServices.config.hasGameAccountToken && !SupercellId.sharedServices.isSignedIn() &&
            (t0_2.f(this) as BackStackEntry?)?.forcedLogin != true
    }

    /**
     * Before the view exists every lookup returns null, so only the field is updated.
     */
    fun setProfiles(value: List<Comparable>?) {
        profiles = value
        if (value == null) {
            findCachedView(R.id.profileList)?.visibility = View.INVISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            findCachedView(R.id.profileList)?.visibility = View.VISIBLE
            findCachedView(R.id.progressBar)?.visibility = View.INVISIBLE
        }
        (findCachedView(R.id.profileList) as RecyclerView?)?.adapter.let {
            (it as? ProfileSelectorAdapter)
        }?.submitData(value)
    }

    /**
     * Nothing is shown when h() returns null; confirming runs ForgetCredentialsAction for the
     * given account.
     */
    fun showSwitchDialog(account: IdAccount) {
        val mainActivity = h() ?: return
        val dialog = InviteDialogs.createAccountConfirmDialog()
        dialog.setConfirmListener(ForgetCredentialsAction(account))
        mainActivity.showDialog(dialog, "popupDialog")
    }

    /**
     * Nothing is shown when h() returns null; on confirm the row and this fragment go to
     * RemoveAccountAction.
     */
    fun showForgetDialog(profileRow: ProfileRow) {
        val mainActivity = h() ?: return
        val dialog = DialogBuilder("switch_forget_confirm_heading", "switch_forget_confirm_btn_confirm", "switch_forget_confirm_btn_cancel").apply {
            text = "switch_forget_confirm_description"
        }.build()
        dialog.onConfigured2 = RemoveAccountAction(profileRow, this)
        mainActivity.showDialog(dialog, "popupDialog")
    }

    /**
     * Rebuilds the whole row list on each call. The order is the top item, then an optional
     * connect section of past logins sorted by name, then an optional switch section (stored
     * accounts in their given order, followed by other bound logins sorted by title), then the
     * other-accounts heading and the login rows.
     */
    fun updateAccounts(
        accounts: List<IdAccount>,
        loggedInAccounts: List<IdAccount>,
        accountDetails: Map<AccountId, SharedProfile>
    ) {
        this.accounts = accounts
        this.loggedInAccounts = loggedInAccounts
        this.accountDetails = accountDetails

        // Keyed by account id; if two stored accounts share an id, the last one wins.
        val suggestedAccounts = accounts.associateBy { it.accountId }
        // Several logged-in entries may share one account id, so they are grouped into lists.
        val loggedInAccountsItems = loggedInAccounts.groupByTo(mutableMapOf(), { it.accountId })
        // For each profile, its connected system for the configured game, or null when it has
        // none. Ids missing from accountDetails get no entry, so lookups for them also yield null.
        val systemsByAccountId = accountDetails.mapValues { entry ->
            entry.value.connectedSystems.find { it.game == SupercellId.sharedServices.config.game }
        }
        val suggestedAccountsIds = accounts.map { it.accountId }

        // Logged-in accounts bound to the current game and not already in accounts become
        // suggestions. Unbound ones not already in accounts become past logins, and only if
        // profile details exist.
        val systemsSuggestedIds = loggedInAccountsItems.keys.filter {
            systemsByAccountId[it] != null && !suggestedAccounts.containsKey(it)
        }
        val pastLoginsIds = loggedInAccountsItems.keys.filter {
            systemsByAccountId[it] == null && !suggestedAccounts.containsKey(it) && accountDetails.containsKey(
                it
            )
        }.toList()

        // Each NotBoundProfileRow needs both the grouped logins and a profile; an id that lacks
        // either is dropped.
        val pastLogins = pastLoginsIds.mapNotNull {
            val accountLogins = loggedInAccountsItems[it] ?: return@mapNotNull null
            NotBoundProfileRow(
                scid = it,
                accounts = accountLogins,
                profile = accountDetails[it] ?: return@mapNotNull null
            )
        }.toMutableList()

        // TopRowItem always heads the list.
        val pastLoginsItems = mutableListOf<Comparable>(TopRowItem).apply {
            // Past logins appear only when the connect heading applies; otherwise they are left
            // out and the tab title shows the switch heading.
            if (shouldShowConnectHeading() && pastLogins.isNotEmpty()) {
                add(HeaderFirstItemRow(titleKey = "switch_heading_connect"))
                val collator = SupercellId.sharedServices.config.collator
                pastLogins.sortWith(NameComparator(collator))
                addAll(pastLogins)
                add(SpaceRow)
                findCachedView(R.id.saved_logins)?.let {
                    it.findViewById<TextView>(R.id.tab_title)?.setTextByKey("switch_heading_connect", null)
                }
            } else {
                findCachedView(R.id.saved_logins)?.let {
                    it.findViewById<TextView>(R.id.tab_title)?.setTextByKey("switch_heading_switch", null)
                }
            }
        }

        // The switch section appears when any stored account exists or any logged-in account is
        // bound to this game.
        if (suggestedAccountsIds.isNotEmpty() || systemsSuggestedIds.isNotEmpty()) {
            // Digit count of the largest absolute score, passed to every ProfileRow. For example,
            // a maximum of 1234 gives ceil(log10(1235)) = 4, a maximum of 0 gives 1 through max(1,
            // 0), and no scores at all give 0.
            val maxScoreDigits = systemsByAccountId.values.mapNotNull {
                it?.score?.toInt()?.absoluteValue
            }.maxOrNull()?.let {
                max(1, ceil(log10(it.toDouble() + 1)).toInt())
            } ?: 0

            // When the connect section sits above, the switch section uses a section header;
            // otherwise it takes the first-item header.
            pastLoginsItems += if (shouldShowConnectHeading() && pastLogins.isNotEmpty()) {
                SectionHeaderRow(titleKey = "switch_switch_heading")
            } else {
                HeaderFirstItemRow(titleKey = "switch_heading_switch")
            }
            // Stored accounts keep the order of accounts and are not sorted.
            val systemsConfirmedLogins = suggestedAccountsIds.map {
                ProfileRow(
                    scid = it,
                    localAccount = suggestedAccounts[it],
                    sharedAccounts = loggedInAccountsItems[it] ?: listOf(),
                    system = systemsByAccountId[it],
                    profile = accountDetails[it],
                    scoreDigits = maxScoreDigits
                )
            }
            pastLoginsItems.addAll(systemsConfirmedLogins)
            val systemsSuggestedLogins = systemsSuggestedIds.map {
                ProfileRow(
                    scid = it,
                    localAccount = suggestedAccounts[it],
                    sharedAccounts = loggedInAccountsItems[it] ?: listOf(),
                    system = systemsByAccountId[it],
                    profile = accountDetails[it],
                    scoreDigits = maxScoreDigits
                )
            }
            // Only the suggested bound logins are sorted, by title with the configured collator.
            val suggestedLogins = systemsSuggestedLogins.toMutableList()
            val collator = SupercellId.sharedServices.config.collator
            suggestedLogins.sortWith(TitleComparator(collator))

            pastLoginsItems.addAll(suggestedLogins)
            pastLoginsItems.add(SpaceRow)
        }

        // apply returns the same list, so pastLoginsItems, manualLoginPastSwitch and
        // manualLoginPastConnect are one mutable list.
        val manualLoginPastSwitch = pastLoginsItems.apply {
            add(SectionHeaderRow(titleKey = "switch_other_accounts_heading"))
            add(LoginFlowRow)
        }
        // LoginFlowAltRow is appended last, only when the connect heading applies.
        val manualLoginPastConnect = manualLoginPastSwitch.apply {
            if (shouldShowConnectHeading()) {
                add(LoginFlowAltRow)
            }
        }
        setProfiles(manualLoginPastConnect)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_selector, container, false)
    }

    /**
     * Cached views belong to the destroyed hierarchy, so the cache is emptied here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tab header setup runs only when the layout contains saved_logins.
        val savedLoginsContainer = findCachedView(R.id.saved_logins)
        if (savedLoginsContainer != null) {
            savedLoginsContainer.setBackgroundResource(R.drawable.tab_button_single)
            val savedLoginsIconContainer =
                savedLoginsContainer.findViewById<RelativeLayout>(R.id.tab_icon)
            savedLoginsIconContainer.setBackgroundResource(R.drawable.tab_icon_shadows)

            val savedLoginsIconLeft =
                savedLoginsContainer.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left)
            savedLoginsIconLeft.loadImageByKey("tab_icon_id.png", true)

            val savedLoginsIconRight =
                savedLoginsContainer.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right)
            savedLoginsIconRight.loadImageByKey("tab_icon_gear.png", true)

            val tabTitle = savedLoginsContainer.findViewById<TextView>(R.id.tab_title)
            tabTitle.setTextByKey("switch_heading", null)
            savedLoginsContainer.setOnTouchListener(TabSwitchTouchListener(savedLoginsContainer))
        }

        // The list has no adapter yet, so this call only sets visibility. The adapter created
        // below receives the same profiles, or an empty list while loading.
        setProfiles(profiles)
        (findCachedView(R.id.profileList) as RecyclerView).setHasFixedSize(true)
        (findCachedView(R.id.profileList) as RecyclerView).layoutManager = LinearLayoutManagerWrapper()
        (findCachedView(R.id.profileList) as RecyclerView).adapter =
            ProfileSelectorAdapter(this, profiles ?: listOf())

        // Loading needs a context; without one nothing is requested and the list stays as set
        // above.
        context?.let { ctx ->
            val supportedAccounts = SupercellId.accounts.toList()

            val mainActivity = h()
            // Shared accounts are used only when h() is non-null and maintenance mode is off;
            // otherwise suggestions come from stored accounts alone.
            val validExternalSuggestedAccounts = if (mainActivity != null && !MainActivity.isMaintenanceMode()) {
                SupercellId.sharedServices.getSharedAccounts()
            } else {
                listOf()
            }
            val suggestedAccounts = supportedAccounts.plus(validExternalSuggestedAccounts)

            // With no accounts at all, no loading starts and the empty state is shown at once.
            if (suggestedAccounts.isEmpty()) {
                updateEmptyState()
            } else {
                // Profiles are requested once for each distinct account id across stored and
                // shared accounts.
                val profilesFuture =
                    t0_2.A(LoadProfilesFunction(ctx, suggestedAccounts.map { it.accountId }.distinct()))
                t0_2.z(profilesFuture, this, ProfileListSuccessHandler(supportedAccounts, validExternalSuggestedAccounts))

                if (h() != null && !MainActivity.isMaintenanceMode()) {
                    // Non-empty tokens from stored accounts; accounts with an empty token are
                    // skipped.
                    val externalSuggestedScIdTokens =
                        supportedAccounts.mapNotNull { acc -> acc.scidToken.ifEmpty { null } }
                    // Shared accounts are grouped by supercellId, and the first non-empty token of
                    // each group is taken; groups without one add nothing.
                    val suggestedScIdTokens = validExternalSuggestedAccounts
                        .groupBy { acc -> acc.supercellId }
                        .mapNotNull { group ->
                            group.value.find { acc -> acc.scidToken.isNotEmpty() }?.scidToken
                        }

                    val api = SupercellId.sharedServices.accountProtectionApi
                    val app = SupercellId.sharedServices.config.app
                    // Tokens are requested in batches of the remotely configured size
                    val requests = (externalSuggestedScIdTokens + suggestedScIdTokens).chunked(
                        max(
                            1,
                            SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.ACCOUNT_BATCH_GET_LIMIT)?.toInt()
                                ?: 10
                        )
                    ).map {
                        // Each batch is one call carrying its tokens as a JSON array string and
                        // the app id. For example, 25 tokens with a limit of 10 give calls of 10,
                        // 10 and 5 tokens. A configured limit below 1 is raised to 1, and a
                        // missing one defaults to 10.
                        api.send(
                            "accounts.batchGetByAccountTokens",
                            mapOf(
                                "accountTokens" to JSONArray(it).toString(),
                                "application" to app.id
                            )
                        )
                            .B(ResponseDataAdapterD(api))
                            .B(ProfileListParser(api))
                    }
                    // Awaits every batch in list order, then converts the collected results into
                    // one map.
                    val profilesByAccountId = GlobalScope.async { requests.map { request -> request.await() } }
                        .B(ListToMapConverter)
                    t0_2.x(profilesByAccountId, CacheUpdateHandler.CACHE_UPDATE_INSTANCE)
                    // A failed request leaves the rows built from the stored profiles; the empty
                    // state is checked either way.
                    t0_2.v(profilesByAccountId, this, ProfileListSubscriber(supportedAccounts, validExternalSuggestedAccounts),
                        { _, _: Exception -> }, UiRefreshSubscriber)
                }
            }
        }
    }

    /**
     * The rows currently shown, or null while loading.
     */
    val rows: List<Comparable>? get() = profiles

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Orders profile rows by score, like the invite list orders friends; rows without a score
         * come first.
         */
        @JvmStatic
        fun compareItemsByOrder(a: ProfileRow, b: ProfileRow): Int = compareValues(a.score, b.score)
    }

    /**
     * Back stack entry for this screen; both flags default to false and are written to the parcel
     * in declaration order.
     */
    data class BackStackEntry(val forcedLogin: Boolean = false, val slideOnEnter: Boolean = false) : BackStack.Entry(), KParcelable {
        override fun isDialog(mainActivity: MainActivity) = true
        override fun isBackEnabled(mainActivity: MainActivity) = true
        /**
         * Inline display follows slideOnEnter.
         */
        override val isInline get() = slideOnEnter
        override val fragmentClass get() = accountswitcher.ProfileSelectorFragment::class.java
        override fun getFragmentClassFor(activity: MainActivity) = ProfileSelectorHeadFragment::class.java
        /**
         * Tablets get LandscapeBackOrCloseFragment; other devices get NavigationBaseFragment.
         */
        override fun getFragmentClassForActivity(activity: MainActivity) = when {
            ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") -> LandscapeBackOrCloseFragment::class.java
            else -> NavigationBaseFragment::class.java
        }

        /**
         * A third of the width with integer division, so width 1000 gives 333; padding and the
         * related view height are ignored.
         */
        override fun getYOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int = width * 1 / 3

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // forcedLogin, then slideOnEnter, each stored as 1 or 0.
            dest.writeInt(if (forcedLogin) 1 else 0)
            dest.writeInt(if (slideOnEnter) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = EntryCreator()
        }
    }
}
