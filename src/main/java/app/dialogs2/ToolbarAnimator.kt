/*
 * Adjusts the head toolbar after a fragment transition. host.animating becomes true when the back
 * stack holds an invite or in-game add-friends entry. In that mode the toolbarGuide's top margin
 * changes and the head controls swap between two groups. On a PAGE_CHANGED transition both changes
 * animate; on any other transition they apply at once. host.tabAnimator keeps the running margin
 * animation so a later call can cancel it.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Space
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.x_2
import app.motion.Easings
import app.ui.marginLayoutParams
import com.sellerex.id.R
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment.BackStackEntry as IngameEntry
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment.BackStackEntry as InviteEntry

internal class ToolbarAnimator(private val host: HeadLoggedInFragment, private val pageChange: FragmentTransition) :
    (View) -> Unit {

    override fun invoke(dialog: View) {
        val isPageChange = pageChange == FragmentTransition.PAGE_CHANGED

        // The previous mode is kept here so the control swap further down runs only when the mode
        // actually flips.
        val wasAnimating = host.animating

        // An invite or add-friends screen on the back stack switches the head controls
        val backStackFragments = x_2.h(host)?.backStackEntries
        host.animating = !backStackFragments.isNullOrEmpty() && backStackFragments.any {
            it is InviteEntry || it is IngameEntry
        }

        val guide = host.findCachedView(R.id.toolbarGuide) as Space?

        if (guide != null) {
            val params = guide.marginLayoutParams
            if (params != null) {
                // The guide's top margin is the landscape navigation height only outside the mode,
                // and only when the layout is right-to-left or the left inset is zero. In every
                // other case it is 0.
                val delta = if (!host.animating && (host.view?.let {
                        ViewCompat.getLayoutDirection(it) == ViewCompat.LAYOUT_DIRECTION_RTL
                    } == true || x_2.h(host)?.getLeftInset() == 0)
                ) host.resources.getDimensionPixelSize(R.dimen.landscape_navigation_height) else 0

                val startMargin = params.topMargin

                // Any earlier margin animation is cancelled before a new one starts, so two
                // animators never drive the margin together.
                if (startMargin != delta) {
                    host.tabAnimator?.cancel()
                    host.tabAnimator = null

                    if (isPageChange) {
                        val animator = ValueAnimator.ofInt(startMargin, delta)
                            .setDuration(350)

                        animator.addUpdateListener(MarginAnimator(params, guide))

                        animator.start()
                        // The animator is stored on host so the next call can cancel it midway.
                        host.tabAnimator = animator
                    } else {
                        // Without a page change the margin jumps straight to its target, and
                        // reassigning layoutParams requests a new layout.
                        params.topMargin = delta
                        guide.layoutParams = params
                    }
                }
            }
        }

        // If the mode did not flip, the call returns here and leaves both control groups'
        // visibility and alpha as they are.
        if (wasAnimating == host.animating) return

        val collection = listOf(
            host.findCachedView(R.id.head_messages_button) as ImageButton,
            host.findCachedView(R.id.head_messages_indicator_container) as FrameLayout,
            host.findCachedView(R.id.head_settings_button) as ImageButton,
            host.findCachedView(R.id.head_tab_bar_divider)!!,
            host.findCachedView(R.id.head_tab_bar_background)!!,
            host.findCachedView(R.id.head_tab_bar) as FrameLayout
        )

        // wr holds the controls shown only in the mode, the reverse of collection.
        val wr = listOf(
            host.findCachedView(R.id.head_my_code_info_button) as ImageButton,
            host.findCachedView(R.id.head_qr_code) as ImageView,
        )

        val collectionVisibility = if (host.animating) View.INVISIBLE else View.VISIBLE
        val wrVisibility = if (host.animating) View.VISIBLE else View.INVISIBLE

        val targetInverseAlpha = if (host.animating) 1f else 0f
        val targetAlpha = if (host.animating) 0f else 1f

        // The fading-out group starts at once and the fading-in group waits one half-duration, so
        // the two 175 ms fades run back to back over 350 ms, the margin animation's length.
        // Entering the mode, collection fades out first; leaving it, wr fades out first.
        val halfDuration = 175L
        val startDelay = if (host.animating) 0L else halfDuration
        val inverseStartDelay = if (host.animating) halfDuration else 0L

        if (isPageChange) {
            collection.forEach {
                // Each view is made visible and set to the opposite alpha, so every fade covers
                // the full range. VisibilityOnEndListener is handed the group's final visibility.
                it.visibility = View.VISIBLE
                it.alpha = 1f - targetAlpha
                it.animate().alpha(targetAlpha).setStartDelay(startDelay).setDuration(halfDuration)
                    .setInterpolator(Easings.linearInterpolator).setListener(
                        VisibilityOnEndListener(it, collectionVisibility)
                    ).start()
            }
            wr.forEach {
                it.visibility = View.VISIBLE
                it.alpha = 1f - targetInverseAlpha
                it.animate().alpha(targetInverseAlpha).setStartDelay(inverseStartDelay).setDuration(halfDuration)
                    .setInterpolator(Easings.linearInterpolator).setListener(
                        VisibilityOnEndListener(it, wrVisibility)
                    ).start()
            }
        } else {
            collection.forEach {
                // Without a page change the final visibilities apply at once, and alpha is reset
                // to 1 so visibility alone decides what shows.
                it.visibility = collectionVisibility
                it.alpha = 1f
            }
            wr.forEach {
                it.visibility = wrVisibility
                it.alpha = 1f
            }
        }
    }

}
