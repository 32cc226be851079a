/*
 * Runs the onboarding page where the user picks in-game friends to invite. Friend data reaches
 * friendsHolder, which turns results or errors into rows for showFriends. showFriends stores the
 * rows, switches between the progress bar and the list, refreshes the selection labels and hands
 * the rows to the FriendsAdapter. selectedNicknames holds the chosen app accounts and is kept
 * across row updates. The static updateStickyHeader turns a translation amount into a collapse
 * fraction. That fraction then drives the header's corner radius, side margins and width, and how
 * far its container moves up.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.setTextByKey
import app.assets.setTextWithReplacements
import app.authentication.ServiceHelpers
import app.parsing.ErrorMapper
import app.ui.ErrorRow
import app.ui.ItemViewHolder
import com.sellerex.id.view.Checkbox
import app.friends4.IngameFriendInfo
import app.ui.DividerRow
import app.ui.UiSubscriber
import app.ui.marginLayoutParams
import app.ui.setAttachListener
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.ui.Comparable
import app.contracts.TextDirections
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class InviteFriendsFragment : OnboardingBaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateStickyHeader(fragment: InviteFriendsFragment, v: View, header: View, endInsetGuide: FrameLayout?, headerBackground: ProfileRingDrawable, translationY: Int, extraPadding: Int) {
            val headerTopMargin = header.top

            val fixedTransport: Int
            val mulFraction: Float
            // With constraint layout, the result depends on headerFullyVisible, which this method
            // also rewrites, so each call depends on the previous one.
            if (fragment.constraintLayoutEnabled) {
                val headFullHeight = v.height
                fixedTransport = min(
                    translationY,
                    if (fragment.headerFullyVisible) headFullHeight else {
                        // Reads v.translationY as set by the previous call, before it is rewritten
                        // at the end; a translation of -30 with extraPadding 5 gives 35.
                        val offset = -v.translationY.roundToInt() + extraPadding
                        // clamp the offset between the header top and the full height
                        when {
                            offset < headerTopMargin -> headerTopMargin
                            offset <= headFullHeight -> offset
                            else -> headFullHeight
                        }
                    }
                )

                // While fully visible, the fraction jumps between 1 and 0 at header.bottom.
                // Otherwise it falls linearly over the header height: top 40, height 80 and
                // translationY 80 give 1 - 40/80 = 0.5.
                mulFraction = if (fragment.headerFullyVisible) {
                    if (translationY <= header.bottom) 1f else 0f
                } else {
                    (1f - (translationY - headerTopMargin).toFloat() / header.height).coerceIn(0f, 1f)
                }
                // Only an exact 1 keeps fully visible mode; any partial collapse switches the next
                // call to the linear formula and the offset clamp.
                fragment.headerFullyVisible = mulFraction == 1f
            } else {
                fixedTransport = min(translationY, headerTopMargin)
                // max(..., 1) avoids dividing by zero when header.top is 0; then any non-negative
                // translationY keeps the fraction at 1.
                mulFraction = (1f - fixedTransport.toFloat() / max(headerTopMargin, 1)).coerceIn(0f, 1f)
            }

            // The radius runs from 12 dp at fraction 1 down to 0.
            headerBackground.setCornerRadius(12 * TextDirections.density * mulFraction)

            val insetWidth = endInsetGuide?.width ?: 0
            // The end inset is the guide's width, or 0 without a guide. It goes to the left margin
            // in RTL and to the right margin otherwise.
            val leftInset = if (ViewCompat.getLayoutDirection(header) == View.LAYOUT_DIRECTION_RTL) insetWidth else 0
            val rightInset = if (ViewCompat.getLayoutDirection(header) != View.LAYOUT_DIRECTION_RTL) insetWidth else 0
            // Example: marginPx 16, inset 48, left-to-right and fraction 0.5 give a left margin of
            // 8 and a right margin of 32.
            val animatedLeftMargin = ((fragment.marginPx + leftInset) * mulFraction).roundToInt()
            val animatedRightMargin = ((fragment.marginPx + rightInset) * mulFraction).roundToInt()

            // The edited params are assigned back to header.layoutParams so the new values take
            // effect through a fresh layout.
            if (fragment.constraintLayoutEnabled) {
                (header.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    leftMargin = animatedLeftMargin
                    rightMargin = animatedRightMargin
                    // Interpolates from v.width at fraction 0 to widthPx at fraction 1.
                    matchConstraintMaxWidth = (v.width + (fragment.widthPx - v.width) * mulFraction).roundToInt()
                }?.also { header.layoutParams = it }
            } else {
                header.marginLayoutParams?.apply {
                    leftMargin = animatedLeftMargin
                    rightMargin = animatedRightMargin
                }?.also { header.layoutParams = it }
            }
            // Negative, so the container moves up by the capped shift.
            v.translationY = -fixedTransport.toFloat()
        }
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * App accounts chosen by the user; entries stay even when their account is no longer in the
     * rows.
     */
    @JvmField val selectedNicknames = mutableSetOf<String>()

    /**
     * On success, each IngameFriendInfo becomes a FriendRow. On failure, the whole list becomes
     * one ErrorRow holding the normalized error.
     */
    @JvmField val friendsHolder =
        UiSubscriber<List<IngameFriendInfo>>({ showFriends(it.map { info -> FriendRow(info.appAccount, info.username, info.realname, info.imageUrl, info.profile) }) }, { ex -> showFriends(listOf(ErrorRow(ErrorMapper.toNormalizedError(ex)))) })

    /**
     * Null means still loading; an error arrives as a non-null list.
     */
    var friends: List<Comparable>? = null
        private set

    fun showFriends(friends: List<Comparable>?) {
        this.friends = friends

        // onViewCreated applies the same visibility rules, since rows may arrive before or after
        // the view exists. Every lookup here tolerates a missing view.
        if (friends == null) {
            view?.findViewById<View>(R.id.sticky_header_container)?.isInvisible = true
            view?.findViewById<RecyclerView>(R.id.friends_list)?.isInvisible = true
            view?.findViewById<View>(R.id.progress_bar)?.isVisible = true
        } else {
            view?.findViewById<View>(R.id.sticky_header_container)?.isVisible = true
            view?.findViewById<RecyclerView>(R.id.friends_list)?.isVisible = true
            view?.findViewById<View>(R.id.progress_bar)?.isInvisible = true
        }

        updateSelectionState()
        view?.findViewById<RecyclerView>(R.id.friends_list)?.run {
            (adapter as? FriendsAdapter)?.submitData(friends)
        }
    }

    fun updateSelectionState() {
        // Only FriendRow entries are counted; error and divider rows are ignored.
        val nicknames = friends?.mapNotNull { (it as? FriendRow)?.appAccount }
        val selectedCount = nicknames?.count { it in selectedNicknames } ?: 0
        val count = nicknames?.size ?: 0
        // With no rows, both counts are 0, so allSelected is true and the button offers deselect
        // all. Example: 3 friend rows with 1 selected show 1/3, select all and confirm.
        val allSelected = selectedCount == count

        view?.findViewById<TextView>(R.id.friends_selected_text_view)?.apply {
            setTextWithReplacements("onboarding_invite_friends_selected", arrayOf("count" to "$selectedCount/$count"))
        }
        view?.findViewById<WidthAdjustingMultilineButton>(R.id.all_friends_button)?.apply {
            setTextByKey(if (allSelected) "onboarding_invite_friends_deselect_all" else "onboarding_invite_friends_select_all")
        }
        view?.findViewById<WidthAdjustingMultilineButton>(R.id.profile_continue_button)?.apply {
            // The continue button reads skip until at least one friend is selected.
            setTextByKey(if (selectedCount == 0) "onboarding_skip" else "onboarding_confirm")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_invite_friends_page, container, false)
    }

    /**
     * Chooses between the constraint-layout branch of updateStickyHeader and the margin-only
     * branch; it is read lazily because resources need an attached context.
     */
    private val constraintLayoutEnabled by lazy { resources.getBoolean(R.bool.friends_constraint_layout) }
    /**
     * Starts true to match the full 12 dp radius set on the drawable in onViewCreated.
     */
    private var headerFullyVisible: Boolean = true
    /**
     * One shared instance; sectionTitle returns this same object.
     */
    val dividerDecoration = DividerRow(R.layout.fragment_onboarding_friends_list_item_divider)
    /**
     * The row placed between two friend rows.
     */
    val sectionTitle: Comparable get() = dividerDecoration

    /**
     * Replaces the shown rows; the name the list callbacks use for [showFriends].
     */
    fun updateRows(rows: List<Comparable>) = showFriends(rows)
    private val marginPx by lazy {
        resources.getDimensionPixelSize(R.dimen.frienda_list_header_margin_horizontal)
    }
    private val widthPx by lazy {
        resources.getDimensionPixelSize(R.dimen.friends_header_container_width)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.profile_continue_button)
            ?.setOnClickListener(app.dialogs2.AddFriendsClickListener(1, this))
        // Rows kept from an earlier view show at once; otherwise the loading state stays until
        // friendsHolder delivers.
        if (friends == null) {
            requireView().findViewById<View>(R.id.sticky_header_container).isInvisible = true
            requireView().findViewById<RecyclerView>(R.id.friends_list).isInvisible = true
            requireView().findViewById<View>(R.id.progress_bar).isVisible = true
        } else {
            requireView().findViewById<View>(R.id.sticky_header_container).isVisible = true
            requireView().findViewById<RecyclerView>(R.id.friends_list).isVisible = true
            requireView().findViewById<View>(R.id.progress_bar).isInvisible = true
        }
        requireView().findViewById<RecyclerView>(R.id.friends_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.friends_list).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Seeded with any rows already held, so a recreated view shows them before new data
        // arrives.
        requireView().findViewById<RecyclerView>(R.id.friends_list).adapter =
            FriendsAdapter(view.context, this, friends ?: emptyList())
        val stickyHeader = requireView().findViewById<View>(R.id.sticky_header_container)
        val header = requireView().findViewById<View>(R.id.friends_header_container)
        val endInsetGuide = requireView().findViewById<FrameLayout>(R.id.end_system_inset_guide)

        val marginHorizontal = stickyHeader.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
        stickyHeader.addOnLayoutChangeListener(
            FriendsLayoutChangeListener(this, header, marginHorizontal)
        )

        // Passed to the scroll and insets listeners; updateStickyHeader scales its radius down
        // from this starting 12 dp.
        val headerBackground = ProfileRingDrawable(header.context).apply {
            setCornerRadius(12 * TextDirections.density)
        }

        ViewCompat.setBackground(header, headerBackground)
        c5_2.a(header, 0, 0.0f, 0.0f, 0.0f, 0, 31)

        requireView().findViewById<RecyclerView>(R.id.friends_list).addOnScrollListener(
            SelectAllScrollListener(this, stickyHeader, header, endInsetGuide, headerBackground)
        )

        // Holding the fragment weakly keeps this listener from keeping it alive.
        stickyHeader.setAttachListener(
            WindowInsetsListener(WeakReference(this), headerBackground)
        )

        // Results from this binding come back through friendsHolder's callbacks into showFriends.
        friendsHolder.bind(t0_2.C(SupercellId.sharedServices.friends.getFriends(), UnlinkedIngameFriends))
        // Sets the labels for whatever rows are already held.
        updateSelectionState()

        view.findViewById<WidthAdjustingMultilineButton>(R.id.all_friends_button)
            .setOnClickListener {
                // Ignored while loading.
                if (friends == null) return@setOnClickListener
                val validFriends = friends?.mapNotNull { (it as? FriendRow)?.appAccount } ?: return@setOnClickListener

                // Removes every selected account that is in the current rows, and selects all
                // listed accounts only if nothing was removed. So with one of three friends
                // selected, the tap clears that one rather than selecting the rest.
                val iterator: MutableIterator<String> = selectedNicknames.iterator()
                val previousSize = selectedNicknames.size
                while (iterator.hasNext()) {
                    if (iterator.next() in validFriends) {
                        iterator.remove()
                    }
                }

                if (previousSize == selectedNicknames.size) {
                    selectedNicknames.addAll(validFriends)
                }
                updateSelectionState()

                (0 until requireView().findViewById<RecyclerView>(R.id.friends_list).childCount).map { requireView().findViewById<RecyclerView>(R.id.friends_list).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.friends_list).getChildAt(it)) }.forEach { vh ->
                    when (vh) {
                        is ItemViewHolder -> {
                            // Only currently attached view holders are walked, and their checkbox
                            // is set to match selectedNicknames.
                            if ((vh.boundItem as? FriendRow)?.appAccount in validFriends) {
                                vh.containerView.findViewById<Checkbox>(R.id.select_friend).setCheckedState(
                                    (vh.boundItem as? FriendRow)?.appAccount in selectedNicknames, true, false
                                )
                            }
                        }
                    }
                }
            }

        // The weak reference lets the fragment be collected while the localized-name request is
        // pending.
        val fragmentRef = WeakReference(this)
        SupercellId.sharedServices.config.gameLocalizedName(FriendsTitleSetter(fragmentRef))
    }

}
