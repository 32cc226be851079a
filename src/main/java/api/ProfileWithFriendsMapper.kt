/*
 * Builds a SetProfileResponse from a pair: the first value must be a JSONObject, which is wrapped
 * in an IdProfile, and the second a list of strings.
 */
package api

import app.friends4.SetProfileResponse
import com.sellerex.id.model.IdProfile
import org.json.JSONObject

internal class ProfileWithFriendsMapper : (Pair<Any?, Any?>) -> SetProfileResponse {
    override fun invoke(pair: Pair<Any?, Any?>): SetProfileResponse =
            SetProfileResponse(IdProfile(pair.first as JSONObject), pair.second as List<String>)

    companion object {
        val MAPPER = ProfileWithFriendsMapper()
    }
}
