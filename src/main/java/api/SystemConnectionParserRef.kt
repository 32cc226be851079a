package api

import com.sellerex.id.model.IdSystemConnection
import org.json.JSONObject
import app.friends4.ScidTokenParser

internal class SystemConnectionParserRef(private val e: ScidTokenParser) : Function1<JSONObject, Any> {
    /**
     * Builds an IdSystemConnection from the JSON via ScidTokenParser.fromJson.
     */
    override fun invoke(p0: JSONObject): IdSystemConnection = ScidTokenParser.fromJson(p0)
}
