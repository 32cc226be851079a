/*
 * Once remote configuration arrives, finds the avatar name's position in the remote NAMES list. A
 * found position is passed with portraits.png to the sprite callback, and any other case loads
 * unknown_user.png.
 */
package app.ui

import app.friends4.FriendNotificationMapper
import com.sellerex.id.SupercellId

internal class PortraitLoader(val name: String?, val callback: (ByteArray?, Int, Int, Int) -> Unit) : (RemoteConfiguration) -> Unit {
    override fun invoke(config: RemoteConfiguration) {
        val avatar: Avatar? = name?.let { FriendNotificationMapper.parseAvatar(it) }
        // A null name, an unparsable spec, a missing list or an unknown name all leave the index
        // at -1.
        val index = (avatar?.name
            ?.let { SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.NAMES)?.indexOf(it) }
            ?: -1)
        val target = callback
        if (avatar == null || index < 0) {
            SupercellId.sharedServices.assets.loadImage("unknown_user.png", RoundedDrawableCallback(target))
        } else {
            SupercellId.sharedServices.assets.loadImage("portraits.png", AvatarSpriteCallback(index, target, avatar))
        }
    }
}
