/*
 * Turns a JSON object into an IdProfile through its JSON constructor.
 */
package api

import com.sellerex.id.model.IdProfile
import org.json.JSONObject

internal object IdProfileFactory : (JSONObject) -> IdProfile {

    override fun invoke(json: JSONObject): IdProfile {
        return IdProfile(json)
    }
}
