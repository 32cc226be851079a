/*
 * Notification for a newly created friend request. It can also carry the outcome of loading the
 * sender's public profile, which is either a profile or an exception.
 */
package app.friends4

import app.ui.Either
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.ProfileImage

class FriendRequestCreatedNotification(
    val accountId: AccountId,
    val name: String?,
    val image: ProfileImage,
    tokenArgs: TokenArgs,
    val result: Either<PublicProfile, Exception>? = null
): VisibleNotification(tokenArgs) {
    override val isPersistent: Boolean
        get() = false

    /**
     * Returns a copy with a new result. TokenArgs(this) carries over the base notification's token
     * arguments.
     */
    fun withResult(newResult: Either<PublicProfile, Exception>?): FriendRequestCreatedNotification {
        return FriendRequestCreatedNotification(accountId, name, image, TokenArgs(this), newResult)
    }

    /**
     * Identity is the account alone, so copies made by withResult equal the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FriendRequestCreatedNotification

        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "FriendRequestCreated(account='$accountId', " +
                "name=$name" +
                ")"
    }
}
