/*
 * Holds a donated shop product with the sender's id, optional name and profile image.
 */
package com.sellerex.id

import com.sellerex.id.model.ProfileImage

data class IdShopDonation(
    val id: String,
    val productId: String,
    val fromScid: String,
    val fromName: String?,
    val fromImage: ProfileImage
) {
    val fromAvatarImage: String
        get() = fromImage.imageUrl
}
