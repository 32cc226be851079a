/*
 * Wraps the LoginValidateResponse constructor as a function from a JSON object.
 */
package api

import org.json.JSONObject
import app.friends4.LoginValidateResponse

object LoginValidateFromJson : (JSONObject) -> LoginValidateResponse {
    override fun invoke(p0: JSONObject) = LoginValidateResponse(p0)
}
