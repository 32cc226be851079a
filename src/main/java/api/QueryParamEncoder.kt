/*
 * Turns one map entry into a name=value pair, URL-encoding both sides as UTF-8.
 */
package api

import java.net.URLEncoder

internal class QueryParamEncoder : Function1<Map.Entry<String, String>, String> {
    companion object {
        val instance = QueryParamEncoder()
    }

    override fun invoke(p1: Map.Entry<String, String>): String {
        // Form encoding turns a space into + and & into %26, so (a b, x&y) gives a+b=x%26y.
        val name = URLEncoder.encode(p1.key, "UTF-8")
        val value = URLEncoder.encode(p1.value, "UTF-8")
        return "$name=$value"
    }
}
