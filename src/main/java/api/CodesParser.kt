/*
 * Reads a response into a pair of its string codes and its token. It throws a generic error code
 * if either one is missing.
 */
package api

import org.json.JSONObject
import kotlin.jvm.internal.Lambda

class CodesParser: Lambda<Any>(1), Function1<JSONObject, Any> {
    companion object {
        val CODES_PARSER = CodesParser()
    }

    override fun invoke(p1: JSONObject): Any {
        // Non-string entries are dropped, and an empty list counts as missing. So {"codes": [1]}
        // fails with the generic code.
        val array: List<String>? = p1.optJSONArray("codes")?.let {
            (0 until it.length()).mapNotNull { index -> it.opt(index) as? String }
        }?.takeUnless { it.isEmpty() }
        return array?.let { Pair(it, p1.opt("token") as? String ?: throw ErrorCodeException("generic")) }?: throw ErrorCodeException("generic")
    }
}
