/*
 * Fills a header row's donate label from the number of season-pass donates left for one game. It
 * picks a translation key by that count and replaces the key's count placeholder with the number.
 */
package app.friends

import android.view.View
import android.widget.TextView
import app.assets.setTextWithReplacements
import com.sellerex.id.R
import kotlin.jvm.internal.Lambda
import java.util.Locale
import java.util.Observable

/**
 * Updates the donate label text.
 */
internal class DonateLabelUpdater(private val adapter: FriendsAdapter, private val gameKey: String, private val containerView: View) : Lambda<Unit>(2), (Observable?, Any?) -> Unit {
    override fun invoke(observable: Observable?, value: Any?) {
        // Missing friends state counts as 0, which selects the no-more key.
        val numDonates = adapter.fragment.friendsState?.let {
            DonateUtils.countSeasonPassDelta(it, gameKey)
        } ?: 0

        // Trace for gameKey x: 1 gives account_donate_count_one_x_season_pass, 0 gives
        // account_donate_no_more_x_season_pass, and any other count gives
        // account_donate_count_x_season_pass.
        val translationKey = if (numDonates != 0) {
            if (numDonates == 1) {
                "account_donate_count_one_${gameKey}_${"SEASON_PASS".lowercase(Locale.ENGLISH)}"
            } else {
                "account_donate_count_${gameKey}_${"SEASON_PASS".lowercase(Locale.ENGLISH)}"
            }
        } else {
            "account_donate_no_more_${gameKey}_${"SEASON_PASS".lowercase(Locale.ENGLISH)}"
        }
        val donateLabel = containerView.findViewById<TextView>(R.id.donateLabel)
        donateLabel.setTextWithReplacements(translationKey, arrayOf(Pair("count", numDonates.toString())), null)
    }
}
