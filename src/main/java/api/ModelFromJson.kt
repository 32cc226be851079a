/*
 * Wraps the IdProfileImageComplete constructor as a function from a JSON object.
 */
package api

import org.json.JSONObject
import app.friends4.IdProfileImageComplete

object ModelFromJson : (JSONObject) -> IdProfileImageComplete {
    override fun invoke(p0: JSONObject) = IdProfileImageComplete(p0)
}
