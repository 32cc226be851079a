/*
 * Turns a JSON object into a PublicProfile by handing it to that class's constructor.
 */
package api

import app.friends4.PublicProfile
import org.json.JSONObject

internal object ProfileFactory : (JSONObject) -> PublicProfile {

    override fun invoke(json: JSONObject): PublicProfile {
        return PublicProfile(json)
    }
}
