/*
 * Three callbacks in one class, chosen by kind. Kind 0 passes a fetched session token to the
 * delegate if the account is unchanged, kind 1 turns a friends result into sorted friend-request
 * rows for the messages fragment, and other kinds act on the profile screen's online indicator
 * with a shapeable image.
 */
package app.callbacks

import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus
import app.friends4.Friends
import app.messages.FriendRequestRow
import app.messages.MessagesFriendsFragment
import app.messages.ReceivedDateComparator
import app.publicprofile.PublicProfileScreen
import app.ui.Either
import com.sellerex.id.util.NormalizedError
import app.ui.Left
import app.ui.Right

internal class MultiStepCallback(
    private val kind: Int,
    private val captured: Any
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val token = p as String
                val capToken = captured as String
                val current = SupercellId.sharedServices.account
                // Drops tokens that arrive after the account changed; a null captured token
                // matches a missing account.
                if (capToken == current?.scidToken) {
                    SupercellId.delegate?.getSessionTokenResult(token, null)
                }
            }
            1 -> {
                // A null result stays null, is stored as such, and the list is still rebuilt.
                val either = p as Either<Any?, *>?
                val fragment = captured as MessagesFriendsFragment
                // The fragment receives either Left with rows or Right with the normalized error.
                val mapped = either?.let { e ->
                    when (e) {
                        is Left -> {
                            val friends = e.value as Friends
                            // Only invites whose relationship is an Acquaintance become rows, and
                            // the rows are ordered by ReceivedDateComparator.
                            Left(friends.receivedInvites
                                .mapNotNull {
                                    val rel = it.relationship as? IdRelationshipStatus.Acquaintance
                                    rel?.let { acq -> FriendRequestRow(it, acq) }
                                }
                                .sortedWith(ReceivedDateComparator<FriendRequestRow>()))
                        }
                        is Right -> Right(e.value as NormalizedError)
                    }
                }
                fragment.friendRequestsResult = mapped
                fragment.rebuildList()
            }
            else -> {
                val shapeable = p as ShapeableImageView
                val screen = captured as PublicProfileScreen
                // If the indicator view is not found, nothing is done with the image.
                val onlineIndicator = screen.findCachedView(R.id.online_status_indicator) as ImageView?
                if (onlineIndicator != null) {
                    com.google.protobuf.p_2.h(onlineIndicator, shapeable)
                }
            }
        }
    }
}
