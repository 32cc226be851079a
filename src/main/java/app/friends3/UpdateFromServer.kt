package app.friends3

import app.friends4.ProfileInfo
import com.sellerex.id.model.IdProfile

data class UpdateFromServer(val profileInfo: ProfileInfo) : StoreTransformer<ProfileSource?> {

    override fun invoke(t: ProfileSource?): ProfileSource? {
        // Server fields overwrite the profile. Systems, the young-player flag, email, protection
        // and conf come from the current self(), defaulting to empty lists, false or null when
        // there is no source.
        return FromServer(IdProfile(
                userId = profileInfo.account,
                name = profileInfo.name,
                nameChangeAllowed = profileInfo.nameChangeAllowed,
                avatarImage = profileInfo.avatarImage,
                imageUrl = profileInfo.imageUrl,
                imageId = profileInfo.imageId,
                imageChangeAllowed = profileInfo.imageChangeAllowed,
                underReviewImageUrl = profileInfo.underReviewImageUrl,
                underReviewImageId = profileInfo.underReviewImageId,
                qrCodeUrl = profileInfo.qrCodeUrl,
                universalLink = profileInfo.universalLink,
                forcedOfflineStatus = profileInfo.forcedOfflineStatus,
                blockIncomingFriendRequests = profileInfo.blockIncomingFriendRequests,
                availableSystems = t?.self()?.availableSystems ?: emptyList(),
                connectedSystems = t?.self()?.connectedSystems ?: emptyList(),
                supportTier = profileInfo.supportTier,
                hasDorbeVelAccountsConnected = t?.self()?.hasDorbeVelAccountsConnected ?: false,
                email = t?.self()?.email,
                accountProtection = t?.self()?.accountProtection,
                conf = t?.self()?.conf
        ), null)
    }
}
