/*
 * Turns one friend entry from a JSON object into an immutable value, and compares, hashes and
 * prints it by all eight fields. The secondary constructor does the parsing. Only "scid" is
 * required; every other field falls back to null, empty or a default when its key is missing or
 * has the wrong type.
 */
package app.friends4

import app.parsing.RelationshipStatusParser
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import org.json.JSONObject

data class FriendInfo(
    val accountId: AccountId,
    val name: String?,
    val image: ProfileImage,
    val presence: IdPresenceStatusOld?,
    val relationship: IdRelationshipStatus,
    val mutualFriends: Int,
    val blockIncomingFriendRequests: Boolean,
    val connectedSystems: List<String>,

    ) {
    companion object;

    /**
     * getString throws JSONException if "scid" is absent. The other keys are read with opt, so a
     * wrong type gives the fallback instead of an error. The image prefers "imageURL" over
     * "avatarImage", so when both are set the result is ProfileImage.Image.
     */
    constructor(json: JSONObject) : this(
        accountId = AccountId(json.getString("scid")),
        name = json.opt("name") as? String,
        image = (json.opt("imageURL") as? String)?.let(ProfileImage::Image)
            ?: (json.opt("avatarImage") as? String)?.let(ProfileImage::Avatar)
            ?: ProfileImage.Empty,
        presence = json.optJSONObject("presence")?.let(::IdPresenceStatusOld),
        relationship = json.optJSONObject("relationship")
            ?.let { RelationshipStatusParser.parseRelationshipStatus(it) }
            ?: IdRelationshipStatus.Strangers,
        mutualFriends = json.optInt("mutualFriends", 0),
        blockIncomingFriendRequests = json.opt("blockIncomingFriendRequests") as? Boolean ?: false,
        connectedSystems = json.optJSONArray("connectedSystems")?.let { connectedSystemsArray ->
            (0 until connectedSystemsArray.length())
                .mapNotNull { connectedSystemsArray.opt(it) as? String }
        } ?: emptyList(),
    )

    /**
     * Explicit equality over the same eight properties that the primary constructor declares,
     * checked in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendInfo) return false
        if (accountId != other.accountId) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (presence != other.presence) return false
        if (relationship != other.relationship) return false
        if (mutualFriends != other.mutualFriends) return false
        if (blockIncomingFriendRequests != other.blockIncomingFriendRequests) return false
        if (connectedSystems != other.connectedSystems) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same fields that equals compares. A null name or
     * presence counts as 0 and the boolean as 1 or 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (presence?.hashCode() ?: 0)
        result = 31 * result + relationship.hashCode()
        result = 31 * result + mutualFriends
        result = 31 * result + (if (blockIncomingFriendRequests) 1 else 0)
        result = 31 * result + connectedSystems.hashCode()
        return result
    }

    override fun toString(): String =
        "IdFriendInfo(account=$accountId, name=$name, image=$image, presence=$presence, relationship=$relationship, mutualFriends=$mutualFriends, blockIncomingFriendRequests=$blockIncomingFriendRequests, connectedSystems=$connectedSystems)"
}
