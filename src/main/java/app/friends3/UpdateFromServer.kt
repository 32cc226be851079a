/*
 * Replaces the profile source with a FromServer built from the server's profile info, whatever the
 * current source is; unlike UpdateLocal, a null source still yields a new source. The current
 * source is read only through resolveProfile, which is called once for each carried-over field.
 * Those fields keep whatever resolveProfile returns, and the server info cannot change them. The
 * second FromServer argument is always null.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.ProfileInfo
import com.sellerex.id.model.IdProfile

data class UpdateFromServer(val profileInfo: ProfileInfo) : b_2<ProfileSource>() {

    override fun invoke(t: ProfileSource?): ProfileSource? {
        // Server fields overwrite the profile. Systems, the young-player flag, email, protection
        // and conf come from the current resolved profile, defaulting to empty lists, false or null when
        // there is no source.
        return FromServer(IdProfile(
                account = profileInfo.account,
                name = profileInfo.name,
                nameChangeAllowed = profileInfo.nameChangeAllowed,
                avatarImage = profileInfo.avatarImage,
                imageURL = profileInfo.imageUrl,
                imageId = profileInfo.imageId,
                imageChangeAllowed = profileInfo.imageChangeAllowed,
                underReviewImageURL = profileInfo.underReviewImageUrl,
                underReviewImageId = profileInfo.underReviewImageId,
                qrCodeURL = profileInfo.qrCodeUrl,
                universalLink = profileInfo.universalLink,
                forcedOfflineStatus = profileInfo.forcedOfflineStatus,
                blockIncomingFriendRequests = profileInfo.blockIncomingFriendRequests,
                availableSystems = t?.resolveProfile()?.availableSystems ?: emptyList(),
                connectedSystems = t?.resolveProfile()?.connectedSystems ?: emptyList(),
                supportTier = profileInfo.supportTier,
                hasDorbeVelAccountsConnected = t?.resolveProfile()?.hasDorbeVelAccountsConnected ?: false,
                email = t?.resolveProfile()?.email,
                accountProtection = t?.resolveProfile()?.accountProtection,
                conf = t?.resolveProfile()?.conf
        ), null)
    }
}
