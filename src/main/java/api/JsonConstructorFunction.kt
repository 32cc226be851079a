/*
 * Builds an IdProfileImageStatus by passing the JSON object straight to its constructor.
 */
package api

import app.friends4.IdProfileImageStatus
import org.json.JSONObject

class JsonConstructorFunction : Function1<JSONObject, IdProfileImageStatus> {
    override fun invoke(json: JSONObject): IdProfileImageStatus {
        return IdProfileImageStatus(json)
    }
}
