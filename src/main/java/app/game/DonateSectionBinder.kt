/*
 * Shows or hides the donate section of a passes row each time it is invoked with an Observable
 * update, reading the ownership flag and item count from the fragment behind presenter. When both
 * allow it, the row's passes choose between the donate label with its button and the cannot-donate
 * label; otherwise all five views are hidden.
 */
package app.game

import android.view.View
import android.widget.Space
import android.widget.TextView
import app.assets.setTextByKey
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.util.Observable
import kotlin.jvm.internal.Lambda
import app.friends4.AvailableStatus
import app.ui.Comparable

internal class DonateSectionBinder(private val containerView: View, private val presenter: GameAccountDelegate, private val row: Comparable)
    : Lambda<Unit>(2),
        Function2<Observable?, Any?, Unit>
{

    override fun invoke(observable: Observable?, value: Any?) {
        // The fragment must be a GameFragment and ownershipFlag must hold a non-null Boolean, or
        // these casts throw.
        val ownershipOn = (presenter.fragment as GameFragment).ownershipFlag.value as Boolean
        if (ownershipOn && (presenter.fragment as GameFragment).itemCount > 0) {
            containerView.findViewById<View>(R.id.donateDivider).visibility = View.VISIBLE
            containerView.findViewById<Space>(R.id.donateGuide).visibility = View.VISIBLE
            // True if at least one pass has AvailableStatus; an empty list gives false, so only
            // the cannot-donate label shows.
            val canDonate = (row as PassesRow).passes.any { it.status == AvailableStatus }
            val gameId = presenter.gameId
            // The text key ends in the game id, so game id 7 reads the key
            // "account_game_pass_donate_7".
            containerView.findViewById<TextView>(R.id.donateLabel).setTextByKey("account_game_pass_donate_$gameId", null)
            containerView.findViewById<TextView>(R.id.donateLabel).visibility = if (canDonate) View.VISIBLE else View.GONE
            containerView.findViewById<WidthAdjustingMultilineButton>(R.id.donateButton).setOnClickListener(DonateClickListener(presenter))
            containerView.findViewById<WidthAdjustingMultilineButton>(R.id.donateButton).visibility = if (canDonate) View.VISIBLE else View.GONE
            containerView.findViewById<TextView>(R.id.cannotDonateLabel).setTextByKey("account_game_pass_cannot_donate_$gameId", null)
            containerView.findViewById<TextView>(R.id.cannotDonateLabel).visibility = if (canDonate) View.GONE else View.VISIBLE
        } else {
            // The cannot-donate label is hidden here too.
            containerView.findViewById<View>(R.id.donateDivider).visibility = View.GONE
            containerView.findViewById<Space>(R.id.donateGuide).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.donateLabel).visibility = View.GONE
            containerView.findViewById<WidthAdjustingMultilineButton>(R.id.donateButton).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.cannotDonateLabel).visibility = View.GONE
        }
    }
}
