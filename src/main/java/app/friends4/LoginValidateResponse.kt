/*
 * Parses a login validation JSON object into whether the login is bound and, optionally, the
 * connected system.
 */
package app.friends4

import com.sellerex.id.model.IdConnectedSystem
import org.json.JSONException
import org.json.JSONObject

class LoginValidateResponse @Throws(JSONException::class) constructor(jsonObject: JSONObject) {

    /**
     * getBoolean throws JSONException when isBound is missing or not convertible to a boolean, so
     * construction fails instead of defaulting.
     */
    val isBound: Boolean = jsonObject.getBoolean("isBound")
    /**
     * optJSONObject gives null when system is absent or not an object, leaving system null instead
     * of failing.
     */
    val system: IdConnectedSystem? = jsonObject.optJSONObject("system")?.let { IdConnectedSystem(it) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginValidateResponse) return false

        if (isBound != other.isBound) return false
        if (system != other.system) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isBound) 1 else 0
        result = 31 * result + (system?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdLoginValidateResponse(isBound=$isBound, system=$system)"
    }
}
