/*
 * Models one shop item built either from a protocol IdShopItem or from a JSON object. The JSON
 * path maps the type string to a PurchaseType and the nested status object to an IdShopItemStatus
 * subtype, reading only the fields that status needs. Equality and hashing use all five fields, so
 * two items are equal only when their statuses are equal as well.
 */
package app.friends4

import com.sellerex.id.model.IdShopItemStatus
import app.parsing.ConfigurationHelper
import app.parsing.ErrorMapper
import app.parsing.JsonObjectListParser
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.ProfileImage
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItem
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.Locale

/**
 * Holds one shop item, built either from the protocol message or from JSON. The status is held as
 * an IdShopItemStatus subtype.
 */
class ShopItem(
    val id: String,
    val productId: String,
    val type: PurchaseType,
    val applications: List<String>,
    val status: IdShopItemStatus
) {

    companion object {
        val defaultConverter = JsonObjectListParser()
    }

    /**
     * takeIf followed by !! throws NullPointerException when id or productId is empty, so an item
     * with a blank id is rejected instead of stored.
     */
    constructor(item: IdShopItem) : this(
        item.id.takeIf { it.isNotEmpty() }!!,
        item.productId.takeIf { it.isNotEmpty() }!!,
        ConfigurationHelper.toSeasonPassType(item.type),
        item.applicationsList.toList(),
        ErrorMapper.toShopItemDialog(item.status)
    )

    /**
     * Throws JSONException when id, productId, type, applications or status is missing. The type
     * check ignores case, so season_pass and SEASON_PASS both give SEASON_PASS, and any other
     * value gives UNKNOWN.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("id"),
        jsonObject.getString("productId"),
        if (jsonObject.getString("type").uppercase(Locale.ENGLISH)
                == "SEASON_PASS") PurchaseType.SEASON_PASS else PurchaseType.UNKNOWN,
        jsonObject.getJSONArray("applications").let { array ->
            buildList(array.length()) {
                // Copies the array entries in order into a list sized up front, adding an entry
                // only when getString returns non-null.
                for (i in 0 until array.length()) {
                    val string = array.getString(i)
                    string?.let { add(it) }
                }
            }
        },
        jsonObject.getJSONObject("status").let { status ->
            when(ShopItemStatus.valueOf(status.getString("status").uppercase(Locale.ENGLISH))) {
                // valueOf runs on the upper-cased status name, so claim_in_progress is looked up
                // as CLAIM_IN_PROGRESS; a name not in ShopItemStatus throws
                // IllegalArgumentException.
                ShopItemStatus.AVAILABLE -> {
                    AvailableStatus
                }
                ShopItemStatus.CLAIM_IN_PROGRESS -> {
                    ClaimInProgressStatus(status.getString("claimToken"))
                }
                // A received donation requires the donor id and a timestamp; the name and the
                // image fields are optional.
                ShopItemStatus.RECEIVE_PENDING -> {

                    val fromScid = AccountId(status.getString("donatorAccountId"))
                    // takeIf drops JSONObject.NULL and the safe cast drops non-string values, so
                    // name is null for an explicit null, a non-string or a missing key.
                    val name = status.opt("donatorProfileName").takeIf { it != JSONObject.NULL } as? String
                    val profilePhotoScid = status.opt("donatorProfileAvatarImage").takeIf { it != JSONObject.NULL } as? String
                    val profilePhotoUrl = status.opt("donatorProfileImageURL").takeIf { it != JSONObject.NULL } as? String
                    // An image URL takes priority over an avatar id, so with both present the
                    // result is ProfileImage.Image; with neither, ProfileImage.Empty.
                    val image = when {
                        profilePhotoUrl != null -> {
                            //use profile photo url
                            ProfileImage.Image(profilePhotoUrl)
                        }
                        profilePhotoScid != null -> {
                            //use avatar image
                            ProfileImage.Avatar(profilePhotoScid)
                        }
                        else -> {
                            //use empty image
                            ProfileImage.Empty
                        }
                    }
                    // The long is passed straight to Date, so it is read as milliseconds since the
                    // epoch.
                    val timestamp = status.getLong("timestamp")

                    DonationReceivedStatus(fromScid, name, image, Date(timestamp))
                }
                ShopItemStatus.DONATE_PENDING -> {
                    // The pending outgoing donation keeps only the receiver's account id.
                    DonationSentNotification(AccountId(status.getString("receiverAccountId")))
                }
                else -> { // ShopItemStatus.RECEIVE_COMPLETE; valueOf rejects any other name
                    DonationAcceptedStatus
                }
            }
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopItem) return false

        if (id != other.id) return false
        if (productId != other.productId) return false
        if (type != other.type) return false
        if (applications != other.applications) return false
        // Relies on each status type's own equals, so two ClaimInProgressStatus values with the
        // same token compare equal.
        return status == other.status
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + applications.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdShopItem(id=$id, productId=$productId, type=$type, applications=$applications, status=$status)"
    }
}
