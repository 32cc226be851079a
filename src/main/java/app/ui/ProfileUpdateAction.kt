/*
 * Publishes the resolved profile's name, avatar and support tier via setProfile. The avatar uses
 * imageURL, falling back to avatarImage. A null source or profile gives null values and tier 0.
 */
package app.ui

import app.friends3.ProfileSource
import com.sellerex.id.SupercellId

internal object ProfileUpdateAction : Function1<ProfileSource?, Unit> {
    override fun invoke(profileSource: ProfileSource?) {
        val profile = profileSource?.resolveProfile()
        val name = profile?.name
        val avatarLocation = profileSource?.resolveProfile()?.imageURL
            ?: profileSource?.resolveProfile()?.avatarImage
        val subscriptionTier = profileSource?.resolveProfile()?.supportTier ?: 0
        SupercellId.setProfile(name, avatarLocation, subscriptionTier)
    }
}
