/*
 * Wraps the PublicProfile constructor as a function from a JSON object.
 */
package api

import org.json.JSONObject
import app.friends4.PublicProfile

object ListItemFromJson : (JSONObject) -> PublicProfile {
    override fun invoke(p0: JSONObject) = PublicProfile(p0)
}
