/*
 * Shows another user's public profile: a header with image, name, tag and relationship status,
 * over a tab pager whose tabs come from NotificationMapper.friendTargets. At view creation a kept
 * state, or one built from the back-stack entry, is shown first. A "profile.get" request is then
 * sent, and relationship or profile callbacks later rebuild a state. Every state goes through
 * showProfile, the one place that binds all views, swaps tabs and may open the add-friend dialog
 * once. Views are looked up through viewCache, which is emptied when the view is destroyed. The
 * friend button either sends a request, showing RequestSent before the network call is bound to
 * loader, or opens a dialog chosen by the relationship subtype.
 */
package app.publicprofile

import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import androidx.viewpager.widget.FlowPager
import api.ProfileFactory
import api.ProfileResponseDataAdapter
import app.actions.VectorIconDrawable
import app.assets.loadImageByKey
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.textCallbacks
import app.callbacks.ListUpdateCallback
import app.callbacks.MultiStepCallback
import app.dialogs2.AnimatedFragment
import app.dialogs2.ConfirmationDialogFragment
import app.dialogs2.DialogActionLambda
import app.dialogs2.DialogBuilder
import app.dialogs2.ExitTransition
import app.dialogs2.FragmentTransition
import app.dialogs2.PaintFactory
import app.drawable.addRelativeHorizontalLine
import app.drawable.addRelativeLine
import app.drawable.moveTo
import app.drawable.scalePath
import app.friends3.RelationshipListener
import app.friends4.PresenceStatus
import app.friends4.PublicProfile
import app.friends4.NotificationMapper
import app.motion.Easings
import app.notification.MultiActionClickListener
import app.notification.NotificationCallback
import app.messages.TitleKeyGetter
import app.profile.PresenceCallback
import app.ui.SubPageTabData
import app.ui.TabPagerAdapter
import app.ui.UiSubscriber
import app.ui.animateScaleIn
import app.ui.marginLayoutParams
import app.ui.rectOnScreen
import app.ui.whenLaidOut
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.Friends
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.RequestReceived
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.RequestSent
import com.sellerex.id.model.IdRelationshipStatus.Strangers
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage.Image
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.publicprofile.PublicProfileFragment.BackStackEntry
import com.sellerex.id.view.SubPageTabLayout
import androidx.core.content.ContextCompat
import coroutines.Signal
import app.contracts.TextDirections
import lanrorex.FriendRequestDialogHandler
import io.sentry.d_2
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.core.view.ViewCompat

