package api

import org.json.JSONObject

/**
 * The result of a rejection that passed the response check: always true, the body is not read.
 */
object RejectResultHandler : Function1<JSONObject, Boolean> {
    override fun invoke(it: JSONObject) = true
}
