/*
 * Returns a profile update request that sets blockIncomingFriendRequests to the opposite of
 * inverted.
 */
package app.settings

import com.sellerex.id.SupercellId
import app.friends3.ProfileStore

internal class PlayerInfoOtherFlagRequest(private val inverted: Boolean) : () -> Any? {
    override fun invoke(): Any? {
        return ProfileStore.updateProfile(SupercellId.sharedServices.profile, blockIncomingFriendRequests = !inverted)
    }
}
