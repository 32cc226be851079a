/*
 * Reads a user profile from a JSON object, treating many missing or wrongly typed keys as null,
 * false, an empty list or a fixed default. The nested name and imageURL objects each feed several
 * fields. The two change-allowed dates fall back to the time of parsing. Friend entries go to
 * FriendMapper and shop items go to the ShopItem converter. equals and hashCode cover all
 * seventeen fields.
 */
package app.friends4

import app.callbacks.FriendMapper
import com.sellerex.id.IdFriend
import com.sellerex.id.model.IdSocialAccount

import java.util.Date

import org.json.JSONObject

/**
 * Apart from account, parsed by SocialAccountConverter, only forcedOfflineStatus is required; getBoolean
 * throws JSONException when it is missing. receivedInvitesCount falls back to 0 and supportTier to
 * 1 when the key is absent or not an Int.
 */
class ProfileInfo(data: JSONObject) {
    /** Property from 'data' json object **/
    val account: IdSocialAccount = SocialAccountConverter.fromJson(data)

    /** Property from 'data' json object **/
    val name: String? = data.optJSONObject("name")?.opt("name") as? String

    /** Property from 'data' json object **/
    val nameChangeAllowed: Date = data.optJSONObject("name")?.opt("changeAllowed").let {
        // An Int or Long is read as epoch milliseconds, so 1000 gives Date(1000L). A missing,
        // string or fractional value falls back to new Date(), the time of construction. Two
        // parses of the same JSON without this key can therefore produce unequal objects.
        if (it is Int) java.util.Date(it.toLong()) else if (it is Long) java.util.Date(it) else null } ?: java.util.Date()

    /** Property from 'data' json object **/
    val avatarImage: String? = data.optJSONObject("avatarImage")?.opt("image") as? String

    /** Property from 'data' json object **/
    val imageUrl: String? = data.optJSONObject("imageURL")?.opt("URL") as? String

    /** Property from 'data' json object **/
    val imageId: String? = data.optJSONObject("imageURL")?.opt("imageId") as? String

    /** Property from 'data' json object **/
    val imageChangeAllowed: Date = data.optJSONObject("imageURL")?.opt("changeAllowed").let {
        // Follows the same rule as nameChangeAllowed, applied to changeAllowed inside the imageURL
        // object. That object also supplies imageUrl and imageId.
        if (it is Int) java.util.Date(it.toLong()) else if (it is Long) java.util.Date(it) else null } ?: java.util.Date()

    /** Property from 'data' json object **/
    val underReviewImageUrl: String? = data.optJSONObject("underReviewImageURL")?.opt("URL") as? String

    /** Property from 'data' json object **/
    val underReviewImageId: String? = data.optJSONObject("underReviewImageURL")?.opt("imageId") as? String

    /** Property from 'data' json object **/
    val qrCodeUrl: String? = data.opt("qrCodeURL") as? String

    /** Property from 'data' json object **/
    val universalLink: String? = data.opt("universalLink") as? String

    /** Property from 'data' json object **/
    val forcedOfflineStatus: Boolean = data.getBoolean("forcedOfflineStatus")

    /** Property from 'data' json object **/
    val blockIncomingFriendRequests: Boolean = data.opt("blockIncomingFriendRequests") as? Boolean ?: false

    /** Property from 'data' json object **/
    val friends: List<IdFriend> = data.optJSONArray("friends")?.let {
        // Entries that are not objects give null from optJSONObject and are skipped, as is any
        // null returned by FriendMapper.parseIdFriend. An exception from that parser is not caught
        // here and leaves the constructor.
        val list = mutableListOf<IdFriend>()
        for (index in 0..<it.length()) {
            it.optJSONObject(index)?.let { FriendMapper.parseIdFriend(it) }?.let {
                list.add(it)
            }
        }
        // A missing or non-array friends key yields an empty list rather than null.
        list
    } ?: emptyList<IdFriend>()

    /** Property from 'data' json object **/
    val receivedInvitesCount: Int = (data.opt("incomingFriendRequestsCount") as? Int) ?: 0

    /** Property from 'data' json object **/
    val shopItems: List<ShopItem>? = data.optJSONArray("items")?.let {
        // shopItems is null when the items key is missing or is not an array. An absent key
        // therefore gives a different value than an empty array.
        ShopItem.defaultConverter.parseObjects(it) as List<ShopItem>
    }