class PublicProfileScreen : AnimatedFragment(), RelationshipListener {
    companion object {
        /**
         * Each SubPageTabData pairs a text key used as a tab title with the child fragment class
         * that tab hosts.
         */
        val GAMES_TAB_KEY = SubPageTabData("account_friend_profile_games_tab", PublicProfileGamesFragment::class.java)
        val FRIENDS_TAB_KEY = SubPageTabData("account_friend_profile_friends_tab", PublicProfileFriendsFragment::class.java)

        @JvmStatic
        fun onFriendButtonClick(profile: PublicProfileState?, screen: PublicProfileScreen) {
            // Branches on the subtype of M(). A null state or a null M() lands in the null branch,
            // so the click does nothing and is not tracked.
            when (profile?.M()) {
                is Strangers -> {
                    // Strangers is the only case with no confirmation step; the request is sent
                    // straight away through sendFriendRequest.
                    SupercellId.sharedServices.analytics.trackEvent("Public Profile", "click")
                    screen.sendFriendRequest() }
                is RequestSent -> {
                    SupercellId.sharedServices.analytics.trackEvent("Public Profile", "click")
                    // The dialog is shown only when x_2.h(screen) is non-null; otherwise the click
                    // is still tracked but nothing appears.
                    x_2.h(screen)?.let { activity ->
                        val dialog = DialogBuilder("account_friend_profile_dialog_pending_sent_heading",
                                                   "account_friend_profile_dialog_pending_sent_ok",
                                                   "account_friend_profile_dialog_pending_sent_cancel").build()
                        // The dialog's action object is built around this screen, so its buttons
                        // can call back into the same instance that opened it.
                        dialog.onConfigured2 = PendingRequestClickAction(screen)
                        activity.showDialog(dialog, "popupDialog")
                    } }
                is Friends -> {
                    SupercellId.sharedServices.analytics.trackEvent("Public Profile", "click")
                    x_2.h(screen)?.let { activity ->
                        val dialog = DialogBuilder("account_friend_profile_dialog_remove_heading",
                                                   "account_friend_profile_dialog_remove_ok",
                                                   "account_friend_profile_dialog_remove_cancel").build()
                        // Same flow as the pending case, with the remove-friend texts and a
                        // RemoveFriendClickAction bound to the screen.
                        dialog.onConfigured2 = RemoveFriendClickAction(screen)
                        activity.showDialog(dialog, "popupDialog")
                    } }
                is RequestReceived -> {
                    // Uses the same received-request dialog that showProfile opens automatically
                    // when the screen was entered with openAddFriendDialog.
                    SupercellId.sharedServices.analytics.trackEvent("Public Profile", "click")
                    x_2.h(screen)?.let { activity ->
                        screen.showReceivedRequestDialog(activity)
                    }
                }
                null -> Unit
            }
        }

        @JvmStatic
        fun showProfileMenu(profile: PublicProfileState?, screen: PublicProfileScreen, view: TextView) {
            if (profile == null) return
            // The menu opens when D() has an accountId together with either a name from H() or an
            // Image from F(), or when L() or P() is non-null. Example: an accountId with no H(), a
            // non-Image F(), and null L() and P() opens nothing.
            if (profile.D()?.accountId != null && (profile.H() != null || profile.F() is Image)
                    || profile.L() != null || profile.P() != null) {
                x_2.h(screen)?.let { activity ->
                    val imageUrl = (profile.F() as? Image)?.url
                    SupercellId.sharedServices.analytics.trackEvent("Public Profile", "click")
                    // The tapped view's on-screen rectangle is passed along with the account,
                    // name, image URL, QR code URL and universal link.
                    val dialog = PublicProfileFragmentFactory.newInstance(
                            rect = view.rectOnScreen,
                            account = profile.D()!!,
                            name = profile.H(),
                            imageUrl = imageUrl,
                            qrCodeUrl = profile.L(),
                            universalLink = profile.P()
                    )
                    activity.showDialog(dialog, "popupDialog")
                }
            }
        }
    }

    /**
     * Maps view ids to views of the current hierarchy. It is filled lazily by findCachedView and
     * cleared in onDestroyView, so views from a destroyed hierarchy are not handed out after the
     * view is recreated.
     */
    val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // A miss, because there is no view yet or the id is absent, returns null without
            // caching, so later calls look the id up again.
            view = this.view?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    var nestedScrollView: NestedScrollView? = null
    var profileRecyclerView: RecyclerView? = null

    /**
     * The base class gets the scroll view and recycler view through these overrides; both start
     * out null.
     */
    override fun getScrollView(): NestedScrollView? = nestedScrollView

    override fun getRecyclerView(): RecyclerView? = profileRecyclerView

    /**
     * Null when there is no view or when toolbar_wrapper is not a RelativeLayout.
     */
    override fun getHeaderView() = findCachedView(R.id.toolbar_wrapper) as? RelativeLayout

