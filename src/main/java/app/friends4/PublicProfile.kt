/*
 * Parses a full public profile from a JSON object when it is constructed, computing each property
 * eagerly. Unlike the partial profile, it also reads the QR code and universal link URLs, presence
 * and two system lists. Equality, hashing and printing use all ten properties.
 */
package app.friends4

import app.parsing.RelationshipStatusParser
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.IdSystem
import com.sellerex.id.model.ProfileImage
import org.json.JSONObject

class PublicProfile(data: JSONObject) {
    val account: IdSocialAccount = SocialAccountConverter.fromJson(data)
    val name: String? = data.opt("name") as? String
    /**
     * When both keys are present the profile image wins over the avatar. With neither present, the
     * image is ProfileImage.Empty.
     */
    val image: ProfileImage = run {
        val avatarUrl = data.opt("avatarImage") as? String
        val profileImageUrl = data.opt("imageURL") as? String
        when {
            profileImageUrl != null -> ProfileImage.Image(profileImageUrl)
            avatarUrl != null -> ProfileImage.Avatar(avatarUrl)
            else -> ProfileImage.Empty
        }
    }
    val qrCodeUrl: String? = data.opt("qrCodeURL") as? String
    val universalLink: String? = data.opt("universalLink") as? String
    /**
     * A missing or non-object "relationship" yields Strangers rather than null.
     */
    val relationship = data.optJSONObject("relationship")
        ?.let { RelationshipStatusParser.parseRelationshipStatus(it) }
        ?: IdRelationshipStatus.Strangers
    val availableSystems: List<IdSystem> = run {
        // getJSONArray throws JSONException if "availableSystems" is missing or not an array, so
        // this key is required, unlike most keys here.
        val avgSystems = data.getJSONArray("availableSystems")
        (0 until avgSystems.length()).mapNotNull {
            // Entries that are not JSON objects are dropped, so the list can be shorter than the
            // array. For example, [{...}, 5] yields one IdSystem.
            avgSystems.optJSONObject(it)?.let { avg -> IdSystem(avg) }
        }
    }
    val connectedSystems: List<IdConnectedSystem> = run {
        // Same rule as availableSystems: the key is required, and non-object entries are skipped.
        val csArray = data.getJSONArray("connectedSystems")
        (0 until csArray.length()).mapNotNull {
            csArray.optJSONObject(it)?.let { cs -> IdConnectedSystem(cs) }
        }
    }
    val presence: IdPresenceStatusOld? = data.optJSONObject("presence")?.let(::IdPresenceStatusOld)
    /**
     * Only a real JSON boolean counts. A string "true" fails the cast and gives false.
     */
    val blockIncomingFriendRequests: Boolean = data.opt("blockIncomingFriendRequests") as? Boolean
        ?: false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicProfile) return false
        if (account != other.account) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (qrCodeUrl != other.qrCodeUrl) return false
        if (universalLink != other.universalLink) return false
        if (relationship != other.relationship) return false
        if (availableSystems != other.availableSystems) return false
        if (connectedSystems != other.connectedSystems) return false
        if (presence != other.presence) return false
        return blockIncomingFriendRequests == other.blockIncomingFriendRequests
    }

    /**
     * Hashes the same ten properties that equals compares, in the same order, with nulls counted
     * as 0.
     */
    override fun hashCode(): Int {
        var result = account.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (qrCodeUrl?.hashCode() ?: 0)
        result = 31 * result + (universalLink?.hashCode() ?: 0)
        result = 31 * result + relationship.hashCode()
        result = 31 * result + availableSystems.hashCode()
        result = 31 * result + connectedSystems.hashCode()
        result = 31 * result + (presence?.hashCode() ?: 0)
        result = 31 * result + (if (blockIncomingFriendRequests) 1 else 0)
        return result
    }

    override fun toString(): String =
        "IdPublicProfile(account=$account, name=$name, image=$image, qrCodeUrl=$qrCodeUrl, universalLink=$universalLink, relationship=$relationship, availableSystems=$availableSystems, connectedSystems=$connectedSystems, presence=$presence, blockIncomingFriendRequests=$blockIncomingFriendRequests)"
}
