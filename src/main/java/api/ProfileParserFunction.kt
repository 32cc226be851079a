/*
 * Turns a JSON object into a LoginValidateResponse through its constructor and returns it typed as
 * Any.
 */
package api

import app.friends4.LoginValidateResponse
import org.json.JSONObject

class ProfileParserFunction : Function1<JSONObject, Any> {
    override fun invoke(json: JSONObject): Any {
        return LoginValidateResponse(json)
    }
}
