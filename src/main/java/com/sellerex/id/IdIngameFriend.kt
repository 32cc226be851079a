/*
 * Holds one in-game friend entry, with a lazily built social account and a copy step for its
 * optional text fields.
 */
package com.sellerex.id

import app.callbacks.SocialAccountFactory
import com.sellerex.id.model.IdSocialAccount
import util.nullIfEmpty

data class IdIngameFriend(
    val appAccount: String,
    val supercellId: String?,
    val username: String?,
    val realname: String?,
    val imageUrl: String?,
    val isFacebookFriend: Boolean
) {
    /**
     * Built from this friend by SocialAccountFactory on first read; later reads return the same
     * instance.
     */
    val account: IdSocialAccount by lazy(SocialAccountFactory(this))

    fun copyWithEmptyStringsAsNulls(): IdIngameFriend = copy(
        supercellId = supercellId.nullIfEmpty(),
        username = username.nullIfEmpty(),
        realname = realname.nullIfEmpty(),
        imageUrl = imageUrl.nullIfEmpty()
    )
}
