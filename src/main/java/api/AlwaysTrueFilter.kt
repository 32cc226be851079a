/*
 * Acts as a JSON filter that accepts every object, with one shared instance for all callers.
 */
package api

import org.json.JSONObject
import kotlin.jvm.internal.Lambda

internal class AlwaysTrueFilter: Lambda<Boolean>(1), Function1<JSONObject, Boolean> {
    companion object {
        val ALWAYS_TRUE = AlwaysTrueFilter()
    }

    override fun invoke(p1: JSONObject): Boolean {
        return true
    }
}
