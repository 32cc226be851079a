/*
 * Bundles three callbacks in one class, chosen by caseId, with payload typed per case. Case 1
 * handles a per-account result of accepting friend requests. It updates the repository, lowers the
 * invite badge, adds friends who play the current game, and hands a profile-change notifier on.
 * Case 0 loads the placeholder user image into a pixel callback. Any other case wraps the incoming
 * throwable in a new one built from the payload constructor.
 */
package app.ui

import app.friends3.AcceptRequests
import app.friends3.Add
import app.friends3.AddReceivedInvitesAction
import app.friends3.FriendsRepository
import app.friends3.ObservableValue
import app.friends3.ProfileChangedNotifier
import app.friends4.PublicProfile
import com.sellerex.id.IdFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSocialAccount
import functions.QuaternaryAction
import java.lang.reflect.Constructor

internal class FriendsLoader(private val payload: Any?, private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
       return when (caseId) {
            1 -> {
                val result = p1 as Map<AccountId, Either<PublicProfile, *>>
                // Example: {A to Left(p), B to Right(e)} gives invitations [p] and
                // failedAccountIds [B].
                val invitations = result.values.mapNotNull { it.left }
                val failedAccountIds = result.entries.mapNotNull { (accountId, value) ->
                    if (value is Right<*>) accountId else null
                }
                val repository = payload as FriendsRepository
                repository.dispatch(
                    AcceptRequests(
                        invitations,
                        failedAccountIds
                    )
                )
                val services = SupercellId.sharedServices
                // The badge count is decreased by the number accepted, e.g. three accepted
                // profiles dispatch -3.
                val inviteCountChange = -invitations.size
                services.notificationBadge.dispatch(AddReceivedInvitesAction(inviteCountChange))

                // Only Scid accounts with a connected system for the configured game become
                // friends, with a missing name turned into an empty string. An empty result
                // becomes null, so no Add is dispatched.
                val validFriendDataList = invitations.mapNotNull { profile ->
                    val scidAccount = profile.account as? IdSocialAccount.Scid
                    val playerInfo = if (scidAccount != null) {
                        val currentGame = SupercellId.sharedServices.config.game
                        profile.connectedSystems.find { it.game == currentGame }
                            ?.let { IdFriend(scidAccount.scid.value, profile.name ?: "", profile.image) }
                    } else null
                    playerInfo
                }.takeIf { it.isNotEmpty() }

                if (validFriendDataList != null) {
                    // With no profile store, the new friends are not added anywhere.
                    repository.profileStore?.dispatch(Add(validFriendDataList))
                }
                androidx.lifecycle.a1_2.b(ProfileChangedNotifier(repository, invitations))

                return Unit
            }

            // The payload is the pixel callback, which receives the placeholder image through
            // BitmapDrawableCallback.
            0 -> {
                SupercellId.sharedServices.assets.loadImage(
                    "unknown_user.png",
                    BitmapDrawableCallback(payload as QuaternaryAction<ByteArray?, Int, Int, Int, Unit>)
                )
                return Unit
            }

            else -> {
                // This cast sits outside runCatching, so a non-Throwable input throws instead of
                // returning null.
                p1 as Throwable
                // A failure gives null: a payload of the wrong type, a constructor without a
                // single String parameter, or initCause throwing IllegalStateException because the
                // constructor already set a cause.
                return runCatching {
                    val clazz = payload as Constructor<*>
                    val newInstance = clazz.newInstance(p1.message) as Throwable
                    newInstance.initCause(p1)
                    newInstance
                }.getOrNull()

            }
        }
    }
}
