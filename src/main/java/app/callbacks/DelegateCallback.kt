/*
 * One callback class serves several call sites, and caseIndex selects the behaviour. Captured
 * holds the object that behaviour needs: a token string, a PresenceWebSocket or a fragment.
 * Indices 2 and 3 consume results: shop data for a tab badge, or friend data for pending-request
 * rows. Every other index treats the argument as an Exception and sends it to handleFailure, which
 * branches on the same index. If captured or the argument has the wrong type for the index, the
 * cast throws ClassCastException.
 */
package app.callbacks

import android.view.View
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.Switch
import app.ui.Either
import app.ui.Left
import app.ui.Right
import app.ui.ErrorRow
import app.ui.MessageRow
import app.friends3.ShopData
import app.profile.VideoMath
import app.friendrequests.FriendRequestReceivedRow
import app.friendrequests.FriendRequestSentRow
import app.friendrequests.CollatorNameComparator
import app.friendrequests.PendingRequestsFragment
import app.friendrequests.PendingRequestsConstants
import app.friendrequests.ScoreComparator
import api.PresenceWebSocket
import app.friends4.Friends
import app.settings.SubscriptionsFragment
import app.dialogs2.HeadLoggedInFragment

class DelegateCallback(val captured: Any, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (caseIndex) {
            0 -> handleFailure(p as Exception)
            1 -> handleFailure(p as Exception)
            2 -> {
                val shopData = p as ShopData?
                val n4 = captured as HeadLoggedInFragment
                val titleTextView = n4.findCachedView(R.id.head_tab_my_games)
                var count: Int
                if (titleTextView != null) {
                    titleTextView.findViewById<TextView?>(R.id.tab_indicator)?.let {
                        // A null shopData gives a count of 0, which hides the indicator.
                        count = if (shopData != null) VideoMath.countSeasonPassItems(shopData) else 0

                        if (count > 0) {
                            it.visibility = View.VISIBLE
                            // Counts above 99 are capped for display: 150 shows "99+", and 7 shows
                            // "7".
                            it.text = if (count > 99) "99+" else count.toString()
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }
                // Runs whether or not the tab view or its indicator was found.
                HeadLoggedInFragment.updateMessagesIndicator(n4)
            }
            3 -> {
                val n = p as Either<Friends, NormalizedError>?
                val fragment = captured as PendingRequestsFragment

                // Left carries the friends data, Right carries an error, and a null result leaves
                // requests null for setRequests.
                val requests = when (n) {
                    is Left -> {
                        val receivedInvites = n.value.receivedInvites

                        val receivedFriendRequests =
                            receivedInvites.map(::FriendRequestReceivedRow).sortedWith(
                                ScoreComparator()
                            )

                        // Both kinds of sent invites become FriendRequestSentRow, so they can be
                        // merged and sorted together as one section.
                        val sentFriendRequests = n.value.sentInvites
                            .map { FriendRequestSentRow(IdSocialAccount.Scid(it.accountId), it.name, it.image, it.relationship, it.blockIncomingFriendRequests) }

                        val sentFriendRequestsToAppAccount = n.value.sentInvitesToAppAccount
                            .map { FriendRequestSentRow(IdSocialAccount.AppAccount(it.account), it.name, it.image, it.relationship, false) }

                        // sortedWith is stable, so the later sort by compareByName sets the final
                        // order, and the collator order survives only among rows whose names
                        // compare equal.
                        val transformedAndSortedSentFriendRequests = (sentFriendRequestsToAppAccount + sentFriendRequests)
                            .sortedWith(CollatorNameComparator(SupercellId.sharedServices.config.collator))
                            .sortedWith { a, b -> compareByName(a, b) }

                        // When there are no requests at all, a single message row is shown instead
                        // of empty sections.
                        if (receivedFriendRequests.isEmpty() && transformedAndSortedSentFriendRequests.isEmpty()) {
                            listOf<Any>(MessageRow("ingame_friend_requests_no_new_requests"))
                        } else {
                            val sections = listOf(
                                receivedFriendRequests,
                                transformedAndSortedSentFriendRequests
                            )
                                .filter { it.isNotEmpty() }
                                .map {
                                    // Inserts a separator between neighbouring items of the same
                                    // class within a section. For example, [A, B, C] of one class
                                    // becomes [A, sep, B, sep, C].
                                    it.mapIndexed { index, item ->
                                        val separatorIfNeeded =
                                            if (index > 0 && it[index - 1]::class == item::class)
                                                PendingRequestsConstants.itemSeparator
                                            else null
                                        if (separatorIfNeeded != null) {
                                            listOf(separatorIfNeeded, item)
                                        } else {
                                            listOf(item)
                                        }
                                    }.flatten()
                                }
                            com.android.billingclient.api.i0_2.b(PendingRequestsConstants.sectionDivider, sections)
                        }
                    }
                    is Right -> {
                        // An error replaces the whole list with one ErrorRow.
                        listOf<app.ui.Comparable>(ErrorRow(n.value))
                    }
                    else -> null
                }

                @Suppress("UNCHECKED_CAST")
                fragment.setRequests(requests as List<app.ui.Comparable>?)
            }
            else -> handleFailure(p as Exception)
        }
    }

    /**
     * Uses the same caseIndex as invoke, so index 0 and index 1 get their own branches here, and
     * every other index reaches the subscriptions branch.
     */
    fun handleFailure(e: Exception) {
        when (caseIndex) {
            0 -> {
                // The failure is reported only if the token captured at request time still matches
                // the current account's token, so results for an account that has since changed
                // are ignored.
                if (captured as String == SupercellId.sharedServices.account?.scidToken) {
                    SupercellId.delegate?.connectedGamesFailed()
                }
            }
            1 -> {
                val socket = captured as PresenceWebSocket
                socket.listener.onFailure(socket, e, null)
            }
            else -> {
                val n4 = captured as SubscriptionsFragment
                // Views are touched only while the fragment has a view. The error dialog below is
                // still attempted either way.
                if (n4.view != null) {
                    val c0 = n4.subscriptionState
                    if (c0 != null) {
                        val generalSubscribeSwitch = n4.findCachedView(R.id.generalSubscribeSwitch) as Switch
                        val a = c0.hasEmailMarketingPermission
                        // The general switch and each subscription's title and checkbox are set to
                        // match the stored email-marketing permission.
                        generalSubscribeSwitch.isChecked = a
                        for (findViewById in n4.getSubscriptionViews()) {
                            (findViewById.findViewById(R.id.titleTextView) as TextView).isEnabled = a
                            (findViewById.findViewById(R.id.consentCheckBox) as Checkbox).isEnabled = a
                        }
                    }
                }
                androidx.recyclerview.widget.x_2.h(n4)?.showErrorDialog(e, null)
            }
        }
    }

    companion object {
        /**
         * Compares names with compareValues, which orders a null name before any non-null name.
         */
        fun compareByName(a: FriendRequestSentRow, b: FriendRequestSentRow) = compareValues(a.name, b.name)
    }
}
