/*
 * Holds a profile loaded from PublicProfile and serves its fields through the state's one-letter
 * accessors. Unlike the entry state, it also answers L and P and keeps both systems lists, which
 * the games tab reads.
 */
package app.publicprofile

import app.friends4.PublicProfile
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.IdSystem
import com.sellerex.id.model.ProfileImage

/**
 * A profile loaded with "profile.get". profileId holds the QR code url and sourceUrl the share link.
 */
data class PublicProfileDataState(
        val account: IdSocialAccount,
        val nickname: String?,
        val image: ProfileImage,
        val relationship: IdRelationshipStatus,
        val availableSystems: List<IdSystem>,
        val connectedSystems: List<IdConnectedSystem>,
        val profileId: String?,
        val sourceUrl: String?,
        val block: Boolean
) : PublicProfileState() {

    /**
     * Copies the loaded profile field by field, so the name becomes nickname and
     * blockIncomingFriendRequests becomes block.
     */
    constructor(profile: PublicProfile) : this(
            profile.account,
            profile.name,
            profile.image,
            profile.relationship,
            profile.availableSystems,
            profile.connectedSystems,
            profile.qrCodeUrl,
            profile.universalLink,
            profile.blockIncomingFriendRequests
    )

    override fun D() = account
    override fun H() = nickname
    override fun F() = image
    override fun M() = relationship
    override fun E() = block
    /**
     * Overrides the base default of null, which is what entry states give.
     */
    override fun L() = profileId
    override fun P() = sourceUrl
}
