package com.sellerex.id

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.ProfileImage

data class IdFriend(
    val supercellId: String,
    val name: String,
    val image: ProfileImage
) {
    /**
     * Built from supercellId on each access, and left out of equals and hashCode.
     */
    val accountId: AccountId
        get() = AccountId(supercellId)

    val avatarImage: String
        get() = image.imageUrl

    companion object
}
