/*
 * Holds a user's profile parsed from a JSON object and passes it between Android components as a
 * Parcelable. The JSON constructor fills defaults for optional keys, throws for required ones, and
 * hands everything to the primary constructor, which also builds the by-game lookup and the
 * combined system list. profileImage and needsOnboarding are recomputed from the name and image
 * fields on each read. writeToParcel emits fields in a fixed order that the creator has to read
 * back in that same order.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import onboarding.OnboardingCheck
import com.sellerex.id.util.KParcelable
import app.friends4.Game
import app.friends4.ProfileCreator
import app.friends4.SocialAccountConverter
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

data class IdProfile(
    val account: IdSocialAccount,
    val name: String?,
    val nameChangeAllowed: Date,
    val avatarImage: String?,
    val imageURL: String?,
    val imageId: String?,
    val imageChangeAllowed: Date,
    val underReviewImageURL: String?,
    val underReviewImageId: String?,
    val qrCodeURL: String?,
    val universalLink: String?,
    val forcedOfflineStatus: Boolean,
    val blockIncomingFriendRequests: Boolean,
    val availableSystems: List<IdSystem>,
    val connectedSystems: List<IdConnectedSystem>,
    val supportTier: Int,
    val hasDorbeVelAccountsConnected: Boolean,
    val email: String?,
    val accountProtection: IdAccountProtection?,
    val conf: JSONObject?
) : KParcelable {

    /**
     * Keyed by each connected system's game; if two entries share a game, the later one wins.
     */
    val connectedSystemsByAccount = connectedSystems.associateBy { it.game }

    /**
     * One Game per available system, in the same order, paired with the connected entry whose game
     * equals the system's name, or null when none matches.
     */
    val systemsWithConnections =
        availableSystems.map { Game(it.name, it, connectedSystemsByAccount[it.name]) }

    /**
     * A missing universalLink, forcedOfflineStatus, availableSystems or connectedSystems throws
     * JSONException; other keys fall back to null, false, 1 or the current time. A changeAllowed
     * value that is neither Int nor Long, such as a double, also becomes the current time.
     */
    @Throws(JSONException::class)
    constructor(data: JSONObject) : this(
        SocialAccountConverter.fromJson(data),
        data.optJSONObject("name")?.opt("name") as? String,
        when (val date = data.optJSONObject("name")?.opt("changeAllowed")) {
            is Int -> Date(date.toLong())
            is Long -> Date(date)
            else -> Date()
        },
        data.optJSONObject("avatarImage")?.opt("image") as? String,
        data.optJSONObject("imageURL")?.opt("URL") as? String,
        data.optJSONObject("imageURL")?.opt("imageId") as? String,
        when (val date = data.optJSONObject("imageURL")?.opt("changeAllowed")) {
            is Int -> Date(date.toLong())
            is Long -> Date(date)
            else -> Date()
        },
        data.optJSONObject("underReviewImageURL")?.opt("URL") as? String,
        data.optJSONObject("underReviewImageURL")?.opt("imageId") as? String,
        data.opt("qrCodeURL") as? String,
        data.getString("universalLink"),
        data.getBoolean("forcedOfflineStatus"),
        data.opt("blockIncomingFriendRequests") as? Boolean ?: false,
        data.getJSONArray("availableSystems").let { systemsAvailableRaw ->
            ArrayList<IdSystem>().apply {
                for (i in 0 until systemsAvailableRaw.length()) {
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array.
                    val systemJson = systemsAvailableRaw.optJSONObject(i) ?: continue
                    add(IdSystem(systemJson))
                }
            }
        },
        data.getJSONArray("connectedSystems").let { connectedSystemsRaw ->
            ArrayList<IdConnectedSystem>().apply {
                for (i in 0 until connectedSystemsRaw.length()) {
                    val systemJson = connectedSystemsRaw.optJSONObject(i) ?: continue
                    add(IdConnectedSystem(systemJson))
                }
            }
        },
        data.opt("supportTier") as? Int ?: 1,
        data.opt("hasDorbeVelAccountsConnected") as? Boolean ?: false,
        data.optJSONObject("identifier")?.opt("value") as? String,
        data.optJSONObject("accountProtection")?.let {
            // Defaults to 0 when absent or not an Int.
            val remainingCodes = it.opt("remainingCodes") as? Int ?: 0
            val recoveryIdentifierMethod = it.optJSONObject("recoveryIdentifier")?.opt("type") as? String
            val recoveryIdentifierValue = it.optJSONObject("recoveryIdentifier")?.opt("value") as? String
            IdAccountProtection(remainingCodes, recoveryIdentifierMethod, recoveryIdentifierValue)
        },
        data.optJSONObject("conf")
    )

    /**
     * The under-review image wins, then the approved image, which needs both URL and id, then the
     * avatar. Example: imageURL set, imageId null and avatarImage set gives Avatar.
     */
    val profileImage: MyProfileImage
        get() = when {
            underReviewImageId != null && underReviewImageURL != null -> MyProfileImage.UnderReviewImage(
                underReviewImageURL,
                underReviewImageId
            )
            imageURL != null && imageId != null -> MyProfileImage.Image(imageURL, imageId)
            avatarImage != null -> MyProfileImage.Avatar(avatarImage)
            else -> MyProfileImage.Empty
        }

    /**
     * Delegates to OnboardingCheck with the name and image fields, evaluated anew on each read.
     */
    val needsOnboarding: Boolean
        get() = OnboardingCheck.needsOnboarding(account,
            name,
            avatarImage,
            imageURL,
            underReviewImageURL)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the parcel format; adding or moving a field means changing
        // the reader to match.
        dest.writeParcelable(account, flags)
        dest.writeString(name)
        dest.writeLong(nameChangeAllowed.time)
        dest.writeString(avatarImage)
        dest.writeString(imageURL)
        dest.writeString(imageId)
        dest.writeLong(imageChangeAllowed.time)
        dest.writeString(underReviewImageURL)
        dest.writeString(underReviewImageId)
        dest.writeString(qrCodeURL)
        dest.writeString(universalLink)
        // Booleans go out as the ints 1 or 0.
        dest.writeInt(if (forcedOfflineStatus) 1 else 0)
        dest.writeInt(if (blockIncomingFriendRequests) 1 else 0)
        dest.writeTypedList(availableSystems)
        dest.writeTypedList(connectedSystems)
        dest.writeInt(supportTier)
        dest.writeInt(if (hasDorbeVelAccountsConnected) 1 else 0)
        dest.writeString(email)
        dest.writeParcelable(accountProtection, flags)
        // conf travels as its JSON text, or null when absent, so the reader must parse it again.
        dest.writeString(conf?.toString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdProfile> = ProfileCreator()
    }
}
