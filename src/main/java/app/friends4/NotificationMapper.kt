/*
 * Maps profile screen state to the tabs to show, and maps a friend-request protocol message to a
 * FriendRequestCreatedNotification.
 */
package app.friends4

import app.publicprofile.PublicProfileState
import app.publicprofile.PublicProfileScreen
import app.publicprofile.RelationshipStatusChange
import app.ui.SubPageTabData
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.websocket.proxy.protocol.common.IdImage
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCreated

object NotificationMapper {


    /**
     * Returns only the games tab when there is no screen, when the screen is a
     * RelationshipStatusChange, or when M() does not yield
     * IdRelationshipStatus.Acquaintance.Friends. Otherwise it returns the games tab followed by
     * the friends tab.
     */
    fun friendTargets(screen: PublicProfileState?): List<SubPageTabData> {
        val gamesTab = PublicProfileScreen.GAMES_TAB_KEY
        return if (screen == null || screen is RelationshipStatusChange || screen.M() !is IdRelationshipStatus.Acquaintance.Friends) {
            listOf(PublicProfileScreen.GAMES_TAB_KEY)
        } else listOf(*arrayOf(PublicProfileScreen.GAMES_TAB_KEY, PublicProfileScreen.FRIENDS_TAB_KEY))
    }

    fun toFriendRequestNotification(
        created: NotificationFriendRequestCreated,
        tokenArgs: TokenArgs
    ): FriendRequestCreatedNotification? {
        val requesterAccount: IdSocialAccount = created.getRequesterAccount()
        // No notification is built, and null is returned, when the requester account cannot be
        // converted or has no accountId.
        val account = SocialAccountConverter.fromProtocol(requesterAccount) ?: return null
        val accountId: AccountId = account.accountId ?: return null
        val requesterName = created.getRequesterName()
        var name: String? = null
        // A null or empty requester name is passed on as null.
        val str = if (requesterName == null || requesterName.length <= 0) name else requesterName
        val requesterImage: IdImage = created.getRequesterImage()
        val image: ProfileImage = ProfileImageMapper.toProfileImage(requesterImage)
        return FriendRequestCreatedNotification(accountId, str, image, tokenArgs)
    }

}
