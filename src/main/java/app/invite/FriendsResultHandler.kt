/*
 * Turns a friends result into rows for the invite list when the id is 0; for any other id it puts
 * a terms link on a weakly held registration fragment. For id 0, a friend is kept only when at
 * least one of their accounts is online in a game from the fragment's friendsState, using presence
 * from friendsByAccount. Each kept friend becomes a FriendRow with the username and score of the
 * best-scoring current-app account. Rows are sorted, closed with InviteAllRow, separated by
 * dividers and handed to setFriends, and the received-invite count drives the add-friends badge.
 */
package app.invite

import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.assets.setTextWithSpan
import app.friends4.FriendInfo
import app.friends4.Friends
import app.friends4.PresenceStatus
import app.register2.RegisterEnterEmailFragment
import app.ui.Either
import app.ui.ErrorRow
import app.ui.Comparable
import app.ui.Left
import app.ui.Right
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.util.NormalizedError
import java.lang.ref.WeakReference
import java.text.Collator
import kotlin.jvm.internal.Lambda

class FriendsResultHandler(
    val target: Any,
    val `$id`: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (`$id`) {
            0 -> {
                val n: Either<Friends, NormalizedError>? = p as Either<Friends, NormalizedError>?
                val s: InviteToPlayFragment = target as InviteToPlayFragment
                // A Left result builds rows, a Right error becomes a single error row, and a null
                // result gives a null list, which setFriends shows as loading.
                val list: List<Comparable>? = if (n is Left) {
                    val friendsList: List<FriendInfo> = n.value.friends
                    val onlineFriends = ArrayList<Pair<FriendInfo, Map<IdAppAccount, PresenceStatus>>>()
                    for (friend in friendsList) {
                        val friendsByAccount: Map<AccountIdMap, Map<IdAppAccount, PresenceStatus>>? =
                            s.friendsByAccount
                        var accounts: Map<IdAppAccount, PresenceStatus>? = null
                        if (friendsByAccount != null) {
                            val it: Map<IdAppAccount, PresenceStatus>? = friendsByAccount.get(friend.accountId)
                            if (it != null) {
                                val destination = LinkedHashMap<IdAppAccount, PresenceStatus>()
                                for (element in it.entries) {
                                    // An account survives only if its game is in friendsState and
                                    // its status is online. Friends with no presence entry or no
                                    // such account are dropped, because accounts stays null.
                                    if (s.friendsState.value.contains(element.key.app.game) &&
                                        element.value.isOnline()
                                    ) {
                                        destination.put(element.key, element.value)
                                    }
                                }
                                // An empty filtered map becomes null, so the friend is left out
                                // rather than listed with no accounts.
                                accounts = if (destination.isEmpty()) null else destination
                            }
                        }
                        if (accounts != null) {
                            onlineFriends.add(Pair(friend, accounts))
                        }
                    }
                    val app: IdApp = SupercellId.sharedServices.config.app
                    val rankingEnabled: Boolean = s.rankingEnabled.value
                    // Digit count of the highest absolute score among the current game's accounts
                    val digits: Int?
                    if (rankingEnabled) {
                        val scores: MutableList<Int> = ArrayList()
                        for (pair in onlineFriends) {
                            val collection = ArrayList<Int>()
                            for (entry in pair.second.entries) {
                                // Only accounts of the current app count, so other games' scores
                                // never change the width.
                                if (entry.key.app == app) {
                                    val score: Int? = entry.value.score?.value as Int?
                                    val absolute: Int? = if (score != null) Math.abs(score) else null
                                    if (absolute != null) {
                                        collection.add(absolute)
                                    }
                                }
                            }
                            scores.addAll(collection)
                        }
                        val maxOrNull: Int? = scores.maxOrNull()
                        if (maxOrNull != null) {
                            // Worked example: a highest absolute score of 999 gives
                            // ceil(log10(1000)) = 3 digits, and 1000 gives ceil(log10(1001)) = 4.
                            // A score of 0 gives ceil(log10(1)) = 0, which the max raises to 1.
                            digits = Math.max(
                                1,
                                Math.ceil(Math.log10(maxOrNull.toDouble() + 1.0)).toInt()
                            )
                        } else {
                            // No current-app account has a score, so no width is set, and
                            // digitCount becomes 0 below.
                            digits = null
                        }
                    } else {
                        digits = null
                    }
                    val rows = ArrayList<FriendRow>(onlineFriends.size)
                    for (pair in onlineFriends) {
                        val friend: FriendInfo = pair.first
                        // The shown account is the current-app account with the highest absolute
                        // score, counting a missing score as 0. With no current-app account, best
                        // is null and the row gets no username and no score.
                        val best: Map.Entry<IdAppAccount, PresenceStatus>? = pair.second.entries
                            .filter { it.key.app == app }
                            .maxByOrNull { Math.abs(it.value.score?.value as Int? ?: 0) }
                        val presence: PresenceStatus? = best?.value
                        var score: Int? = presence?.score?.value as Int?
                        if (score != null && !s.rankingEnabled.value) {
                            score = null
                        }
                        val status: String? = presence?.username?.value
                        val digitCount: Int = if (digits != null) digits.toInt() else 0
                        rows.add(FriendRow(friend, status, score, digitCount))
                    }
                    val collator: Collator = SupercellId.sharedServices.config.collator
                    val sortedWith: List<FriendRow> =
                        rows.sortedWith(GameNameComparator(collator)).sortedWith(OrderingComparator(0) as Comparator<FriendRow>)
                    // InviteAllRow is always appended after the friend rows, so even with no
                    // online friends the list has one row.
                    val indexed = (sortedWith + listOf<Comparable>(InviteAllRow)).withIndex()
                    val arrayList = ArrayList<Comparable>()
                    // Every row after the first is preceded by a divider
                    for ((index, row) in indexed) {
                        // For example, two friends give F1, divider, F2, divider, InviteAllRow,
                        // and the same EMPTY_STATE instance serves as every divider.
                        arrayList.addAll(
                            if (index == 0) listOf(row) else listOf(FriendsDefaults.EMPTY_STATE, row)
                        )
                    }
                    arrayList
                } else if (n is Right) {
                    listOf(ErrorRow(n.value))
                } else {
                    null
                }
                s.setFriends(list)
                val friends: Friends? = n?.left
                val size: Int
                // The badge count is the number of received invites; it is 0 when n yields no
                // Friends value or has no invite list.
                if (friends != null && friends.receivedInvites != null) {
                    size = friends.receivedInvites.size
                } else {
                    size = 0
                }
                val view: ImageView? = s.view?.findViewById(R.id.addFriendsButtonPlusSign)
                if (view != null) {
                    // With pending invites the plus sign hides and the numeric badge shows; with
                    // none, it is the reverse.
                    val visibility: Int =
                        if (size > 0) View.GONE else View.VISIBLE
                    view.setVisibility(visibility)
                }
                val view2: TextView? = s.view?.findViewById(R.id.addFriendsButtonNotification)
                if (view2 != null) {
                    val visibility2: Int
                    if (size > 0) {
                        // 0 is View.VISIBLE.
                        visibility2 = 0
                    } else {
                        visibility2 = View.GONE
                    }
                    view2.setVisibility(visibility2)
                }
                val view3: TextView? = s.view?.findViewById(R.id.addFriendsButtonNotification)
                if (view3 != null) {
                    view3.setText(size.toString())
                }
                return Unit
            }
            else -> {
                val url: String = p as String
                // The fragment is held weakly, so if it was collected or has no view, the link is
                // not applied.
                val fragment: RegisterEnterEmailFragment? =
                    (target as WeakReference<*>).get() as RegisterEnterEmailFragment?
                if (fragment != null) {
                    val view4: TextView? = fragment.view?.findViewById(R.id.termsTextView)
                    if (view4 != null) {
                        view4.setTextWithSpan("register_terms_text", URLSpan(url))
                    }
                }
                return Unit
            }
        }
    }
}

private typealias AccountIdMap = com.sellerex.id.model.AccountId