    /**
     * Set from the back-stack entry in onCreate. showProfile clears it the first time it receives
     * a non-null state, so the add-friend dialog is offered at most once per creation.
     */
    var openRequestDialog = false
    /**
     * Success is ignored; errors go to NotificationCallback(this, 2). sendFriendRequest binds its
     * network call here.
     */
    val loader = UiSubscriber<Any?>({ }, { NotificationCallback(this, 2).invoke(it) })
    /**
     * The state last stored by showProfile. Null means nothing has loaded yet, so the progress bar
     * is shown instead of the content.
     */
    var profile: PublicProfileState? = null
    val backgroundScope = b2_2.b<IdSocialAccount>()
    /**
     * The same instance as backgroundScope, not a separate object.
     */
    val sharedScope = backgroundScope
    /**
     * Read by updateFriendIndicators: one online entry is enough to count as online, and a null
     * map counts as offline.
     */
    var appAccountStates: Map<IdAppAccount, PresenceStatus>? = null
    /**
     * Registered with the presences service in onViewCreated.
     */
    val accountObserver = SocialAccountMapUpdater(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing back-stack data, or a null flag, leaves the dialog off.
        openRequestDialog = (t0_2.f(this) as BackStackEntry?)?.openAddFriendDialog ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_public_profile, container, false)
    }

    override fun onRelationshipChanged(account: IdSocialAccount, relationship: IdRelationshipStatus) {
        // Events for other accounts are ignored; account resolves from the loaded state first,
        // then from the back-stack entry.
        if (this.account == account) {
            // Nothing is rebuilt when no state is shown or I() is null.
            val base = profile?.I() ?: return
            // Rebuilds the same state subtype with only the relationship replaced and every other
            // field copied. Example: a data state with Strangers plus RequestSent gives the same
            // data with RequestSent. Subtypes other than these two map to null and are dropped.
            val updated = when (base) {
                is PublicProfileEntryState -> PublicProfileEntryState(
                        account = base.account,
                        nickname = base.nickname,
                        image = base.image,
                        relationship = relationship,
                        block = base.block
                )
                is PublicProfileDataState -> PublicProfileDataState(
                        account = base.account,
                        nickname = base.nickname,
                        image = base.image,
                        relationship = relationship,
                        availableSystems = base.availableSystems,
                        connectedSystems = base.connectedSystems,
                        profileId = base.profileId,
                        sourceUrl = base.sourceUrl,
                        block = base.block
                )
                else -> null
            } ?: return
            showProfile(updated)
        }
    }

    override fun onProfileUpdated(profileInfo: PublicProfile) {
        // The full profile replaces whatever state subtype was shown before, not just the
        // relationship.
        if (account == profileInfo.account) {
            showProfile(PublicProfileDataState(profileInfo))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied once the base teardown has run, so no stale views outlive the
        // hierarchy.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first tab list comes from the current state, which may still be null here;
        // showProfile replaces the tabs later if the list changes.
        val adapter = TabPagerAdapter(
            childFragmentManager,
            NotificationMapper.friendTargets(profile),
            ListUpdateCallback(2, this)
        )
        val pager = findCachedView(R.id.tab_pager) as? FlowPager

        pager?.adapter = adapter
        (findCachedView(R.id.tabs) as? SubPageTabLayout)?.let { tabLayout ->
            tabLayout.getTitleKey = TitleKeyGetter(adapter)
            tabLayout.setupWithViewPager(findCachedView(R.id.tab_pager) as? FlowPager, true)
        }

        // When x_2.p(resources) is false, the root is pulled up by profile_margin_top and the same
        // amount is added to its top padding. Example: 24 px gives topMargin -24 and paddingTop
        // +24, so the content keeps its position. abs makes the result the same whatever the sign
        // of the dimension.
        if (!x_2.p(resources)) {
            val margin = abs(resources.getDimensionPixelSize(R.dimen.profile_margin_top))
            view.marginLayoutParams?.topMargin = -margin
            view.updatePadding(top = view.paddingTop + margin)
        }

        val activity = x_2.h(this)
        // When x_2.f(activity) holds, the profile container gets a top margin of 20 scaled by
        // TextDirections.density; at density 2.5 that is 50 px.
        if (activity != null && x_2.f(activity)) {
            findCachedView(R.id.profile_container)?.let { container ->
                container.layoutParams = findCachedView(R.id.profile_container)?.marginLayoutParams?.apply {
                    topMargin = (20 * TextDirections.density).roundToInt()
                }
            }
        }

        // A state kept from an earlier view is preferred. Otherwise one is built from the
        // back-stack entry, and if that is null too the progress bar stays up.
        showProfile(profile ?: buildStateFromEntry())
        SupercellId.sharedServices.friends.addProfileChangedListener(this)
        SupercellId.sharedServices.presences.addListener(accountObserver)
        // A local copy is needed because account is a computed property that rereads profile and
        // the back-stack entry on every access.
        val account = account
        // With a known account the profile is requested by scid, app account id and app id;
        // without one it is requested by the entry's profileId.
        val request = if (account != null) {
            val friendsRepository = SupercellId.sharedServices.friends
            val profileApi = SupercellId.sharedServices.profileApi
            // The raw request is wrapped twice through t0_2.B, first with
            // ProfileResponseDataAdapter and then with ProfileFactory. It is then passed to t0_2.x
            // together with a PresenceCallback on the friends repository.
            val request = t0_2.B(t0_2.B(profileApi.send("profile.get", mapOf(
                    "scid" to account.accountId?.value,
                    "appAccount" to account.appAccount?.id,
                    "app" to account.appAccount?.app?.id
            )), ProfileResponseDataAdapter(profileApi)), ProfileFactory)
            t0_2.x(request, PresenceCallback(friendsRepository, 1))
            request
        } else {
            val friendsRepository = SupercellId.sharedServices.friends
            // With no back-stack entry, or no profileId in it, the request carries an empty
            // profileId.
            val profileId = (t0_2.f(this) as BackStackEntry?)?.profileId ?: ""
            val profileApi = SupercellId.sharedServices.profileApi
            val request = t0_2.B(t0_2.B(profileApi.send("profile.get", mapOf("profileId" to profileId)),
                    ProfileResponseDataAdapter(profileApi)), ProfileFactory)
            t0_2.x(request, PresenceCallback(friendsRepository, 1))
            request
        }
        // Failures go to NotificationCallback(screen, 2), the same handler that loader uses for
        // friend-request errors.
        t0_2.w(request, this, ProfileSubscriber, { screen, e -> NotificationCallback(screen, 2).invoke(e) }, null, 8)
        // profile_image must exist in the layout here. MultiStepCallback(2, this) is deferred
        // until that view has been laid out.
        findCachedView(R.id.profile_image)!!.whenLaidOut(MultiStepCallback(2, this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the same rule as showProfile: the tab row is shown only when there are at least two
        // tab targets.
        val friendTargets = NotificationMapper.friendTargets(profile)
        (findCachedView(R.id.tabs) as? SubPageTabLayout)?.visibility = if (friendTargets.size > 1) View.VISIBLE else View.GONE
    }

    fun showProfile(profile: PublicProfileState?) {
        // Without a view the call returns before storing anything, so this.profile keeps its
        // previous value.
        view ?: return
        // The old targets are captured before this.profile is overwritten, so the tab check near
        // the end compares the before and after lists.
        val oldFriendTargets = NotificationMapper.friendTargets(this.profile)
        this.profile = profile
        // A non-null state shows the content and hides the progress bar; null does the reverse.
        if (profile != null) {
            (findCachedView(R.id.tab_container) as? FrameLayout)?.visibility = View.VISIBLE
            findCachedView(R.id.profile_container_shadow)?.visibility = View.VISIBLE
            findCachedView(R.id.profile_container_background)?.visibility = View.VISIBLE
            findCachedView(R.id.profile_container)?.visibility = View.VISIBLE
            (findCachedView(R.id.public_profile_content) as? RelativeLayout)?.visibility = View.VISIBLE
            (findCachedView(R.id.public_profile_progress_bar) as FrameLayout).visibility = View.GONE
        } else {
            (findCachedView(R.id.tab_container) as? FrameLayout)?.visibility = View.GONE
            findCachedView(R.id.profile_container_shadow)?.visibility = View.GONE
            findCachedView(R.id.profile_container_background)?.visibility = View.GONE
            findCachedView(R.id.profile_container)?.visibility = View.GONE
            (findCachedView(R.id.public_profile_content) as? RelativeLayout)?.visibility = View.GONE
            (findCachedView(R.id.public_profile_progress_bar) as FrameLayout).visibility = View.VISIBLE
        }


        // True when D() has an accountId but H() is null. Example: with no nickname, the name
        // shows accountKey in gray and the tag shows the not-updated text; otherwise the name
        // shows H() in black and the tag shows accountKey.
        val nicknameUnknown = profile != null && profile.D()?.accountId != null && profile.H() == null
        (findCachedView(R.id.profile_name) as? TextView)?.let { name ->
            if (nicknameUnknown) {
                name.text = profile?.D()?.accountKey
                name.setTextColor(ContextCompat.getColor(name.context, R.color.gray40))
            } else {
                name.text = profile?.H()
                name.setTextColor(ContextCompat.getColor(name.context, R.color.black))
            }
        }
        (findCachedView(R.id.profile_tag) as? TextView)?.let { tag ->
            if (nicknameUnknown) {
                tag.setTextByKey("account_friend_not_updated", null)
            } else {
                // The tag may have been bound to a text key in the branch above. It is removed
                // from textCallbacks before plain text is assigned.
                textCallbacks.remove(tag)
                tag.text = profile?.D()?.accountKey
            }
        }
        (findCachedView(R.id.profile_image) as? ShapeableImageView)?.let { image ->
            image.loadProfileImage(profile?.F())
        }
        // Runs on every state change, so the online indicator tracks the relationship as well as
        // presence.
        updateFriendIndicators(profile)

        (findCachedView(R.id.profile_tag) as? TextView)?.let { tag ->
            listOfNotNull<View>(findCachedView(R.id.profile_image) as? ShapeableImageView,
                    findCachedView(R.id.profile_name) as? TextView,
                    findCachedView(R.id.profile_tag) as? TextView)
                    .forEach { view -> view.setOnClickListener(TextClickListener(profile, this@PublicProfileScreen, tag)) }
        }
        (findCachedView(R.id.profile_status_button) as? FrameLayout)?.setOnClickListener(MultiActionClickListener(2, profile, this))
        // The icon and background are changed only when both the indicator view and M() are
        // non-null; otherwise the previous drawable stays.
        val indicator = findCachedView(R.id.profile_status_indicator) as? ImageView
        if (indicator != null && profile != null) {
            val status = profile.M()
            if (status != null) {
                // Each branch builds a white icon of 18 by 18 scaled by density, drawn with a
                // 2-density stroke, except the received case, which fills closed shapes.
                val icon = when (status) {
                    is Strangers -> {
                        val context = indicator.context
                        val size = 18 * TextDirections.density
                        val path = Path()
                        // Read as offsets from the current point, a line from (4,9) to (14,9) and
                        // one from (9,4) to (9,14) cross at (9,9), the centre of the 18-unit box.
                        path.moveTo(4, 9)
                        path.addRelativeLine(10, 0)
                        path.moveTo(9, 4)
                        path.addRelativeLine(0, 10)
                        path.scalePath()
                        val paint = PaintFactory.createAntiAliasedPaint(true)
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = 2 * TextDirections.density
                        VectorIconDrawable("IconFriendStatusAdd", size, size,
                                *arrayOf(d_2.a(context, R.color.white, paint, path, paint)))
                    }
                    is RequestSent -> {
                        val context = indicator.context
                        val size = 18 * TextDirections.density
                        val path = Path()
                        // The same horizontal line, plus two strokes from (10,5) to (14,9) and
                        // back to (10,13), forming a head at its right end.
                        path.moveTo(4, 9)
                        path.addRelativeLine(10, 0)
                        path.moveTo(10, 5)
                        path.addRelativeLine(4, 4)
                        path.addRelativeLine(-4, 4)
                        path.scalePath()
                        val paint = PaintFactory.createAntiAliasedPaint(true)
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = 2 * TextDirections.density
                        VectorIconDrawable("IconFriendStatusPending", size, size,
                                *arrayOf(d_2.a(context, R.color.white, paint, path, paint)))
                    }
                    is Friends -> {
                        val context = indicator.context
                        val size = 18 * TextDirections.density
                        val path = Path()
                        // Two strokes, from (5,8.6282) to (7.8957,11) and then to (14,6): a short
                        // stroke down, then a longer one up.
                        path.moveTo(5, 8.6282f)
                        path.addRelativeLine(2.8957f, 2.3718f)
                        path.addRelativeLine(6.1043f, -5)
                        path.scalePath()
                        val paint = PaintFactory.createAntiAliasedPaint(true)
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = 2 * TextDirections.density
                        VectorIconDrawable("IconFriendStatus", size, size,
                                *arrayOf(d_2.a(context, R.color.white, paint, path, paint)))
                    }
                    is RequestReceived -> {
                        val context = indicator.context
                        val size = 18 * TextDirections.density
                        val path = Path()
                        // The first closed shape is a 1.8 by 2 block spanning y 12 to 14. The
                        // second runs from y 10.8 up to 4 and is 2.2 wide at the top but 1.7 at
                        // the bottom. Both are closed so the FILL paint can paint them.
                        path.moveTo(8.1f, 14)
                        path.addRelativeHorizontalLine(1.8f)
                        path.addRelativeLine(0, -2)
                        path.addRelativeHorizontalLine(-1.8f)
                        path.close()
                        path.moveTo(8.15f, 10.8f)
                        path.addRelativeLine(-0.25f, -6.8f)
                        path.addRelativeHorizontalLine(2.2f)
                        path.addRelativeLine(-0.25f, 6.8f)
                        path.close()
                        path.scalePath()
                        val paint = PaintFactory.createAntiAliasedPaint(true)
                        paint.style = Paint.Style.FILL
                        VectorIconDrawable("IconFriendStatusReceived", size, size,
                                *arrayOf(d_2.a(context, R.color.white, paint, path, paint)))
                    }
                }
                indicator.setImageDrawable(icon)
                // Only a received request gets its own indicator background; all other statuses
                // share one.
                val drawableId = when (status) {
                    is RequestReceived -> R.drawable.friend_status_received_indicator_background
                    else -> R.drawable.friend_status_indicator_background
                }
                ViewCompat.setBackground(indicator, ContextCompat.getDrawable(indicator.context, drawableId))
            }
        }
        // The status text and button are dimmed to 0.4 alpha only for Strangers when E() is true;
        // every other case restores full opacity.
        if (profile != null && profile.M() is Strangers && profile.E()) {
            (findCachedView(R.id.profile_status_text) as? TextView)?.alpha = 0.4f
            (findCachedView(R.id.profile_status_button) as? FrameLayout)?.alpha = 0.4f
        } else {
            (findCachedView(R.id.profile_status_text) as? TextView)?.alpha = 1f
            (findCachedView(R.id.profile_status_button) as? FrameLayout)?.alpha = 1f
        }
        (findCachedView(R.id.profile_status_image) as? ImageView)?.let { image ->
            val key = when (profile?.M()) {
                // A null status clears the image. Friends gets the colored face and every other
                // status gets the grayscale one.
                null -> null
                is Friends -> "friend_face_icon.png"
                else -> "friend_face_icon_grayscale.png"
            }
            if (key != null) {
                image.loadImageByKey(key, true)
            } else {
                image.setImageDrawable(null)
            }
        }
        (findCachedView(R.id.profile_status_text) as? TextView)?.let { text ->
            val key = when (profile?.M()) {
                // A null status clears the text; each of the four subtypes maps to its own text
                // key.
                null -> null
                is Strangers -> "account_friend_profile_status_add"
                is RequestSent -> "account_friend_profile_status_pending_invite_sent"
                is Friends -> "account_friend_profile_status_friend"
                is RequestReceived -> "account_friend_profile_status_pending_invite_received"
            }
            if (key != null) {
                text.setTextByKey(key, null)
            } else {
                text.text = null
            }
        }
        val newFriendTargets = NotificationMapper.friendTargets(profile)
        // The adapter is touched only when the target list actually changes, so ordinary updates
        // keep the current page.
        if (oldFriendTargets != newFriendTargets) {
            (findCachedView(R.id.tabs) as? SubPageTabLayout)?.visibility = if (newFriendTargets.size > 1) View.VISIBLE else View.GONE
            (findCachedView(R.id.tab_pager) as? FlowPager)?.let { pager ->
                (pager.adapter as? TabPagerAdapter)?.let { adapter ->
                    adapter.tabs = newFriendTargets
                    // The list is swapped in place and the adapter notified, so existing pages are
                    // updated rather than the adapter being replaced.
                    adapter.notifyDataSetChanged()
                }
                // Returns to the first page so the pager does not stay on an index taken from the
                // old list.
                pager.currentItem = 0
            }
        }

        // The games tab receives every new state; nothing happens if that tab fragment is not
        // present.
        findGamesTab()?.updateSystems(profile)

        if (openRequestDialog && profile != null) {
            // The flag is cleared before any dialog opens, so later showProfile calls, including
            // the optimistic one from sendFriendRequest, do not reopen it. Statuses other than
            // Strangers and RequestReceived clear it without showing anything.
            openRequestDialog = false
            when (val status = profile.M()) {
                Strangers -> {
                    x_2.h(this)?.let { activity ->
                        val name = profile.H() ?: profile.D()?.accountKey ?: ""
                        val builder = DialogBuilder("account_friend_profile_dialog_send_request_heading",
                                                    "account_friend_profile_dialog_send_request_ok",
                                                    "account_friend_profile_dialog_send_request_cancel")
                        builder.titleArgs = "name" to name
                        val dialog = builder.build()
                        // The confirm action is bound to this screen in the same way as the
                        // dialogs opened from the friend button.
                        dialog.onConfigured2 = DialogActionLambda(this, 1)
                        activity.showDialog(dialog, "popupDialog")
                    }
                }
                is RequestReceived -> {
                    x_2.h(this)?.let { activity ->
                        showReceivedRequestDialog(activity)
                    }

                }
                else -> Unit
            }
        }
        // Offered on every showProfile call that has a non-null D(); only the first completes it.
        val backgroundAccount = profile?.D()
        if (backgroundAccount != null) {
            backgroundScope.complete(backgroundAccount)
        }
    }

    fun showReceivedRequestDialog(activity: MainActivity) {
        val dialog = ConfirmationDialogFragment()
        // Existing arguments are reused when present. The null text and string-list keys are
        // written explicitly, so every key the dialog reads is present.
        val arguments = dialog.arguments ?: Bundle()
        arguments.putString("titleKey", "account_friend_profile_dialog_pending_received_heading")
        arguments.putString("textKey", null)
        arguments.putString("okButtonKey", "account_friend_profile_dialog_pending_received_ok")
        arguments.putString("cancelButtonKey", "account_friend_profile_dialog_pending_received_cancel")
        arguments.putStringArrayList("titleStringKey", null)
        arguments.putStringArrayList("textStringKey", null)
        dialog.arguments = arguments
        // Both the dialog and the pressed button are passed on to FriendRequestDialogHandler(1,
        // this).
        dialog.callback = { d, button -> FriendRequestDialogHandler(1, this).invoke(d, button) }
        activity.showDialog(dialog, "popupDialog")
    }

    fun updateFriendIndicators(profile: PublicProfileState?) {
        // Online when at least one app account status reports isOnline.
        val isOnline = appAccountStates?.any { it.value.isOnline() } == true
        (findCachedView(R.id.online_status_indicator) as? ImageView)?.isEnabled = isOnline
        (findCachedView(R.id.online_status_indicator) as? ImageView)?.visibility = when (profile?.M()) {
            is Friends -> View.VISIBLE
            else -> View.GONE
        }
        (findCachedView(R.id.online_status_text) as? TextView)?.visibility = when {
            // Example: Friends but offline shows the indicator in its disabled state with no text;
            // Friends and online shows both; any other status hides both.
            profile?.M() is Friends && isOnline -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun animateTransition(view: View, transition: FragmentTransition, enter: Boolean) {
        super.animateTransition(view, transition, enter)
        when {
            // When x_2.p(resources) holds, only the base animation runs.
            x_2.p(resources) -> return
            // Leaving via SLIDE_IN fades the image container and the online views from 0 to 1
            // after a 175 ms delay over 175 ms, ending at 350 ms.
            transition == FragmentTransition.SLIDE_IN && !enter -> listOfNotNull(findCachedView(R.id.profile_image_container) as? FrameLayout,
                findCachedView(R.id.online_status_indicator) as? ImageView,
                findCachedView(R.id.online_status_text) as? TextView)
                    .forEach {
                        it.alpha = 0f
                        it.animate()
                            .alpha(1f)
                            .setStartDelay(175)
                            .setDuration(175)
                            .setInterpolator(Easings.easeInOut)
                            .start()
                    }
            // On ENTER the image container scales in while the online views fade in after 600 ms
            // over 175 ms, ending at 775 ms.
            transition == FragmentTransition.ENTER -> {
                (findCachedView(R.id.profile_image_container) as? FrameLayout)?.let { it.animateScaleIn(300) }
                listOfNotNull(findCachedView(R.id.online_status_indicator) as? ImageView,
                    findCachedView(R.id.online_status_text) as? TextView)
                        .forEach {
                            it.alpha = 0f
                            it.animate()
                                .alpha(1f)
                                .setStartDelay(600)
                                .setDuration(175)
                                .setInterpolator(Easings.easeInOut)
                                .start()
                        }
            }
        }
    }

    override fun animateSlideIn(view: View, transition: ExitTransition, enter: Boolean, finished: Signal<Boolean>) {
        // On a SLIDE_OUT with enter set, the header views fade from 1 to 0 at once over 175 ms.
        if (!x_2.p(resources) && transition == ExitTransition.SLIDE_OUT && enter) {
            listOfNotNull(findCachedView(R.id.profile_image_container) as? FrameLayout,
                findCachedView(R.id.online_status_indicator) as? ImageView,
                findCachedView(R.id.online_status_text) as? TextView)
                    .forEach {
                        it.alpha = 1f
                        it.animate()
                            .alpha(0f)
                            .setStartDelay(0)
                            .setDuration(175)
                            .setInterpolator(Easings.easeInOut)
                            .start()
                    }
        }
        // Super runs after the fades have been started, so they play alongside its own transition,
        // which receives the finished signal.
        super.animateSlideIn(view, transition, enter, finished)
    }

    fun sendFriendRequest() {
        // Without a resolvable account or a shown state, nothing is sent and no optimistic update
        // happens.
        val account = account ?: return
        val profile = profile ?: return
        // immediately show that request was sent
        showProfile(RelationshipStatusChange(
                base = profile,
                relationship = RequestSent(date = Date())
        ))

        val friendsRepository = SupercellId.sharedServices.friends
        // sourceUrl comes from the back-stack entry and is null when there is none. Errors from
        // the request reach NotificationCallback through loader.
        loader.bind(friendsRepository.sendFriendRequest(
                account,
                (t0_2.f(this) as BackStackEntry?)?.sourceUrl
        ))

    }

    fun findGamesTab() = try {
        // Returns the first child of type PublicProfileGamesFragment, or null if there is none.
        childFragmentManager.fragments
                .filterIsInstance<PublicProfileGamesFragment>()
                .firstOrNull()
    } catch (_: IllegalStateException) {
        null
    }

    fun buildStateFromEntry(): PublicProfileEntryState? {
        with(t0_2.f(this) as BackStackEntry?) {
            // An entry, an account and a relationship are all required. Nickname and image may be
            // null and are passed through unchanged.
            if (this == null || account == null || relationship == null) {
                return null
            } else {
                return PublicProfileEntryState(account, nickname, image, relationship, blockIncomingFriendRequests)
            }
        }
    }

    /**
     * The loaded state's D() takes precedence over the back-stack entry's account. When both are
     * null, onViewCreated requests the profile by profileId instead.
     */
    val account: IdSocialAccount?
        get() = profile?.D()
                ?: (t0_2.f(this) as BackStackEntry?)?.account
}
