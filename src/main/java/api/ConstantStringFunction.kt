/*
 * Maps any JSON object to the fixed string given at construction, ignoring the input.
 */
package api

import org.json.JSONObject

internal class ConstantStringFunction(private val value: String) : (JSONObject) -> String {

    override fun invoke(json: JSONObject): String {
        return value
    }
}