    /** Property from 'data' json object **/
    val supportTier: Int = data.opt("supportTier") as? Int ?: 1

    /**
     * Compares every field in declaration order and returns at the first difference. Dates compare
     * by their millisecond value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ProfileInfo)
            return false

        // Account equality rests on IdSocialAccount's own equals.
        if (this.account != other.account)
            return false

        if (this.name != other.name)
            return false

        if (this.nameChangeAllowed != other.nameChangeAllowed)
            return false

        if (this.avatarImage != other.avatarImage)
            return false

        if (this.imageUrl != other.imageUrl)
            return false

        if (this.imageId != other.imageId)
            return false

        if (this.imageChangeAllowed != other.imageChangeAllowed)
            return false

        if (this.underReviewImageUrl != other.underReviewImageUrl)
            return false

        if (this.underReviewImageId != other.underReviewImageId)
            return false

        if (this.qrCodeUrl != other.qrCodeUrl)
            return false

        if (this.universalLink != other.universalLink)
            return false

        if (this.forcedOfflineStatus != other.forcedOfflineStatus)
            return false

        if (this.blockIncomingFriendRequests != other.blockIncomingFriendRequests)
            return false

        // friends and shopItems compare element by element in order, so the same friends in a
        // different order are unequal.
        if (this.friends != other.friends)
            return false

        if (this.receivedInvitesCount != other.receivedInvitesCount)
            return false

        if (this.shopItems != other.shopItems)
            return false

        if (this.supportTier != other.supportTier)
            return false

        return true
    }

    /**
     * Uses a 31-multiplier hash over the same seventeen fields as equals, so equal profiles always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = this.account.hashCode()
        // Null strings, and a null shopItems, add 0 to the hash.
        result = 31 * result + if (this.name != null) this.name.hashCode() else 0
        result = 31 * result + this.nameChangeAllowed.hashCode()
        result = 31 * result + if (this.avatarImage != null) this.avatarImage.hashCode() else 0
        result = 31 * result + if (this.imageUrl != null) this.imageUrl.hashCode() else 0
        result = 31 * result + if (this.imageId != null) this.imageId.hashCode() else 0
        result = 31 * result + this.imageChangeAllowed.hashCode()
        result = 31 * result + if (this.underReviewImageUrl != null) this.underReviewImageUrl.hashCode() else 0
        result = 31 * result + if (this.underReviewImageId != null) this.underReviewImageId.hashCode() else 0
        result = 31 * result + if (this.qrCodeUrl != null) this.qrCodeUrl.hashCode() else 0
        result = 31 * result + if (this.universalLink != null) this.universalLink.hashCode() else 0
        // The two booleans add 1 for true and 0 for false.
        result = 31 * result + if (this.forcedOfflineStatus) 1 else 0
        result = 31 * result + if (this.blockIncomingFriendRequests) 1 else 0
        result = 31 * result + this.friends.hashCode()
        // Int fields are added as they are. For example, the default supportTier of 1 adds 1 in
        // the final step.
        result = 31 * result + this.receivedInvitesCount
        result = 31 * result + if (this.shopItems != null) this.shopItems.hashCode() else 0
        return 31 * result + this.supportTier
    }

    /**
     * Field labels follow the JSON key spelling, such as imageURL and qrCodeURL, rather than the
     * property names.
     */
    override fun toString():
            String = "IdProfileInfo(account=${this.account}, " +
                "name=${this.name}, " +
                "nameChangeAllowed=${this.nameChangeAllowed}, " +
                "avatarImage=${this.avatarImage}, " +
                "imageURL=${this.imageUrl}, " +
                "imageId=${this.imageId}, " +
                "imageChangeAllowed=${this.imageChangeAllowed}, " +
                "underReviewImageURL=${this.underReviewImageUrl}, " +
                "underReviewImageId=${this.underReviewImageId}, " +
                "qrCodeURL=${this.qrCodeUrl}, " +
                "universalLink=${this.universalLink}, " +
                "forcedOfflineStatus=${this.forcedOfflineStatus}, " +
                "blockIncomingFriendRequests=${this.blockIncomingFriendRequests}, " +
                "friends=${this.friends}, " +
                "receivedInvitesCount=${this.receivedInvitesCount}, " +
                "shopItems=${this.shopItems}, " +
                "supportTier=${this.supportTier})"

}
