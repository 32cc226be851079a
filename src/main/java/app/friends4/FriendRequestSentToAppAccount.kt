/*
 * Builds one outgoing friend request to an app account from a JSON object, and throws
 * JSONException when "appAccount", "app" or "relationship" is missing or the relationship is not a
 * sent request. All four properties are set once in the constructor and never change afterwards.
 * equals, hashCode and toString all cover those same four properties.
 */
package app.friends4

import app.parsing.RelationshipStatusParser
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import org.json.JSONException
import org.json.JSONObject

class FriendRequestSentToAppAccount(obj: JSONObject) {
  val account: IdAppAccount
  val name: String?
  val image: ProfileImage
  val relationship: IdRelationshipStatus.Acquaintance.RequestSent

  init {
    val accountId = obj.getString("appAccount")
    // The "app" value is split at the first hyphen only, so "a-b-c" gives IdApp("a", "b-c"); a
    // value with no hyphen yields one part, and this[1] then throws IndexOutOfBoundsException.
    val app = obj.getString("app").split("-", limit = 2).run { IdApp(this[0], this[1]) }
    account = IdAppAccount(accountId, app)
    name = obj.opt("name") as? String
    val avatarImage = obj.opt("avatarImage") as? String
    val imageUrl = obj.opt("imageURL") as? String
    // An image URL wins over an avatar key when both are present. Absent or non-string values
    // count as missing, and when neither is present the image is Empty.
    image = when {
        imageUrl != null -> ProfileImage.Image(imageUrl)
        avatarImage != null -> ProfileImage.Avatar(avatarImage)
        else -> ProfileImage.Empty
    }
    val relationshipObj = obj.getJSONObject("relationship")
    val status = RelationshipStatusParser.parseRelationshipStatus(relationshipObj)
    // Any other parsed status is rejected here, so every constructed instance holds a RequestSent
    // relationship.
    relationship = status as? IdRelationshipStatus.Acquaintance.RequestSent
        ?: throw JSONException("$status status not REQUEST_SENT")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendRequestSentToAppAccount) return false

    if (account != other.account) return false
    if (name != other.name) return false
    if (image != other.image) return false
    if (relationship != other.relationship) return false

    return true
  }

  override fun hashCode(): Int {
    var result = account.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + image.hashCode()
    result = 31 * result + relationship.hashCode()
    return result
  }

  override fun toString(): String {
    return "IdFriendRequestSentToAppAccount(" +
        "account=$account, " +
        "name=$name, " +
        "image=$image, " +
        "relationship=$relationship)"
  }
}
