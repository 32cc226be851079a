/*
 * Parses a reduced public profile from JSON, keeping only the account, name, image, relationship
 * and block flag. It gives the result value equality over those five fields.
 */
package app.friends4

import app.parsing.RelationshipStatusParser
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import org.json.JSONObject

class PublicProfilePartial(
    val account: IdSocialAccount,
    val name: String?,
    val image: ProfileImage,
    val relationship: IdRelationshipStatus,
    val blockIncomingFriendRequests: Boolean,
) {
    /**
     * Reads the shared keys with the same fallbacks as PublicProfile. It reads no arrays, so it
     * does not fail where PublicProfile would on a missing "availableSystems" or
     * "connectedSystems".
     */
    constructor(data: JSONObject) : this(
        account = SocialAccountConverter.fromJson(data),
        name = data.opt("name") as? String,
        image = (data.opt("imageURL") as? String)?.let(ProfileImage::Image)
            ?: (data.opt("avatarImage") as? String)?.let(ProfileImage::Avatar)
            ?: ProfileImage.Empty,
        relationship = data.optJSONObject("relationship")
            ?.let { RelationshipStatusParser.parseRelationshipStatus(it) }
            ?: IdRelationshipStatus.Strangers,
        blockIncomingFriendRequests = data.opt("blockIncomingFriendRequests") as? Boolean ?: false,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicProfilePartial) return false
        if (account != other.account) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (relationship != other.relationship) return false
        return blockIncomingFriendRequests == other.blockIncomingFriendRequests
    }

    /**
     * Uses the same five fields as equals, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = account.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + relationship.hashCode()
        result = 31 * result + (if (blockIncomingFriendRequests) 1 else 0)
        return result
    }

    override fun toString(): String =
        "IdPublicProfilePartial(account=$account, name=$name, image=$image, relationship=$relationship, blockIncomingFriendRequests=$blockIncomingFriendRequests)"
}
