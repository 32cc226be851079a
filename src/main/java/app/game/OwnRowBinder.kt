/*
 * Updates the own row's friend count label and image transparency from the fragment's current
 * state whenever an Observable reports a change.
 */
package app.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.assets.setTextWithReplacementMap
import com.sellerex.id.R
import java.util.Observable
import kotlin.jvm.internal.Lambda

internal class OwnRowBinder(private val containerView: View, private val presenter: GameAccountDelegate)
    : Lambda<Unit>(2),
        Function2<Observable?, Any?, Unit>
{

    override fun invoke(observable: Observable?, value: Any?) {
        val count = (presenter.fragment as GameFragment).itemCount
        if (count > 0) {
            // A count of 1 picks the singular key and any larger count the plural one, with the
            // count filled in, so 3 yields "account_games_info_friends_play" with "3".
            containerView.findViewById<TextView>(R.id.systemLevelLabel).setTextWithReplacementMap((if (count == 1) "account_games_info_friend_plays" else "account_games_info_friends_play"), mapOf("count" to count.toString()))
            containerView.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.VISIBLE
        } else {
            containerView.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.GONE
        }
        // Runs on every call, even when the label is hidden.
        containerView.findViewById<ImageView>(R.id.systemImageView).alpha = ((presenter.fragment as GameFragment).contentScale)
    }
}
