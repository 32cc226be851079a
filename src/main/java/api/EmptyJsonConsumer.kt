/*
 * A shared JSON callback that ignores its object and returns Unit.
 */
package api

import org.json.JSONObject

internal class EmptyJsonConsumer : Function1<JSONObject, Unit> {
    companion object {
        val instance = EmptyJsonConsumer()
    }

    override fun invoke(p1: JSONObject)= Unit
}
