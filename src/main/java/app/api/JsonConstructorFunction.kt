package api

import app.friends4.IdProfileImageStatus
import org.json.JSONObject

/**
 * Builds an IdProfileImageStatus from a response object.
 */
class JsonConstructorFunction : Function1<JSONObject, Any> {
    override fun invoke(json: JSONObject): Any {
        return IdProfileImageStatus(json)
    }
}
