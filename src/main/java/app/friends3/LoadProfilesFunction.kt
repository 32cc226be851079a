/*
 * Builds an account-to-profile map for the given accounts from two sources: JSON strings in the
 * IdProfiles preferences keyed by the account value, and the in-memory ProfileStore map.
 */
package app.friends3

import android.content.Context
import api.SharedProfile
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.model.ProfileImage
import org.json.JSONException
import org.json.JSONObject

class LoadProfilesFunction(
    private val context: Context,
    private val accounts: List<AccountId>
) : () -> Map<AccountId, SharedProfile> {

    override fun invoke(): Map<AccountId, SharedProfile> {
        // If no preferences object comes back, the stored list is empty and only in-memory
        // profiles are used.
        val profilesFromPrefs: List<SharedProfile> = context.getSharedPreferences("IdProfiles", Context.MODE_PRIVATE)?.run {
            accounts.mapNotNull {
                getString(it.value, null)?.let { p ->
                    try {
                        // Strings that throw JSONException are skipped, and so are profiles whose
                        // account has no accountId.
                        val profile = IdProfile(JSONObject(p))
                        profile.account.accountId?.let { scid ->
                            // An uploaded image wins over an avatar.
                            val image = profile.imageURL?.let { url -> ProfileImage.Image(url) }
                                ?: profile.avatarImage?.let { avatar -> ProfileImage.Avatar(avatar) }
                                ?: ProfileImage.Empty
                            SharedProfile(scid, profile.name, profile.email, image, profile.connectedSystems)
                        }
                    } catch (e: JSONException) {
                        null
                    }
                }
            }
        } ?: emptyList()

        val allAccountProfiles = ProfileStore.profiles
        val ownProfiles = accounts.mapNotNull { allAccountProfiles[it] }

        // associateBy keeps the last value for each key, so a stored profile replaces an in-memory
        // one for the same account; e.g. if both sources hold account A, the map holds the
        // preferences profile for A.
        return (ownProfiles + profilesFromPrefs).associateBy { it.scid }
    }
}
