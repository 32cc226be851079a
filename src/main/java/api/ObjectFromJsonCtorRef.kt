package api

import org.json.JSONObject
import app.friends4.ProfileInfo

/**
 * Builds a ProfileInfo from each JSON object, through one shared instance.
 */
internal class ObjectFromJsonCtorRef : Function1<JSONObject, Any> {
    companion object {
        val instance = ObjectFromJsonCtorRef()
    }

    override fun invoke(p0: JSONObject)= ProfileInfo(p0)
}
