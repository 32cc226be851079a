/*
 * Dispatches an asynchronous result by kind to one of four targets. Kind 0 completes a deferred
 * JSON response. Kind 1 stores a friends result on a DonateFragment and redraws it. Kind 2 turns
 * in-game friends into invite rows. It records which app accounts were seen, then sorts the rows
 * and interleaves section titles. Any other kind hides the ProfileViewModel's view.
 */
package api

import android.view.View
import app.friends.DonateFragment
import app.friends4.IngameFriendInfo
import app.profile.ProfileViewModel
import app.ui.Either
import app.ui.Comparable
import com.sellerex.id.SupercellId
import com.sellerex.id.util.NormalizedError
import kotlinx.coroutines.CompletableDeferred
import onboarding.FriendComparator
import onboarding.FriendRow
import onboarding.InviteFriendsFragment
import onboarding.NameComparator
import org.json.JSONObject
import app.friends3.SawIngameFriends

class MultiCallback(private val kind: Int, private val target: Any) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as JSONObject
                (target as CompletableDeferred<JSONObject>).complete(response)
            }
            1 -> {
                val result = p1 as Either<List<app.friends.FriendRow>, NormalizedError>
                (target as DonateFragment).apply {
                    friendsResult = result
                    // refreshRows runs after the assignment so the redraw reads the new result.
                    refreshRows()
                }
            }
            2 -> {
                val rawResponses = p1 as List<IngameFriendInfo>
                val fragment = target as InviteFriendsFragment
                val invitations = rawResponses.map {
                    FriendRow(it.appAccount, it.username, it.realname, it.imageUrl, it.profile)
                }
                // Every fetched app account is reported as seen before sorting, so the report
                // keeps input order.
                SupercellId.sharedServices.clientState.dispatch(SawIngameFriends(invitations.mapTo(ArrayList()) { it.appAccount }))
                // sortedWith is stable, so sorting by name and then by FriendComparator yields
                // FriendComparator order with names breaking ties. For example, rows A, B, C
                // become A, title, B, title, C, which is five items, and an empty list gives no
                // rows.
                val collator = SupercellId.sharedServices.config.collator
                // Every row after the first is preceded by the section title row
                val items = invitations.sortedWith(NameComparator(collator)).sortedWith(FriendComparator()).withIndex()
                    .flatMap { (index, row) ->
                        if (index == 0) listOf<Comparable>(row) else listOf(fragment.sectionTitle, row)
                    }
                fragment.updateRows(items)
            }
            else -> {
                (target as ProfileViewModel).viewRef.get()?.visibility = View.INVISIBLE
            }
        }
    }
}
