package com.sellerex.id

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.ProfileImage
import org.json.JSONObject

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

    companion object {
        /**
         * The friend in a notification's data, read like the requests of a pending-requests
         * notification: scid, name and an image URL or avatar. Null without a scid; a missing name
         * is empty.
         */
        fun fromJson(json: JSONObject): IdFriend? {
            val scid = json.opt("scid").takeUnless { it == JSONObject.NULL } as? String ?: return null
            val name = json.opt("name").takeUnless { it == JSONObject.NULL } as? String ?: ""
            val avatarImage = json.opt("avatarImage").takeUnless { it == JSONObject.NULL } as? String
            val imageUrl = json.opt("imageURL").takeUnless { it == JSONObject.NULL } as? String
            val image = when {
                imageUrl != null -> ProfileImage.Image(imageUrl)
                avatarImage != null -> ProfileImage.Avatar(avatarImage)
                else -> ProfileImage.Empty
            }
            return IdFriend(scid, name, image)
        }
    }
}
