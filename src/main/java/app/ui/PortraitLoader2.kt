/*
 * Resolves a portrait for a list position from a nickname and hands the drawable to callback
 * through the asset loader.
 */
package app.ui

import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.sellerex.id.SupercellId
import app.friends4.FriendNotificationMapper

internal class PortraitLoader2(
        private val resources: Resources,
        private  val callback: (position: Int, drawable: Drawable) -> Unit
) : (Int, String?) -> Unit {

    override operator fun invoke(position: Int, nickname: String?) {
        val avatar = nickname?.let { FriendNotificationMapper.parseAvatar(it) }
        val id = avatar?.name?.let { name ->
            SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.NAMES)?.indexOf(name)
        } ?: -1
        if (avatar != null && id >= 0) {
            SupercellId.sharedServices.assets.loadImage("portraits.png", AvatarDrawableLambda(resources,avatar,callback,position))
        } else {
            SupercellId.sharedServices.assets.loadImage("unknown_user.png", DrawableCallbackLambda(callback,position))
        }
    }

}
