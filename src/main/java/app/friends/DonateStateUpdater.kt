/*
 * Syncs one friend row's donate controls with the friends state for a game. The button is enabled
 * only while the season-pass delta is positive. Once the friend already has the pass, the button
 * and separator are hidden and the pending text and icon are shown instead.
 */
package app.friends

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ui.Comparable
import com.sellerex.id.R
import kotlin.jvm.internal.Lambda
import java.util.Observable

/**
 * Update button and icon state.
 */
internal class DonateStateUpdater(private val adapter: FriendsAdapter,
                         private val gameKey: String,
                         private val item: Comparable,
                         private val containerView: View) : Lambda<Unit>(2), (Observable?, Any?) -> Unit {

    override fun invoke(observable: Observable?, value: Any?) {
        // Without friends state both flags are false, so the button is shown but disabled.
        val canDonateMore = adapter.fragment.friendsState?.let {
            DonateUtils.countSeasonPassDelta(it, gameKey) > 0
        } ?: false

        val hasDonatedAlready: Boolean = adapter.fragment.friendsState?.let {
            // The item must be a FriendRow; the cast throws for any other row type.
            DonateUtils.hasSeasonPass(it, gameKey, (item as FriendRow).scid)
        } ?: false

        val donateButton = containerView.findViewById<Button>(R.id.donateButton)
        // Enabling and visibility are set independently, so a visible button can still be disabled
        // when no donates remain.
        donateButton.isEnabled = canDonateMore
        donateButton.visibility = if (hasDonatedAlready) {
            View.GONE
        } else {
            View.VISIBLE
        }
        containerView.findViewById<View>(R.id.buttonSeparator).visibility = if (hasDonatedAlready) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val donatePending = containerView.findViewById<TextView>(R.id.donatePending)
        donatePending.visibility = if (hasDonatedAlready) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val donatePendingIcon = containerView.findViewById<ImageView>(R.id.donatePendingIcon)
        donatePendingIcon.visibility = if (hasDonatedAlready) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
