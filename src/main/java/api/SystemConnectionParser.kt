package api

import app.friends4.ScidTokenParser
import com.sellerex.id.model.IdSystemConnection
import org.json.JSONObject

/**
 * Wraps ScidTokenParser.parse as a function from JSONObject to IdSystemConnection.
 */
internal class SystemConnectionParser(private val parser: ScidTokenParser) : Function1<JSONObject, IdSystemConnection> {
    override fun invoke(data: JSONObject): IdSystemConnection = parser.parse(data)
}
