/*
 * Builds a ChatMessages object from a JSON response. One shared instance serves as the parsing
 * step.
 */
package api

import app.friends4.ChatMessages
import org.json.JSONObject

private class ChatMessagesConstructorRef: FunctionReferenceBase(1, ChatMessages::class.java, "<init>", "<init>(Lorg/json/JSONObject;)V", 0), Function1<JSONObject, Any?> {
    companion object {
        val FROM_JSON = ChatMessagesConstructorRef()
    }

    override fun invoke(p1: JSONObject): Any {
        return ChatMessages(p1)
    }
}
