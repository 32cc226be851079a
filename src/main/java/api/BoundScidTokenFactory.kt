/*
 * Turns a JSON object into a BoundScidToken; FACTORY is one shared, reusable instance.
 */
package api

import app.friends4.BoundScidToken
import org.json.JSONObject

class BoundScidTokenFactory : (JSONObject) -> BoundScidToken {
    override fun invoke(json: JSONObject): BoundScidToken =
            BoundScidToken(json)

    companion object {
        val FACTORY = BoundScidTokenFactory()
    }
}
