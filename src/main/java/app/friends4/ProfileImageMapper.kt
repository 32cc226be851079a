/*
 * Converts a protocol image into a ProfileImage, treating empty strings as absent. An image URL is
 * preferred over an avatar key, and with neither the result is Empty.
 */
package app.friends4

import com.sellerex.id.model.ProfileImage
import com.sellerex.websocket.proxy.protocol.common.IdImage

internal object ProfileImageMapper {

  @JvmStatic
  fun toProfileImage(image: IdImage): ProfileImage {
    val avatarImage = image.avatarImage.takeIf { it.isNotEmpty() }
    val imageUrl = image.imageUrl.takeIf { it.isNotEmpty() }

    return when {
        imageUrl != null -> ProfileImage.Image(imageUrl)
        avatarImage != null -> ProfileImage.Avatar(avatarImage)
        else -> ProfileImage.Empty
    }
  }
}
