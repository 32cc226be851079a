package api

import app.friends4.ScidTokenParser
import app.friends4.NamedValue
import org.json.JSONObject

/**
 * Wraps ScidTokenParser.fromJson as a function from JSONObject to NamedValue.
 */
internal class SystemConnectionParser(private val parser: ScidTokenParser) : Function1<JSONObject, NamedValue> {
    override fun invoke(data: JSONObject): NamedValue = parser.fromJson(data)
}
