/*
 * Returns the token from the authentication object of response data, only when its scope equals
 * expectedScope.
 */
package api

import org.json.JSONObject

class TokenExtractor(private val expectedScope: String) : (JSONObject) -> String {
    override operator fun invoke(data: JSONObject): String {
        val authentication = data.optJSONObject("authentication")
        val scope = authentication?.opt("scope").takeUnless { it == JSONObject.NULL } as? String
        // A missing authentication object, or a missing, JSON null or non-string scope, fails here
        // with code generic, so the !! below cannot fail.
        if (scope != expectedScope) {
            throw ErrorCodeException("generic")
        }
        val token = authentication!!.opt("token").takeUnless { it == JSONObject.NULL } as? String
        return token ?: throw ErrorCodeException("generic")
    }
}
