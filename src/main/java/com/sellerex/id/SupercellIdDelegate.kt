/*
 * Callbacks between the SDK and the game, holding no state of their own. Methods with a return
 * type are queries the game answers: configuration, in-game friends, feature switches, the
 * activity to present from, and the Boolean result of consumeLink. Methods returning nothing
 * deliver results, failures and updates to the game.
 */
package com.sellerex.id

import android.app.Activity

/**
 * What the SDK asks of the game and tells it: configuration, in-game friends, account binding, and
 * the results of the requests the game made through the facade.
 */
interface SupercellIdDelegate {
    fun acquireGuestAccountResult(error: String?)

    fun avatarImageData(data: ByteArray?, size: Int, width: Int, height: Int, supercellId: String?)

    fun backgroundTimeout()

    /**
     * bindAccount and loadAccount both carry scidToken, email and rememberMe; bindAccount takes an
     * extra token first.
     */
    fun bindAccount(token: String?, scidToken: String?, email: String?, rememberMe: Boolean)

    fun claimShopItemResult(productId: String?, claimToken: String?, error: String?)

    fun completeClaimShopItemResult(claimToken: String?, error: String?)

    fun connectedGames(games: Array<IdConnectedGame>)

    fun connectedGamesFailed()

    fun consumeLink(url: String?): Boolean

    fun friends(friends: Array<IdFriend>)

    fun friendsChanged(friends: Array<IdFriend>)

    /**
     * getConfig and getIngameFriends have nullable return types, so callers must handle a null
     * answer.
     */
    fun getConfig(): IdConfiguration?

    fun getIngameFriends(): Array<IdIngameFriend>?

    fun getSessionTokenResult(sessionToken: String?, error: String?)

    fun inviteToPlayFailed(inviteesAccountIds: Array<String>)

    fun inviteToPlayRejected(inviteeAccountId: String?)

    fun invitedToPlay(inviteesAccountIds: Array<String>)

    fun isIngameFriendsEnabled(): Boolean

    fun isPersonalisedOffersEnabled(): Boolean

    fun isSelfHelpPortalAvailable(): Boolean

    fun loadAccount(email: String?, scidToken: String?, rememberMe: Boolean)

    fun logOut()

    fun openSelfHelpPortal()

    fun presentingActivity(): Activity?

    fun profileInfoFailed()

    fun purchasesReceivedNotification(products: Array<IdShopProduct>)

    fun resetPresences(presences: Array<IdPresence>)

    fun setNotificationBadge(visible: Boolean, count: Int)

    fun setProfile(name: String?, image: String?, level: Int)

    fun setShopItems(
        inventory: Array<IdShopProduct>,
        donations: Array<IdShopDonation>,
        claims: Array<IdShopClaimInProgress>
    )

    fun updatePresences(presences: Array<IdPresence>)

    fun windowDidDismiss()
}
