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
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment.BackStackEntry
import com.sellerex.id.view.EdgeAntialiasingImageView
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.dialogs2.AnimatedFragment
import app.dialogs2.DialogBuilder
import app.friends2.InviteDialogs
import profiles.ProfileLoader
import app.settings.CacheUpdateHandler
import services.requireSupercellId
import androidx.recyclerview.widget.x_2.h
import helpers.backStackEntry
import helpers.doOnSuccess
import helpers.observe
import helpers.runAsync
import helpers.subscribe
import helpers.then
import app.ui.RemoteConfigKey
import app.ui.Comparable
import app.ui.TabSwitchTouchListener
import app.ui.TopRowItem
import api.ListToMapConverter
import api.ProfileListParser
import api.ResponseDataAdapterD
import api.SharedProfile
import api.sendWithDefaults
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONArray
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max

class ProfileSelectorFragment : AnimatedFragment() {

    private val viewCache = mutableMapOf<Int, View>()
    private var profiles: List<Comparable>? = null
    private var accounts = listOf<IdAccount>()
    private var loggedInAccounts = listOf<IdAccount>()
    private var accountDetails: Map<AccountId, SharedProfile> = mapOf() // account id to profile

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // Returns null before the view exists or after it is destroyed; misses are not cached.
            val fragmentView = view ?: return null
            cachedView = fragmentView.findViewById(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    fun updateEmptyState() {
        // A null list or one with no ProfileRow counts as empty. The empty-state view is posted to
        // the main looper, so it shows after the current frame's work.
        val showEmptyState = profiles?.any { it is ProfileRow } != true
        if (showEmptyState) {
            val hasNotBoundAccounts = profiles?.any { it is NotBoundProfileRow } == true
            Handler(Looper.getMainLooper()).post(EmptyStateTask(this, hasNotBoundAccounts))
        }
    }

    fun shouldShowConnectHeading(): Boolean {
        // The connect section appears only for a game token holder who is not logged in, unless
        // the back stack entry forces login.
        return SupercellId.sharedServices.config.hasGameAccountToken && !SupercellId.sharedServices.isLoggedIn &&
            (backStackEntry() as BackStackEntry?)?.forcedLogin != true
    }

    fun setProfiles(value: List<Comparable>?) {
        profiles = value
        // Null means still loading: the list is hidden but keeps its layout space while the
        // progress bar shows.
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

    fun showSwitchDialog(account: IdAccount) {
        val mainActivity = h() ?: return
        val dialog = InviteDialogs.createAccountConfirmDialog()
        dialog.setConfirmListener(ForgetCredentialsAction(account))
        mainActivity.showDialog(dialog, "popupDialog")
    }

    fun showForgetDialog(profileRow: ProfileRow) {
        val mainActivity = h() ?: return
        val dialog = DialogBuilder("switch_forget_confirm_heading", "switch_forget_confirm_btn_confirm", "switch_forget_confirm_btn_cancel").apply {
            text = "switch_forget_confirm_description"
        }.build()
        dialog.onConfigured2 = RemoveAccountAction(profileRow, this)
        mainActivity.showDialog(dialog, "popupDialog")
    }

    fun updateAccounts(
        accounts: List<IdAccount>,
        loggedInAccounts: List<IdAccount>,
        accountDetails: Map<AccountId, SharedProfile>
    ) {
        this.accounts = accounts
        this.loggedInAccounts = loggedInAccounts
        this.accountDetails = accountDetails

        // For duplicate ids the last account wins.
        val suggestedAccounts = accounts.associateBy { it.accountId }
        // Grouped because several logins can share one account id.
        val loggedInAccountsItems = loggedInAccounts.groupByTo(mutableMapOf(), { it.accountId })
        val systemsByAccountId = accountDetails.mapValues { entry ->
            entry.value.connectedSystems.find { it.game == SupercellId.sharedServices.config.game }
        }
        val suggestedAccountsIds = accounts.map { it.accountId }

        // Logged-in accounts bound to the current game become suggestions. Unbound ones not
        // already in accounts become past logins, and only if profile details exist.
        val systemsSuggestedIds = loggedInAccountsItems.keys.filter { systemsByAccountId[it] != null }
        val pastLoginsIds = loggedInAccountsItems.keys.filter {
            systemsByAccountId[it] == null && !suggestedAccounts.containsKey(it) && accountDetails.containsKey(
                it
            )
        }.toList()

        val pastLogins = pastLoginsIds.mapNotNull {
            val accountLogins = loggedInAccountsItems[it] ?: return@mapNotNull null
            NotBoundProfileRow(
                accountId = it,
                accountLogins = accountLogins,
                profile = accountDetails[it] ?: return@mapNotNull null
            )
        }.toMutableList()

        // TopRowItem is always the first row.
        val pastLoginsItems = mutableListOf<Comparable>(TopRowItem).apply {
            // Past logins are listed only in connect mode; otherwise the tab title reads as the
            // switch heading.
            if (shouldShowConnectHeading() && pastLogins.isNotEmpty()) {
                add(HeaderItem(key = "switch_heading_connect"))
                val collator = SupercellId.sharedServices.config.collator
                pastLogins.sortWith(NameComparator(collator))
                // sortBy is stable, so rows with equal sortKey keep the name order set by the
                // collator sort above.
                pastLogins.sortBy { it.sortKey }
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

        if (suggestedAccountsIds.isNotEmpty() || systemsSuggestedIds.isNotEmpty()) {
            val maxScoreDigits = systemsByAccountId.values.mapNotNull {
                it?.score?.toInt()?.absoluteValue
            }.maxOrNull()?.let {
                // Digit count of the largest absolute score, at least 1: 999 gives
                // ceil(log10(1000)) = 3, 1000 gives ceil(3.0004) = 4, 0 gives 1. Stays 0 when no
                // row has a score.
                max(1, ceil(log10(it.toDouble() + 1)).toInt())
            } ?: 0

            // The switch heading becomes a section header when the connect section sits above it.
            pastLoginsItems += if (shouldShowConnectHeading() && pastLogins.isNotEmpty()) {
                SectionHeaderRow(key = "switch_switch_heading")
            } else {
                HeaderItem(key = "switch_heading_switch")
            }
            val systemsConfirmedLogins = suggestedAccountsIds.map {
                ProfileRow(
                    accountId = it,
                    account = suggestedAccounts[it],
                    connectedAccounts = loggedInAccountsItems[it] ?: listOf(),
                    connectedSystem = systemsByAccountId[it],
                    profile = accountDetails[it],
                    maxScoreDigits = maxScoreDigits
                )
            }
            pastLoginsItems.addAll(systemsConfirmedLogins)
            val systemsSuggestedLogins = systemsSuggestedIds.map {
                ProfileRow(
                    accountId = it,
                    account = suggestedAccounts[it],
                    connectedAccounts = loggedInAccountsItems[it] ?: listOf(),
                    connectedSystem = systemsByAccountId[it],
                    profile = accountDetails[it],
                    maxScoreDigits = maxScoreDigits
                )
            }
            val suggestedLogins = systemsSuggestedLogins.toMutableList()
            val collator = SupercellId.sharedServices.config.collator
            suggestedLogins.sortWith(TitleComparator(collator))
            // Stable sort, so rows sharing a sortKey stay in collator title order.
            suggestedLogins.sortBy { it.sortKey }

            pastLoginsItems.addAll(suggestedLogins)
            pastLoginsItems.add(SpaceRow)
        }

        // apply returns the same list, so pastLoginsItems, manualLoginPastSwitch and
        // manualLoginPastConnect are one list instance.
        val manualLoginPastSwitch = pastLoginsItems.apply {
            add(SectionHeaderRow(key = "switch_other_accounts_heading"))
            add(LoginFlowRow)
        }
        val manualLoginPastConnect = manualLoginPastSwitch.apply {
            if (shouldShowConnectHeading()) {
                // The alternate login row is offered only in connect mode.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be returned for the next
        // one.
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        requireSupercellId(SupercellId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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

        // Re-applies any profiles kept from a previous view so list and progress visibility match.
        // No adapter is set yet, so nothing is submitted here; the adapter below starts from the
        // same list.
        setProfiles(profiles)
        (findCachedView(R.id.profileList) as RecyclerView).setHasFixedSize(true)
        (findCachedView(R.id.profileList) as RecyclerView).layoutManager = LinearLayoutManagerWrapper()
        (findCachedView(R.id.profileList) as RecyclerView).adapter =
            ProfileSelectorAdapter(this, profiles ?: listOf())

        context?.let { ctx ->
            val supportedAccounts = SupercellId.accounts.toList()

            val mainActivity = h()
            // External logged-in accounts are used only with an attached activity outside
            // maintenance mode.
            val validExternalSuggestedAccounts = if (mainActivity != null && !MainActivity.isMaintenanceMode()) {
                SupercellId.sharedServices.loggedInAccounts
            } else {
                listOf()
            }
            val suggestedAccounts = supportedAccounts.plus(validExternalSuggestedAccounts)

            // With no accounts at all, nothing is loaded; the empty state is shown directly.
            if (suggestedAccounts.isEmpty()) {
                updateEmptyState()
            } else {
                val profilesFuture =
                    runAsync(ProfileLoader(ctx, suggestedAccounts.map { it.accountId }.distinct()))
                // First fills the list from locally loaded profiles; the network result below
                // calls updateAccounts again and replaces it.
                profilesFuture.observe(this) { fragment, profiles ->
                    fragment.updateAccounts(supportedAccounts, validExternalSuggestedAccounts, profiles)
                }

                if (h() != null && !MainActivity.isMaintenanceMode()) {
                    // Accounts with an empty token are skipped; logged-in accounts send one
                    // non-empty token per supercellId.
                    val externalSuggestedScIdTokens =
                        supportedAccounts.mapNotNull { acc -> acc.scidToken.ifEmpty { null } }
                    val suggestedScIdTokens = validExternalSuggestedAccounts
                        .groupBy { acc -> acc.supercellId }
                        .mapNotNull { group ->
                            group.value.find { acc -> acc.scidToken.isNotEmpty() }?.scidToken
                        }

                    val api = SupercellId.sharedServices.api
                    val app = SupercellId.sharedServices.config.app
                    // Tokens are requested in batches of the remotely configured size
                    val requests = (externalSuggestedScIdTokens + suggestedScIdTokens).chunked(
                        max(
                            1,
                            SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.ACCOUNT_BATCH_GET_LIMIT)?.toInt()
                                ?: 10
                        )
                    ).map {
                        api.sendWithDefaults(
                            "accounts.batchGetByAccountTokens",
                            mapOf(
                                "accountTokens" to JSONArray(it).toString(),
                                "application" to app.id
                            )
                        )
                            .then(ResponseDataAdapterD(api))
                            .then(ProfileListParser(api))
                    }
                    // Waits for every batch, in order, before merging the lists into one map by
                    // account id.
                    val profilesByAccountId = GlobalScope.async { requests.map { request -> request.await() } }
                        .then(ListToMapConverter)
                    // Fetched profiles are written to the cache before the list is rebuilt.
                    profilesByAccountId.doOnSuccess(CacheUpdateHandler)
                    profilesByAccountId.subscribe(this, { fragment, profiles ->
                        fragment.updateAccounts(supportedAccounts, validExternalSuggestedAccounts, profiles)
                    }, onError = LoadErrorHandler)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
