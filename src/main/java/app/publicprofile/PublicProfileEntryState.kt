package app.publicprofile

import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage

/**
 * The profile as far as the back stack entry knows it, shown while "profile.get" is running.
 */
data class PublicProfileEntryState(
        val account: IdSocialAccount,
        val nickname: String?,
        val image: ProfileImage,
        val relationship: IdRelationshipStatus,
        val block: Boolean
) : PublicProfileState() {
    override fun D() = account
    override fun H() = nickname
    override fun F() = image
    override fun M() = relationship
    override fun E() = block
}
