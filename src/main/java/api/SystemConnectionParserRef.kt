package api

import app.friends4.NamedValue
import org.json.JSONObject
import app.friends4.ScidTokenParser

internal class SystemConnectionParserRef(private val e: ScidTokenParser) : Function1<JSONObject, Any> {
    /**
     * Builds a NamedValue from the JSON via ScidTokenParser.fromJson.
     */
    override fun invoke(p0: JSONObject): NamedValue = ScidTokenParser.fromJson(p0)
}
